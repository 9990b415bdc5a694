/*
 * Abstract holder of one mutable Context field, Z; it has no behavior.
 */
package g;

import android.content.Context;

/**
 * Stands for appcompat's AppCompatDelegateImpl as app.barcode.BarcodeDecoder uses it (its night-mode
 * manager part): Z is the delegate's context, where the time/battery receiver is registered.
 */
public abstract class x_2 {
    public Context Z;
}
