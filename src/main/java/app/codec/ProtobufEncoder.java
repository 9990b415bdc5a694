/*
 * Writes protobuf wire format to out. Each field starts with a varint key: the tag shifted left
 * three bits, OR'd with the wire type. The tag is the IntTag stored under SessionState.class in
 * the descriptor's b map. encodeValue picks an encoding by runtime type. Nested values go through
 * encodeNested, which runs the encoder once against a byte counter to learn the length prefix and
 * again for real. Because out and embeddedContext are reassigned per call, one instance serves one
 * encoding at a time.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Encoder for Protobuf encoding.
 */
public final class ProtobufEncoder implements m7.e_2 {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Tags 1 and 2 match the field numbers the protobuf standard gives a map entry's key and
     * value.
     */
    public static final m7.c_2 KEY_DESCRIPTOR = new m7.c_2("key", ProtoUtil.unmodifiableCopy(ProtoUtil.makeTagMap(SessionState.class, new IntTag(1))));
    public static final m7.c_2 VALUE_DESCRIPTOR = new m7.c_2("value", ProtoUtil.unmodifiableCopy(ProtoUtil.makeTagMap(SessionState.class, new IntTag(2))));
    public static final NoopEncoder DEFAULT_ENCODER = new NoopEncoder(0);

    /**
     * Looked up by exact runtime class, so subclasses of a registered type don't match; these are
     * checked before valueEncoders.
     */
    public final HashMap objectEncoders;
    public OutputStream out;
    public final HashMap valueEncoders;
    public final m7.d_2 fallbackEncoder;
    /**
     * One context is reused for every value-encoder call; its nested, field and skipDefault are
     * reset before each use.
     */
    public final ValueEncoderContext embeddedContext = new ValueEncoderContext(this, 0);

    /**
     * The maps are kept by reference, so later changes made by the caller affect lookups.
     */
    public ProtobufEncoder(ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders, m7.d_2 fallbackEncoder) {
        this.out = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * The SessionState entry is cast to IntTag to read its tag. A descriptor without one throws
     * m7.b_2.
     */
    public static int tagOf(m7.c_2 fieldDescriptor) {
        SessionState sessionState = (SessionState) fieldDescriptor.b.get(SessionState.class);
        if (sessionState != null) {
            return ((IntTag) sessionState).tag;
        }
        throw new m7.b_2("Field has no @Protobuf config");
    }

    @Override
    public final m7.e_2 a(m7.c_2 field, long value) throws IOException {
        if (value == 0) {
            return this;
        }
        SessionState sessionState = (SessionState) field.b.get(SessionState.class);
        if (sessionState != null) {
            writeVarint32(((IntTag) sessionState).tag << 3);
            writeVarint64(value);
            return this;
        }
        throw new m7.b_2("Field has no @Protobuf config");
    }

    public final void encodeValue(m7.c_2 field, Object value, boolean skipDefault) throws IOException {
        if (value == null) {
            return;
        }
        // The length prefix counts UTF-8 bytes, not chars: "é" is one char but writes length 2.
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            writeVarint32((tagOf(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            out.write(bytes);
            return;
        }
        if (value instanceof Collection) {
            Iterator it = ((Collection) value).iterator();
            while (it.hasNext()) {
                // Each element repeats the same field with skipDefault off, so zero or empty
                // elements are still written.
                encodeValue(field, it.next(), false);
            }
            return;
        }
        if (value instanceof Map) {
            Iterator<Map.Entry> it2 = ((Map) value).entrySet().iterator();
            while (it2.hasNext()) {
                // Each entry is written as its own length-delimited field under the same tag,
                // using DEFAULT_ENCODER.
                encodeNested(DEFAULT_ENCODER, field, it2.next(), false);
            }
            return;
        }
        // Double and Float are tested before Number because they are Numbers too. Otherwise they
        // would be sent as truncated varints. Double uses wire type 1 with 8 little-endian bytes;
        // Float uses wire type 5 with 4 bytes.
        if (value instanceof Double) {
            double doubleValue = ((Double) value).doubleValue();
            if (skipDefault && doubleValue == 0.0d) {
                return;
            }
            writeVarint32((tagOf(field) << 3) | 1);
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return;
        }
        if (value instanceof Float) {
            float floatValue = ((Float) value).floatValue();
            if (skipDefault && floatValue == 0.0f) {
                return;
            }
            writeVarint32((tagOf(field) << 3) | 5);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        if (value instanceof Number) {
            // Other Number types go through longValue, which may round or truncate. A negative
            // long becomes a 10-byte varint.
            long longValue = ((Number) value).longValue();
            if (skipDefault && longValue == 0) {
                return;
            }
            SessionState sessionState = (SessionState) field.b.get(SessionState.class);
            if (sessionState != null) {
                writeVarint32(((IntTag) sessionState).tag << 3);
                writeVarint64(longValue);
                return;
            }
            throw new m7.b_2("Field has no @Protobuf config");
        }
        if (value instanceof Boolean) {
            encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32((tagOf(field) << 3) | 2);
            writeVarint32(bytes.length);
            out.write(bytes);
            return;
        }
        // For types not caught by the built-in branches above, registered object encoders win over
        // value encoders, and both win over the enum and fallback paths.
        m7.d_2 objectEncoder = (m7.d_2) objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            encodeNested(objectEncoder, field, value, skipDefault);
            return;
        }
        m7.a_2 encoder = (m7.f_2) valueEncoders.get(value.getClass());
        if (encoder != null) {
            ValueEncoderContext embeddedContext = this.embeddedContext;
            embeddedContext.nested = false;
            embeddedContext.field = field;
            embeddedContext.skipDefault = skipDefault;
            encoder.a(value, embeddedContext);
            return;
        }
        // Enums always skip defaults, so a value or ordinal of 0 produces no bytes even when
        // skipDefault was false.
        if (value instanceof ProtoEnum) {
            encodeInt(field, ((ProtoEnum) value).value(), true);
        } else if (value instanceof Enum) {
            encodeInt(field, ((Enum) value).ordinal(), true);
        } else {
            encodeNested(fallbackEncoder, field, value, skipDefault);
        }
    }

    /**
     * The value is written as an unsigned 32-bit varint, so -1 becomes FF FF FF FF 0F.
     */
    public final void encodeInt(m7.c_2 fieldDescriptor, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        SessionState sessionState = (SessionState) fieldDescriptor.b.get(SessionState.class);
        if (sessionState != null) {
            writeVarint32(((IntTag) sessionState).tag << 3);
            writeVarint32(value);
        } else {
            throw new m7.b_2("Field has no @Protobuf config");
        }
    }

    @Override
    public final m7.e_2 d(m7.c_2 fieldDescriptor, Object obj) throws IOException {
        encodeValue(fieldDescriptor, obj, true);
        return this;
    }

    public final void encodeNested(m7.d_2 encoder, m7.c_2 field, Object obj, boolean skipDefault) throws IOException {
        // First pass only counts the bytes so the length prefix can be written.
        ByteCounterStream byteCounterStream = new ByteCounterStream(0);
        byteCounterStream.count = 0L;
        long length;
        try {
            OutputStream outputStream = this.out;
            this.out = byteCounterStream;
            try {
                encoder.a(obj, this);
            } finally {
                // Restoring out in finally keeps later writes on the real stream even if the
                // encoder throws.
                this.out = outputStream;
            }
            length = byteCounterStream.count;
        } catch (Throwable thrown) {
            try {
                // A failure while closing the counter is attached as suppressed, so the encoder's
                // own exception is the one that propagates.
                byteCounterStream.close();
            } catch (Throwable suppressed) {
                thrown.addSuppressed(suppressed);
            }
            throw thrown;
        }
        byteCounterStream.close();
        // With skipDefault, a nested value that writes nothing is omitted entirely, key included.
        if (skipDefault && length == 0) {
            return;
        }
        // The encoder runs a second time onto the real stream, so it must write the same bytes as
        // in the counting pass or the length prefix will be wrong. For example, tag 2 with a
        // 3-byte body writes 12 03 and then the body.
        writeVarint32((tagOf(field) << 3) | 2);
        writeVarint64(length);
        encoder.a(obj, this);
    }

    /**
     * Emits 7 bits per byte, low group first, and sets the high bit while more groups remain. For
     * example, 300 gives AC 02 and 0 gives a single 00. The unsigned shift ends negative inputs
     * after 5 bytes.
     */
    public final void writeVarint32(int x) throws IOException {
        while (true) {
            int bits = x & 127;
            x >>>= 7;
            boolean hasHigher = x != 0;
            out.write(bits | (hasHigher ? 128 : 0));
            if (!hasHigher) {
                return;
            }
        }
    }

    /**
     * Uses the same scheme for 64 bits, up to 10 bytes; any negative value takes all 10.
     */
    public final void writeVarint64(long x) throws IOException {
        while (true) {
            long bits = x & 127;
            x >>>= 7;
            boolean hasHigher = x != 0;
            out.write((int) (bits | (hasHigher ? 128 : 0)));
            if (!hasHigher) {
                return;
            }
        }
    }
}
