/*
 * Pushes values from the scanner fragment's flows onto its views, using one collector class whose
 * kind field picks how an emitted value is read and which views change. Kind 0 takes a weight,
 * kind 1 a scale connection state, kind 2 a GPS status, and any other kind a Boolean for the save
 * button. Each branch reads the fragment's binding on every access and returns Unit without
 * suspending. The weight and connection branches share the weight-warning view, and both keep it
 * hidden while the fragment's lastScannedValue is null.
 */
package app.scanner;

import android.view.View;

import app.pickup.GpsStatus;
import app.pickup.LocationError;
import app.pickup.LocationIdle;
import app.pickup.LocationReady;
import app.scale.ConnectionState;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.scanner.QrScannerFragment;

import databinding.ScannerFragmentBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class ScannerStateObserver implements FlowCollector {
    // Selects which of the fragment's flows this collector handles
    public final int kind;
    /**
     * Every branch reads this fragment's binding, lastScannedValue and string resources.
     */
    public final QrScannerFragment fragment;

    /**
     * The kind is stored with no range check, so any value other than 0, 1 or 2 falls to the
     * Boolean branch.
     */
    public ScannerStateObserver(QrScannerFragment qrScannerFragment, int kind) {
        this.kind = kind;
        this.fragment = qrScannerFragment;
    }

    /**
     * The value is cast to the type the kind expects, so a wrongly typed value throws
     * ClassCastException, and a null in the default branch throws when unboxed; each binding
     * access throws if the fragment's binding is null.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Starts as View.VISIBLE (0); a branch sets it to 8, View.GONE, when the warning must
        // hide.
        int warningVisibility = 0;
        QrScannerFragment qrScannerFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Double d = (Double) obj;
                // A null weight, or one at or below zero, falls through to the not-available path
                // below.
                if (d != null) {
                    qrScannerFragment.getClass();
                    double doubleValue = d.doubleValue();
                    // Example: 2.5 is formatted through R.string.bag_weight_format and the warning
                    // hides; 0.0 instead shows the dash.
                    if (doubleValue > 0.0d) {
                        ScannerFragmentBinding binding = qrScannerFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.tvCurrentWeight.setText(qrScannerFragment.getString(R.string.bag_weight_format, d));
                        ScannerFragmentBinding binding2 = qrScannerFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        View view = binding2.layoutWeightWarning;
                        Intrinsics.checkNotNullExpressionValue(view, "layoutWeightWarning");
                        view.setVisibility(View.GONE);
                        return unit;
                    }
                }
                ScannerFragmentBinding binding3 = qrScannerFragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.tvCurrentWeight.setText(R.string.not_available_dash);
                ScannerFragmentBinding binding4 = qrScannerFragment.binding;
                Intrinsics.checkNotNull(binding4);
                View view2 = binding4.layoutWeightWarning;
                Intrinsics.checkNotNullExpressionValue(view2, "layoutWeightWarning");
                // With no weight, the warning shows only when a value has been scanned, so before
                // any scan a missing weight raises no warning.
                if (qrScannerFragment.lastScannedValue == null) {
                    warningVisibility = 8;
                }
                view2.setVisibility(warningVisibility);
                return unit;
            case 1:
                ConnectionState connectionState = (ConnectionState) obj;
                qrScannerFragment.getClass();
                // Any state other than CONNECTED, null included, counts as disconnected.
                boolean connected = connectionState == ConnectionState.CONNECTED;
                ScannerFragmentBinding binding5 = qrScannerFragment.binding;
                Intrinsics.checkNotNull(binding5);
                View view3 = binding5.layoutWeightWarning;
                Intrinsics.checkNotNullExpressionValue(view3, "layoutWeightWarning");
                // This branch only toggles the warning and leaves the weight text as the weight
                // branch last set it.
                if (connected || qrScannerFragment.lastScannedValue == null) {
                    warningVisibility = 8;
                }
                view3.setVisibility(warningVisibility);
                return unit;
            case 2:
                GpsStatus gpsStatus = (GpsStatus) obj;
                // Ready shows tvGps with the captured text and hides the waiting text; the error
                // branch does the same with error text, and idle does the reverse.
                if (gpsStatus instanceof LocationReady) {
                    ScannerFragmentBinding binding6 = qrScannerFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    binding6.tvGps.setText(R.string.captured);
                    ScannerFragmentBinding binding7 = qrScannerFragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    View view4 = binding7.tvGps;
                    Intrinsics.checkNotNullExpressionValue(view4, "tvGps");
                    view4.setVisibility(View.VISIBLE);
                    ScannerFragmentBinding binding8 = qrScannerFragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    View view5 = binding8.tvGpsWaiting;
                    Intrinsics.checkNotNullExpressionValue(view5, "tvGpsWaiting");
                    view5.setVisibility(View.GONE);
                } else if (gpsStatus instanceof LocationIdle) {
                    ScannerFragmentBinding binding9 = qrScannerFragment.binding;
                    Intrinsics.checkNotNull(binding9);
                    View view6 = binding9.tvGps;
                    Intrinsics.checkNotNullExpressionValue(view6, "tvGps");
                    view6.setVisibility(View.GONE);
                    ScannerFragmentBinding binding10 = qrScannerFragment.binding;
                    Intrinsics.checkNotNull(binding10);
                    View view7 = binding10.tvGpsWaiting;
                    Intrinsics.checkNotNullExpressionValue(view7, "tvGpsWaiting");
                    view7.setVisibility(View.VISIBLE);
                } else if (gpsStatus instanceof LocationError) {
                    ScannerFragmentBinding binding11 = qrScannerFragment.binding;
                    Intrinsics.checkNotNull(binding11);
                    binding11.tvGps.setText(R.string.error);
                    ScannerFragmentBinding binding12 = qrScannerFragment.binding;
                    Intrinsics.checkNotNull(binding12);
                    View view8 = binding12.tvGps;
                    Intrinsics.checkNotNullExpressionValue(view8, "tvGps");
                    view8.setVisibility(View.VISIBLE);
                    ScannerFragmentBinding binding13 = qrScannerFragment.binding;
                    Intrinsics.checkNotNull(binding13);
                    View view9 = binding13.tvGpsWaiting;
                    Intrinsics.checkNotNullExpressionValue(view9, "tvGpsWaiting");
                    view9.setVisibility(View.GONE);
                } else {
                    qrScannerFragment.getClass();
                }
                return unit;
            default:
                // True enables the save button at full opacity; false disables it and dims it to
                // 0.6 alpha.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ScannerFragmentBinding binding14 = qrScannerFragment.binding;
                Intrinsics.checkNotNull(binding14);
                binding14.btnSave.setEnabled(booleanValue);
                ScannerFragmentBinding binding15 = qrScannerFragment.binding;
                Intrinsics.checkNotNull(binding15);
                binding15.btnSave.setAlpha(booleanValue ? 1.0f : 0.6f);
                return unit;
        }
    }
}
