package barcode;

/**
 * R8 residue of an ML Kit value holder.
 */
public class Holder {
    public Object value;
}
