/*
 * Base for read-only iterators: subclasses supply hasNext and next, and remove always throws
 * UnsupportedOperationException.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Iterator;

/** Stands for shaded Guava UnmodifiableIterator in ML Kit's bundled copy: remove is not supported. */
public abstract class o0_2 implements Iterator {
    public final int kind;

    public o0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
