/*
 * Gathers the QR scanner screen's views into one immutable holder. bind looks up each id under the
 * inflated root through requireView and passes the results, in constructor order, to the
 * constructor. Handlers then read the public final fields instead of searching the view tree
 * again.
 */
package databinding;

import static app.codec.ViewBindingUtils.requireView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.scanner.ScannerOverlayView;

import com.gallatro.mobile.R;

/**
 * Views of fragment_qr_scanner that the QR scanner handlers read.
 */
public final class ScannerFragmentBinding {
    /**
     * The inflated root itself, kept so callers can still reach the whole layout; bind stores the
     * view it was given here.
     */
    public final View root;
    public final Button btnSave;
    public final ImageButton btnTorch;
    public final View layoutWeightWarning;
    public final View overlayBottom;
    public final View overlayTop;
    public final View permissionDenied;
    public final View scanFrame;
    public final ScannerOverlayView scannerOverlay;
    public final View successOverlay;
    public final TextView tvCurrentWeight;
    public final TextView tvGps;
    public final TextView tvGpsWaiting;

    /**
     * Parameters map one to one onto the fields and are stored as given, with no null checks, so a
     * binding built directly rather than through bind can hold nulls.
     */
    public ScannerFragmentBinding(View root, Button btnSave, ImageButton btnTorch, View layoutWeightWarning,
            View overlayBottom, View overlayTop, View permissionDenied, View scanFrame,
            ScannerOverlayView scannerOverlay, View successOverlay, TextView tvCurrentWeight, TextView tvGps,
            TextView tvGpsWaiting) {
        this.root = root;
        this.btnSave = btnSave;
        this.btnTorch = btnTorch;
        this.layoutWeightWarning = layoutWeightWarning;
        this.overlayBottom = overlayBottom;
        this.overlayTop = overlayTop;
        this.permissionDenied = permissionDenied;
        this.scanFrame = scanFrame;
        this.scannerOverlay = scannerOverlay;
        this.successOverlay = successOverlay;
        this.tvCurrentWeight = tvCurrentWeight;
        this.tvGps = tvGps;
        this.tvGpsWaiting = tvGpsWaiting;
    }

    /** Binds an inflated fragment_qr_scanner; throws on the first missing view. */
    public static ScannerFragmentBinding bind(View view) {
        // Lookups run left to right in argument order, so the first id that requireView rejects
        // ends the bind and no binding is returned. Each lookup's position must match the
        // constructor parameter for that view, or views land in the wrong fields.
        return new ScannerFragmentBinding(view,
                requireView(view, R.id.btnSave), requireView(view, R.id.btnTorch),
                requireView(view, R.id.layoutWeightWarning), requireView(view, R.id.overlayBottom),
                requireView(view, R.id.overlayTop), requireView(view, R.id.permissionDenied),
                requireView(view, R.id.scanFrame), requireView(view, R.id.scannerOverlay),
                requireView(view, R.id.successOverlay), requireView(view, R.id.tvCurrentWeight),
                requireView(view, R.id.tvGps), requireView(view, R.id.tvGpsWaiting));
    }
}
