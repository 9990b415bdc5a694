package databinding;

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
        return new ScannerFragmentBinding(view,
                require(view, R.id.btnSave), require(view, R.id.btnTorch),
                require(view, R.id.layoutWeightWarning), require(view, R.id.overlayBottom),
                require(view, R.id.overlayTop), require(view, R.id.permissionDenied),
                require(view, R.id.scanFrame), require(view, R.id.scannerOverlay),
                require(view, R.id.successOverlay), require(view, R.id.tvCurrentWeight),
                require(view, R.id.tvGps), require(view, R.id.tvGpsWaiting));
    }

    private static <T extends View> T require(View root, int id) {
        T child = root.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
