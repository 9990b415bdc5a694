/*
 * An immutable value that carries one int tag, set once in the constructor.
 */
package app.codec;

/** Stands for the generated @Protobuf value of that copy: carries the field tag. */
public final class j0_2 implements n0_2 {
    public final int tag;

    public j0_2(int tag) {
        this.tag = tag;
    }
}
