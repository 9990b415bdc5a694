package t6;

/**
 * Item type of the list app.barcode.BarcodeDecoder(int) fills (a material-internal record); the tree
 * reads no member of it.
 */
public class q_2 {
}
