package barcode;

/**
 * Stands for ZXing ResultMetadataType (the two keys the MaxiCode copy sets).
 */
public enum ResultMetadataKey {
    ERRORS_CORRECTED(com.google.zxing.ResultMetadataType.ERRORS_CORRECTED),
    ERROR_CORRECTION_LEVEL(com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL);

    public final com.google.zxing.ResultMetadataType type;

    ResultMetadataKey(com.google.zxing.ResultMetadataType type) {
        this.type = type;
    }
}
