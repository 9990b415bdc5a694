/*
 * An immutable value that carries one int tag, set in its constructor.
 */
package app.collect;

/** Stands for the generated @Protobuf value of that copy: carries the field tag. */
public final class a_2 implements d_2 {
    public final int tag;

    public a_2(int tag) {
        this.tag = tag;
    }
}
