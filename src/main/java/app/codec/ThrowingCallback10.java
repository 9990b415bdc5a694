/*
 * Singleton Callback whose accept never returns normally: it throws whatever androidx.work.a_2.h
 * builds from the first argument and ignores the second. Class setup builds descriptors tagged 1
 * to 3.
 */
package app.codec;

import model.descriptor.Callback;

public final class ThrowingCallback10 implements Callback {

    public static final ThrowingCallback10 INSTANCE = new ThrowingCallback10();

    // Builds the chained tag descriptors
    static {
        FieldDescriptors.build(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object o, Object o2) {
        throw androidx.work.a_2.h(o);
    }
}
