/*
 * Shared instance; accept never completes normally and throws what androidx.work.a_2.h makes from
 * o. Initialization builds one descriptor with value 1.
 */
package app.codec;

import model.descriptor.Callback;

public final class ThrowingCallback15 implements Callback {

    public static final ThrowingCallback15 INSTANCE = new ThrowingCallback15();

    // Builds the tag descriptor
    static {
        FieldDescriptors.build(FieldDescriptors.of(FieldTag.class, new FieldTagValue(1)));
    }

    @Override
    public final void accept(Object o, Object o2) {
        throw androidx.work.a_2.h(o);
    }
}
