/*
 * Supplies one of the fragment's view model flows on demand: kind 0 gives the weight, kind 1 the
 * connection state, and any other kind the GPS status.
 */
package app.scanner;

import com.gallatro.mobile.ui.scanner.QrScannerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScannerViewModelGetter extends Lambda implements Function0 {
    // Selects which view model flow is returned
    public final int kind;
    public final QrScannerFragment fragment;

    public ScannerViewModelGetter(QrScannerFragment qrScannerFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = qrScannerFragment;
    }

    /**
     * Calls getViewModel on each invoke instead of holding the view model itself.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.getViewModel().getWeight();
            case 1:
                return this.fragment.getViewModel().getConnectionState();
            default:
                return this.fragment.getViewModel().getGpsStatus();
        }
    }
}
