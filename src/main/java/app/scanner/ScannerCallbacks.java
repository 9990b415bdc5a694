package app.scanner;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.scanner.QrScannerFragment;

import databinding.ScannerFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/* Camera permission result callback and window insets listener for the scanner screen. */
public final class ScannerCallbacks implements ActivityResultCallback, OnApplyWindowInsetsListener {
    public final QrScannerFragment fragment;

    public ScannerCallbacks(QrScannerFragment fragment) {
        this.fragment = fragment;
    }

    /* Called when the user grants or denies the camera permission. */
    @Override
    public void onActivityResult(Object result) {
        // The result is the Boolean grant flag for the camera permission.
        if (((Boolean) result).booleanValue()) {
            fragment.initCameraProvider();
        } else {
            ScannerFragmentBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // Visibility 0 is VISIBLE and shows the denied-permission view.
            binding.permissionDenied.setVisibility(View.VISIBLE);
        }
    }

    /* Pads the overlay bars so that they cover the system bars. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the top of the status bars and the bottom of the navigation bars are used below.
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

        // Status bar: top padding is the status bar height plus the scanner top padding
        ScannerFragmentBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        View overlayTopV = binding.overlayTop;
        // For example, a 24 px status bar and a 16 px scanner_top_padding give 40 px of top
        // padding.
        int toolbarTopPx = statusBars.top + fragment.getResources().getDimensionPixelSize(R.dimen.scanner_top_padding);
        // The left, right and bottom padding are kept, so only the top edge follows the status
        // bar.
        overlayTopV.setPadding(
                overlayTopV.getPaddingLeft(), toolbarTopPx,
                overlayTopV.getPaddingRight(), overlayTopV.getPaddingBottom()
        );

        // Nav bar: bottom padding is the navigation bar height plus the scanner bottom padding
        ScannerFragmentBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        View overlayBottomV = binding2.overlayBottom;
        // For example, a 48 px navigation bar and a 16 px scanner_bottom_padding give 64 px of
        // bottom padding.
        int navBarH = navigationBars.bottom;
        int bottomPadPx = fragment.getResources().getDimensionPixelSize(R.dimen.scanner_bottom_padding);
        overlayBottomV.setPadding(
                overlayBottomV.getPaddingLeft(), overlayBottomV.getPaddingTop(),
                overlayBottomV.getPaddingRight(), navBarH + bottomPadPx
        );

        // The same insets are returned as they came in.
        return insets;
    }
}
