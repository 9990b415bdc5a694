package app.codec;

/** Stands for firebase-encoders-proto's @Protobuf annotation in a shaded copy (IntTag is its value). */
public interface SessionState {
}
