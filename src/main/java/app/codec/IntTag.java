/*
 * Immutable SessionState carrying one int tag, fixed in the constructor.
 */
package app.codec;

/** Stands for the generated @Protobuf value of a shaded firebase-encoders-proto copy: carries the field tag. */
public final class IntTag implements SessionState {
    public final int tag;

    public IntTag(int tag) {
        this.tag = tag;
    }
}
