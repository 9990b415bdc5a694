/*
 * Wraps a HashMap; keys wraps its live key set, so the view follows later changes to the map.
 */
package shared;

/**
 * R8 residue of a shaded Guava multimap (ML Kit stats).
 */
public class MultiValueMap {
    public final java.util.Map map = new java.util.HashMap();

    public Object keys() {
        return new KeySet(map.keySet());
    }
}
