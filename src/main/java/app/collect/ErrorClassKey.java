package app.collect;

/** Stands for firebase-encoders-proto's @Protobuf annotation in another shaded copy (IntTag is its value). */
public interface ErrorClassKey {
}
