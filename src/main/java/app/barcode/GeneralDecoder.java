package app.barcode;

import androidx.lifecycle.c1_2;

/**
 * All of the output comes from the parser built in the base constructor.
 */
public final class GeneralDecoder extends BarcodeDecoder {
    public GeneralDecoder(s8.a_2 bits) {
        super(bits);
    }

    @Override
    public final String decode() throws o8.d_2, o8.f_2 {
        StringBuilder sb = new StringBuilder();
        // A fresh builder is passed in, so no earlier output is carried over.
        return ((c1_2) this.delegate).n(5, sb);
    }
}
