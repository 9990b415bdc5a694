package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

/**
 * Stands for ZXing Result (a final class): holds the real Result and hands metadata on under the
 * real ResultMetadataType.
 */
public class ScanResult {
    public final Result result;

    public ScanResult(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat format) {
        this.result = new Result(text, rawBytes, resultPoints, format);
    }

    public void putMetadata(ResultMetadataKey key, Object value) {
        result.putMetadata(key.type, value);
    }
}
