/*
 * Encoder for one map entry: it casts the value to Map.Entry and writes the key, then the value,
 * through the context, chaining the second write on the object the first returns.
 */
package app.codec;

import java.io.IOException;
import java.util.Map;

/**
 * Stands for ProtobufDataEncoderContext's default map-entry encoder: writes the entry's key under
 * tag 1 and its value under tag 2.
 */
public final class NoopEncoder implements m7.d_2 {
    public final int kind;

    public NoopEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // A value that is not a Map.Entry fails here with a ClassCastException before anything is
        // written.
        Map.Entry entry = (Map.Entry) value;
        ((m7.e_2) context).d(ProtobufEncoder.KEY_DESCRIPTOR, entry.getKey()).d(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
