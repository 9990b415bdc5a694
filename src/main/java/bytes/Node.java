/*
 * A read-only byte sequence with a length and indexed byte access, nothing more.
 */
package bytes;

/**
 * A byte string as vision.detector.CompressedListWriter reads it (okio ByteString size and getByte).
 */
public interface Node {
    int getLength();

    byte byteAt(int index);
}
