/*
 * A plain mutable record: a kind fixed at construction and six untyped Object slots that callers
 * fill directly; nothing here reads them.
 */
package builders;

/**
 * R8 residue of ML Kit firelog message builders (zz… builders of the barcode jar).
 */
public class EventBuilder {
    public final int kind;
    public Object typeOrAverage;
    public Object optionsOrP25;
    public Object eventOrP75;
    public Object max;
    public Object median;
    public Object min;

    public EventBuilder(int kind) {
        this.kind = kind;
    }
}
