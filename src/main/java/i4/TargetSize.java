/*
 * Untyped width and height; ORIGINAL is one shared instance whose fields start null.
 */
package i4;

/**
 * R8 residue of Coil Size (width and height dimensions; ORIGINAL).
 */
public class TargetSize {
    public static final TargetSize ORIGINAL = new TargetSize();

    public Object width;
    public Object height;
}
