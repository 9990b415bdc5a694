/*
 * Holds typed references to the scan-and-weigh screen's views, filled once by bind from an
 * inflated layout. Each id is found with requireView over the whole tree and cast to its field's
 * type, so a missing id throws NullPointerException and a view of the wrong type throws
 * ClassCastException. The root is passed through uncast, so any View, even one with no children,
 * is accepted as root.
 */
package app.databinding;

import static app.codec.ViewBindingUtils.requireView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.mobile.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_scan_weigh that the scan-and-weigh handlers read; root is the snackbar
 * parent and snackbarAnchor keeps snackbars above the buttons.
 */
public final class ScanWeighBinding {
    /**
     * Unlike the other fields, root is not looked up. It is the exact view bind was given.
     */
    public final View root;
    public final View snackbarAnchor;
    /**
     * bagList must be a RecyclerView in the layout. A different list view under that id fails the
     * cast in bind.
     */
    public final RecyclerView bagList;
    public final View emptyBagsView;
    public final TextView bagTitleText;
    public final TextView bagSubtitleText;
    public final MaterialButton captureButton;
    public final MaterialButton submitButton;
    public final View gpsStatusDot;
    public final View scaleStatusDot;
    public final TextView gpsStatusText;
    public final TextView gpsAccuracyText;
    public final TextView scaleStatusText;
    public final TextView weightText;
    public final TextView tvQrCodeError;
    /**
     * progressView, qrPlaceholder and scanResultView are typed as plain View, so the handlers can
     * only show or hide them.
     */
    public final View progressView;
    public final View qrPlaceholder;
    public final View scanResultView;

    public ScanWeighBinding(View root, View snackbarAnchor, RecyclerView bagList, View emptyBagsView,
            TextView bagTitleText, TextView bagSubtitleText, MaterialButton captureButton,
            MaterialButton submitButton, View gpsStatusDot, View scaleStatusDot, TextView gpsStatusText,
            TextView gpsAccuracyText, TextView scaleStatusText, TextView weightText, TextView tvQrCodeError,
            View progressView, View qrPlaceholder, View scanResultView) {
        this.root = root;
        this.snackbarAnchor = snackbarAnchor;
        this.bagList = bagList;
        this.emptyBagsView = emptyBagsView;
        this.bagTitleText = bagTitleText;
        this.bagSubtitleText = bagSubtitleText;
        this.captureButton = captureButton;
        this.submitButton = submitButton;
        this.gpsStatusDot = gpsStatusDot;
        this.scaleStatusDot = scaleStatusDot;
        this.gpsStatusText = gpsStatusText;
        this.gpsAccuracyText = gpsAccuracyText;
        this.scaleStatusText = scaleStatusText;
        this.weightText = weightText;
        this.tvQrCodeError = tvQrCodeError;
        this.progressView = progressView;
        this.qrPlaceholder = qrPlaceholder;
        this.scanResultView = scanResultView;
    }

    /** Binds an inflated fragment_scan_weigh; throws on the first missing view. */
    public static ScanWeighBinding bind(View view) {
        // The arguments are evaluated in order, so the first missing id in this list is the one
        // named in the exception. The root itself is never checked.
        return new ScanWeighBinding(view,
                requireView(view, R.id.snackbarAnchor), requireView(view, R.id.bagList),
                requireView(view, R.id.emptyBagsView), requireView(view, R.id.bagTitleText),
                requireView(view, R.id.bagSubtitleText), requireView(view, R.id.captureButton),
                requireView(view, R.id.submitButton), requireView(view, R.id.gpsStatusDot),
                requireView(view, R.id.scaleStatusDot), requireView(view, R.id.gpsStatusText),
                requireView(view, R.id.gpsAccuracyText), requireView(view, R.id.scaleStatusText),
                requireView(view, R.id.weightText), requireView(view, R.id.tvQrCodeError),
                requireView(view, R.id.progressView), requireView(view, R.id.qrPlaceholder),
                requireView(view, R.id.scanResultView));
    }
}
