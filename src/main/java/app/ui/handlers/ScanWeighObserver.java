/*
 * Turns each value emitted by one of the scan-and-weigh screen's flows into view updates on the
 * fragment. The caseIndex fixed at construction decides how the value is cast and which branch of
 * emit runs, so an instance must be collected only on a flow of the matching type. Every branch
 * reads the fragment's binding afresh before each view change and null-checks it, so an emission
 * after the view is gone throws a NullPointerException. Several branches also read current values
 * from the fragment's view model and call back into the fragment's updateScaleStatus,
 * updateTotals, adapter, dialog and job fields. emit never suspends; each branch returns
 * Unit.INSTANCE directly.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding.ScanWeighBinding;
import app.error.AppError;
import app.pickup.BatchLoading;
import app.pickup.BatchResult;
import app.pickup.BatchSuccess;
import app.pickup.ErrorResult;
import app.pickup.GpsStatus;
import app.pickup.LocationError;
import app.pickup.LocationIdle;
import app.pickup.LocationReady;
import app.pickup.PickupSessionState;
import app.pickup.QrDisplayMetadata;
import app.scale.ConnectionState;
import app.scale.ScaleReading;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.ScanWeighFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Collects the state flows of {@link ScanWeighFragment} and updates its views;
 * {@code caseIndex} selects the flow an instance handles.
 */
public final class ScanWeighObserver implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Selects the branch of emit and so the expected type of every emitted value; a mismatched
     * flow fails with a ClassCastException at the cast. Values 0 to 10 have their own branches,
     * and any other value is treated as a connection state.
     */
    public final int caseIndex;
    public final ScanWeighFragment fragment;

    public ScanWeighObserver(ScanWeighFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Starts as 0, which is View.VISIBLE; the QR branches switch it to 8, View.GONE, so this
        // one variable carries the visibility they apply.
        int i = 0;
        switch (caseIndex) {
            case 0: { // SCALE_STATE
                ConnectionState state = (ConnectionState) value;
                ScanWeighFragment fragment = this.fragment;
                // Connected gives a green dot and any of the three in-progress states a yellow
                // one; disconnected and error both give a gray one.
                boolean isConnected = state == ConnectionState.CONNECTED;
                boolean isScanning = state == ConnectionState.CONNECTING || state == ConnectionState.SCANNING || state == ConnectionState.RECONNECTING;

                ScanWeighBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                TextView textView = binding.scaleStatusText;
                String statusText = "Scale: Disconnected";
                // Maps the enum position to a label, and ordinal 0 keeps the initial disconnected
                // text. An ordinal beyond 5 throws NoWhenBranchMatchedException, so a new
                // ConnectionState constant needs a case here.
                switch (state.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        statusText = "Scale: Scanning...";
                        break;
                    case 2:
                        statusText = "Scale: Connecting...";
                        break;
                    case 3:
                        statusText = "Scale: Reconnecting...";
                        break;
                    case 4:
                        statusText = "Scale: Connected";
                        break;
                    case 5:
                        statusText = "Scale: Error";
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                textView.setText(statusText);

                binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.scaleStatusDot.setBackgroundResource(isConnected ? R.drawable.bg_status_dot_green : isScanning ? R.drawable.bg_status_dot_yellow : R.drawable.bg_status_dot_gray);

                // After the label and dot are set, the same state is handed to the fragment's
                // updateScaleStatus for its own handling.
                ScanWeighFragment.updateScaleStatus(fragment, state);
                return kotlin.Unit.INSTANCE;
            }

            case 1: { // BATCH_RESULT
                BatchResult result = (BatchResult) value;
                boolean isLoading = result instanceof BatchLoading;
                ScanWeighFragment fragment = this.fragment;
                String empty = "";
                // While a batch is in flight, both action buttons are disabled and the submit
                // label is cleared, so only the progress view shows. No branch here re-enables the
                // buttons; their enabled state is set by the capture and submit branches further
                // down.
                if (isLoading) {
                    ScanWeighBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.submitButton.setEnabled(false);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.captureButton.setEnabled(false);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.progressView.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.submitButton.setText("");
                } else if (result instanceof BatchSuccess) {
                    ScanWeighBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.progressView.setVisibility(View.GONE);
                    BatchSuccess batchSuccess = (BatchSuccess) result;
                    int count = batchSuccess.count;
                    boolean isVerifyEvent = batchSuccess.eventType.equals("CBWTF_VERIFICATION");
                    // The plural suffix is empty only for exactly one bag.
                    String plural = (count == 1 ? empty : "s");
                    int synced = batchSuccess.syncedCount;
                    // Counts bags saved but not yet synced. It is clamped to 0, so a synced count
                    // above the total never yields a negative number or the pending message.
                    int pending = count - synced;
                    if (pending < 0) {
                        pending = 0;
                    }
                    // The first matching case wins: pending bags, then verification mismatches,
                    // then plain verification, then recording. For count 3 and synced 1 the text
                    // is '3 bags saved. 2 waiting to sync automatically.' For a verification event
                    // with count 2, both synced and 1 mismatch, it is '2 verified. 1 weight
                    // mismatch flagged for review.'
                    String message = pending > 0
                            ? count + " bag" + plural + " saved. " + (count - synced < 0 ? 0 : count - synced) + " waiting to sync automatically."
                            : isVerifyEvent && batchSuccess.mismatchCount > 0
                                    ? count + " verified. " + batchSuccess.mismatchCount + " weight mismatch" + (batchSuccess.mismatchCount == 1 ? empty : "es") + " flagged for review."
                                    : isVerifyEvent
                                            ? count + " bag" + plural + " verified successfully."
                                            : count + " bag" + plural + " recorded successfully.";
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    // Length 0 is Snackbar.LENGTH_LONG; its Done action is a
                    // ScanWeighClickListener with index 7.
                    com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(binding.root, message, 0);
                    snackbar.setAction("Done", new ScanWeighClickListener(fragment, 7));
                    snackbar.show();
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    // Restores the submit label cleared during loading, choosing verify or submit
                    // wording from the fragment's current mode.
                    binding.submitButton.setText(fragment.isVerificationMode() ? R.string.verify : R.string.submit);
                } else if (result instanceof ErrorResult) {
                    ScanWeighBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.progressView.setVisibility(View.GONE);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.submitButton.setText(fragment.isVerificationMode() ? "Verify" : "Submit");
                    // On failure, the label is restored from literal text and the error's message
                    // is shown as a short toast.
                    Toast.makeText(fragment.requireContext(), ((ErrorResult) result).message, Toast.LENGTH_SHORT).show();
                } else {
                    // Any other result type only hides the progress view, leaving button labels
                    // and enabled state as they were.
                    ScanWeighBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.progressView.setVisibility(View.GONE);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 2: { // SCAN_FEEDBACK
                String message = (String) value;
                // A null message, or one for which kotlin.text.StringsKt.isBlank returns true, shows no toast.
                if (message != null && !kotlin.text.StringsKt.isBlank(message)) {
                    Toast.makeText(this.fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                }
                return kotlin.Unit.INSTANCE;
            }

            case 3: { // SCALE_READING
                ScaleReading scaleReading = (ScaleReading) value;
                ScanWeighFragment fragment = this.fragment;
                ScanWeighBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                TextView weightView = binding.weightText;
                // The weight is shown with three decimals, so 2.5 becomes 2.500 using the default
                // locale's decimal separator. A null weight shows the text_0_0 string instead.
                Number weight = scaleReading.weightKg;
                String weightText;
                if (weight != null) {
                    weightText = String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(weight.doubleValue())}, 1));
                } else {
                    weightText = fragment.getString(R.string.text_0_0);
                }
                weightView.setText(weightText);
                // The status is refreshed from the view model's current scale state rather than
                // from this reading, so every reading re-applies the connection state.
                ScanWeighFragment.updateScaleStatus(fragment, fragment.getViewModel().scaleState.getValue());
                return kotlin.Unit.INSTANCE;
            }

            case 4: // SCALE_ERROR
                // The emitted error value itself is ignored; this branch only refreshes the status
                // from the current scale state.
                ScanWeighFragment.updateScaleStatus(fragment, fragment.getViewModel().scaleState.getValue());
                return kotlin.Unit.INSTANCE;

            case 5: { // QR_CODE_DATA
                String qrCode = (String) value;
                // Null or blank QR text hides the scan result card and shows the placeholder. Any
                // other text does the opposite and fills in the card.
                boolean noQrCode = qrCode == null || kotlin.text.StringsKt.isBlank(qrCode);
                ScanWeighFragment fragment = this.fragment;
                ScanWeighBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.qrPlaceholder.setVisibility(noQrCode ? View.VISIBLE : View.GONE);
                binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                View scanResultView = binding.scanResultView;
                if (noQrCode) {
                    i = 8;
                }
                scanResultView.setVisibility(i);
                if (!noQrCode) {
                    // The title comes from the view model's current QR metadata, not from the
                    // emitted string. Without metadata the fixed bag title is used; otherwise
                    // facility and category are joined, for example 'North Ward • Sharps waste'.
                    QrDisplayMetadata metadata = fragment.getViewModel().qrState.getValue();
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    TextView titleView = binding.bagTitleText;
                    String title = "GallaTro bag";
                    if (metadata != null) {
                        title = metadata.facilityName + " • " + metadata.wasteCategory + " waste";
                    }
                    titleView.setText(title);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.bagSubtitleText.setText("Scanned just now");
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    // Setting alpha to 0 before animating to 1 over 200 ms makes the card fade in
                    // on every new code, even when it was already visible.
                    binding.scanResultView.setAlpha(0.0f);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.scanResultView.animate().alpha(1.0f).setDuration(200L).start();
                }
                return kotlin.Unit.INSTANCE;
            }

            case 6: { // QR_ERROR
                String error = (String) value;
                ScanWeighFragment fragment = this.fragment;
                ScanWeighBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                View errorView = binding.tvQrCodeError;
                // The error view is hidden for null and for text that kotlin.text.StringsKt.isBlank returns true for.
                if (error == null || kotlin.text.StringsKt.isBlank(error)) {
                    i = 8;
                }
                errorView.setVisibility(i);
                binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // Null becomes empty text, so a cleared error also empties the label instead of
                // only hiding it.
                if (error == null) {
                    error = "";
                }
                binding.tvQrCodeError.setText(error);
                return kotlin.Unit.INSTANCE;
            }

            case 7: { // GPS_STATUS
                GpsStatus gpsStatus = (GpsStatus) value;
                ScanWeighFragment fragment = this.fragment;
                // Idle shows an acquiring label with a yellow dot, and ready shows a green dot
                // with the accuracy. Error shows a gray dot and puts the error message in the
                // accuracy line. Any other GpsStatus type changes nothing.
                if (gpsStatus instanceof LocationIdle) {
                    ScanWeighBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.gpsStatusText.setText(R.string.gps_acquiring_ellipsis);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.gpsStatusDot.setBackgroundResource(R.drawable.bg_status_dot_yellow);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.gpsAccuracyText.setText(R.string.accuracy_unavailable);
                } else if (gpsStatus instanceof LocationReady) {
                    ScanWeighBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.gpsStatusText.setText(R.string.gps_ready);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.gpsStatusDot.setBackgroundResource(R.drawable.bg_status_dot_green);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    Float accuracy = ((LocationReady) gpsStatus).accuracy;
                    // Accuracy is truncated to whole meters, so 7.8 shows as 7; a null accuracy
                    // puts a dash into the format string.
                    binding.gpsAccuracyText.setText(fragment.getString(R.string.accuracy_meters_format, accuracy != null ? Integer.valueOf((int) accuracy.floatValue()).toString() : "—"));
                } else if (gpsStatus instanceof LocationError) {
                    ScanWeighBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.gpsStatusText.setText(R.string.gps_error);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.gpsStatusDot.setBackgroundResource(R.drawable.bg_status_dot_gray);
                    binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.gpsAccuracyText.setText(((LocationError) gpsStatus).message);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 8: { // CAPTURE_ENABLED
                boolean enabled = (Boolean) value;
                ScanWeighFragment fragment = this.fragment;
                ScanWeighBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.captureButton.setEnabled(enabled);
                binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // Besides being disabled, the capture button is dimmed to 60% opacity.
                binding.captureButton.setAlpha(enabled ? 1.0f : 0.6f);
                return kotlin.Unit.INSTANCE;
            }

            case 9: { // SUBMIT_ENABLED
                boolean enabled = (Boolean) value;
                ScanWeighFragment fragment = this.fragment;
                ScanWeighBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.submitButton.setEnabled(enabled);
                binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // The submit button follows the same enabled and 60% opacity rule as the capture
                // button.
                binding.submitButton.setAlpha(enabled ? 1.0f : 0.6f);
                return kotlin.Unit.INSTANCE;
            }

            case 10: { // PICKUP_SESSION
                PickupSessionState pickupSessionState = (PickupSessionState) value;
                int totalBags = pickupSessionState.totalBags;
                List bags = pickupSessionState.bags;
                double totalWeight = pickupSessionState.totalWeight;
                ScanWeighFragment fragment = this.fragment;
                // Totals come from the session state's own fields and are not recomputed from the
                // bag list.
                fragment.updateTotals(totalBags, totalWeight);
                // The back-press callback is enabled only while the session holds at least one
                // bag, so back presses are intercepted only then.
                fragment.backPressedCallback.setEnabled(!bags.isEmpty());
                androidx.recyclerview.widget.ListAdapter bagAdapter = fragment.bagAdapter;
                // bagAdapter is a lateinit-style property: if it is unset,
                // throwUninitializedPropertyAccessException throws, and the following throw is
                // never reached.
                if (bagAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bagAdapter");
                    throw null;
                }

                // A fresh copy of the bags is submitted, so the adapter gets a new list instance
                // each time. notifyDataSetChanged then runs once the list is committed, rebinding
                // every row, including bags whose content changed in place.
                bagAdapter.submitList(kotlin.collections.CollectionsKt.toList(bags), bagAdapter::notifyDataSetChanged);
                ScanWeighBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // Exactly one of the bag list and the empty view is visible.
                binding.bagList.setVisibility(!bags.isEmpty() ? View.VISIBLE : View.GONE);
                binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.emptyBagsView.setVisibility(bags.isEmpty() ? View.VISIBLE : View.GONE);
                return kotlin.Unit.INSTANCE;
            }

            default: { // CONNECTION_STATE
                // Branches on enum position. Ordinal 0 closes a connecting dialog only if one is
                // showing, 4 reports success and 5 reports failure. Ordinals 1 to 3 change
                // nothing, leaving the dialog up while the connection is still in progress.
                int ordinal = ((ConnectionState) value).ordinal();
                ScanWeighFragment fragment = this.fragment;
                if (ordinal != 0) {
                    if (ordinal == 4) {
                        // Cancels the fragment's scale job with no cause and closes and forgets
                        // the connecting dialog. It then confirms with a snackbar of length -1,
                        // which is Snackbar.LENGTH_SHORT.
                        kotlinx.coroutines.Job scaleJob = fragment.scaleJob;
                        if (scaleJob != null) {
                            scaleJob.cancel((java.util.concurrent.CancellationException) null);
                        }
                        Dialog dialog = fragment.connectingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        fragment.connectingDialog = null;
                        ScanWeighBinding binding = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                        com.google.android.material.snackbar.Snackbar.make(binding.root, "Scale connected successfully", -1).show();
                    } else if (ordinal == 5) {
                        kotlinx.coroutines.Job scaleJob = fragment.scaleJob;
                        if (scaleJob != null) {
                            scaleJob.cancel((java.util.concurrent.CancellationException) null);
                        }
                        Dialog dialog = fragment.connectingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        fragment.connectingDialog = null;
                        // The toast shows the view model's current error in its log form, falling
                        // back to a fixed message when no error is stored.
                        AppError appError = fragment.getViewModel().errorState.getValue();
                        Toast.makeText(fragment.requireContext(), appError != null ? appError.toLogString() : "Failed to connect. [BT-005]", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A disconnect triggers cleanup only while the dialog is actually on screen;
                    // otherwise the job and the dialog field are left untouched.
                    Dialog shownDialog = fragment.connectingDialog;
                    if (shownDialog != null && shownDialog.isShowing()) {
                        kotlinx.coroutines.Job scaleJob = fragment.scaleJob;
                        if (scaleJob != null) {
                            scaleJob.cancel((java.util.concurrent.CancellationException) null);
                        }
                        Dialog dialog = fragment.connectingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        fragment.connectingDialog = null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
