/*
 * An immutable untyped triple set once in argument order; readers cast each slot to the resource
 * type they expect, and nulls are stored as given.
 */
package tuple;

/**
 * The three colour resources of one waste category chip: first the container, second the text,
 * third the outline.
 */
public final class WasteColors {
    public final Object first;
    public final Object second;
    public final Object third;

    public WasteColors(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
