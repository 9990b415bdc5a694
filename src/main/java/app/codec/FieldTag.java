package app.codec;

/** Stands for firebase-encoders-proto's @Protobuf annotation in another shaded copy (FieldTagValue is its value). */
public interface FieldTag {
}
