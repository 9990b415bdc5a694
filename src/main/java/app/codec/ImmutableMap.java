/*
 * Abstract type whose only operation is a lookup by key.
 */
package app.codec;

/** Stands for shaded Guava ImmutableMap; only the lookup is used. */
public abstract class ImmutableMap {
    public abstract Object get(Object key);
}
