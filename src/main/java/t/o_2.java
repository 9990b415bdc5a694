package t;

/**
 * Type of the camera2 CameraDeviceCompat implementation that app.barcode.BarcodeDecoder keeps next to
 * its CameraDevice; the tree reads no member of it.
 */
public class o_2 {
}
