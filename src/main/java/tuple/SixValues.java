/*
 * An immutable six-slot holder: each field is set once from the constructor arguments in the same
 * order, and the slots are untyped, so readers cast each one and nulls are kept as given.
 */
package tuple;

/** A holder of six values, read by app.codec.LongSextet. */
public final class SixValues {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public SixValues(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
