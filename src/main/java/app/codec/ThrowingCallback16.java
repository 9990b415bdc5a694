/*
 * Single shared Callback whose accept throws the result of androidx.work.a_2.h applied to its
 * first argument, so a call never returns and the second argument is unused. Class initialization
 * builds a deep descriptor chain.
 */
package app.codec;

import model.descriptor.Callback;

public final class ThrowingCallback16 implements Callback {

    public static final ThrowingCallback16 INSTANCE = new ThrowingCallback16();

    // Builds the chained tag descriptors
    static {
        // Twelve levels: FieldTagValue(1) is innermost, then tag wraps numbered 2 up to 12 from
        // the inside out; build receives only the outermost descriptor. This runs once, when the
        // class is first used, for example through INSTANCE.
        FieldDescriptors.build(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, FieldDescriptors.tag(
                FieldDescriptors.of(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void accept(Object o, Object o2) {
        throw androidx.work.a_2.h(o);
    }
}
