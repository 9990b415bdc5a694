/*
 * Accumulates big-endian ints in an okio Buffer and copies the buffer's byte count into size after
 * every write.
 */
package bytes;

import okio.Buffer;

/**
 * Stands for the okio Buffer that vision.detector.CompressedListWriter writes ints into; size is
 * the byte count written so far.
 */
public final class ByteSink {
    public long size;
    private final Buffer buffer = new Buffer();

    public final void writeInt(int value) {
        buffer.writeInt(value);
        size = buffer.size();
    }

    public final void append(ByteSink other) {
        // Writing the whole source buffer moves its bytes, which empties other, so its size is
        // refreshed to 0 as well.
        buffer.write(other.buffer, other.buffer.size());
        size = buffer.size();
        other.size = other.buffer.size();
    }
}
