package app.update2;

/**
 * R8 residue of a value holder (value).
 */
public class ValueHolder {
    public Object value;
}
