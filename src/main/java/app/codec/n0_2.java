package app.codec;

/** Stands for firebase-encoders-proto's @Protobuf annotation in a third shaded copy (j0_2 is its value). */
public interface n0_2 {
}
