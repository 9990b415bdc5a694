/*
 * Holds the encoder and kind, fixed at construction, and three public fields: nested, field and
 * skipDefault. These stay at false, null and false until a caller sets them.
 */
package app.codec;

/**
 * Stands for firebase-encoders-proto's ProtobufValueEncoderContext: the shared context
 * ProtobufEncoder hands to value encoders, reset before each call.
 */
public final class ValueEncoderContext {
    public final ProtobufEncoder encoder;
    public final int kind;
    public boolean nested;
    public m7.c_2 field;
    public boolean skipDefault;

    public ValueEncoderContext(ProtobufEncoder encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
    }
}
