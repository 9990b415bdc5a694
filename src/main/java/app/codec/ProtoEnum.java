package app.codec;

/** Stands for firebase-encoders-proto's ProtoEnum: an enum with its own wire number. */
public interface ProtoEnum {
    int value();
}
