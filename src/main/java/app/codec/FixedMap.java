package app.codec;

import java.util.AbstractMap;

/** Stands for a shaded Guava ImmutableMap base; only get is read. */
public abstract class FixedMap extends AbstractMap {
}
