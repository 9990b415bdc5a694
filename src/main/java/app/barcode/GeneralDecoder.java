/*
 * Decodes by handing the parser built in the base constructor the number 5 and an empty builder,
 * and returns the text it produces.
 */
package app.barcode;


public final class GeneralDecoder extends BarcodeDecoder {
    public GeneralDecoder(com.google.zxing.common.BitArray bits) {
        super(bits);
    }

    @Override
    public final String decode() throws com.google.zxing.FormatException, com.google.zxing.NotFoundException {
        StringBuilder sb = new StringBuilder();
        return ((c1_2) this.delegate).n(5, sb);
    }
}
