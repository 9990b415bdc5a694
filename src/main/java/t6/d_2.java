package t6;

/**
 * Callback type taken by app.barcode.BarcodeDecoder.setCallback (material internal); the tree calls
 * no member of it.
 */
public interface d_2 {
}
