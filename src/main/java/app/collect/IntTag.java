/*
 * An immutable value that carries one int tag, set once in its constructor.
 */
package app.collect;

/** Stands for the generated @Protobuf value of that copy: carries the field tag. */
public final class IntTag implements ErrorClassKey {
    public final int tag;

    public IntTag(int tag) {
        this.tag = tag;
    }
}
