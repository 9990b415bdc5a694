/*
 * Immutable: the tag number is final and set only by the constructor.
 */
package app.codec;

/** Stands for the generated @Protobuf value of that copy: carries the field tag. */
public final class FieldTagValue implements FieldTag {
    public final int tag;

    public FieldTagValue(int tag) {
        this.tag = tag;
    }
}
