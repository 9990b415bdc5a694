package app.collect;

/** Stands for firebase-encoders-proto's @Protobuf annotation in a shaded copy (a_2 is its value). */
public interface d_2 {
}
