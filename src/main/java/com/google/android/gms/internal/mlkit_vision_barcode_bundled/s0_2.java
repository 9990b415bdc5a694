/*
 * Uninstantiable holder of one static size helper.
 */
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** Stands for protobuf-lite's CodedOutputStream.computeUInt32SizeNoTag in ML Kit's bundled copy. */
public final class s0_2 {
    private s0_2() {
    }

    /** Bytes a value takes as an unsigned varint (1 to 5). */
    public static int a(int value) {
        // Examples: 0 gives 64>>>6 = 1, 128 (24 leading zeros) gives 136>>>6 = 2, and any negative
        // value gives 352>>>6 = 5.
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }
}
