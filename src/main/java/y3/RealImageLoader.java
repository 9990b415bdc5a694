/*
 * Holds a Kotlin Lazy memory cache, created only on its first access, and a Components registry
 * whose keyers list is raw-typed.
 */
package y3;

import java.util.List;

/**
 * R8 residue of Coil RealImageLoader (memory cache lazily, components' keyers).
 */
public class RealImageLoader {
    public kotlin.Lazy memoryCacheLazy;
    public Components components;

    /** Coil ComponentRegistry (keyers as class pairs). */
    public static class Components {
        public List keyers;
    }
}
