/*
 * Counts bytes instead of storing them: each write overload adds its byte count to a public
 * running total. The mode picked at construction only selects a switch branch, and both arms of
 * every switch do the same thing.
 */
package app.codec;

import java.io.OutputStream;

public final class ByteCounterStream extends OutputStream {
    /**
     * Running total, held as a long so it stays correct past Integer.MAX_VALUE bytes; it is a
     * plain unsynchronized field.
     */
    public long count;
    public final int mode;

    public ByteCounterStream(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final void write(int b) {
        switch (this.mode) {
            case 0:
                this.count++;
                return;
            default:
                this.count++;
                return;
        }
    }

    @Override
    public final void write(byte[] b) {
        switch (this.mode) {
            case 0:
                // Adds the whole array length; a null array throws NullPointerException on
                // b.length before the count changes.
                this.count += (long) b.length;
                return;
            default:
                this.count += (long) b.length;
                return;
        }
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        switch (this.mode) {
            case 0:
                // Bounds check in the OutputStream style; off + len < 0 catches int overflow, e.g.
                // off 10 with len Integer.MAX_VALUE wraps to a negative sum and is rejected.
                if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.count += (long) len;
                return;
            default:
                if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.count += (long) len;
                return;
        }
    }
}
