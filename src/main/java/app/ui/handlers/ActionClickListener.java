/*
 * Runs one of four click actions, chosen by kind at construction, on the two objects held in first
 * and second, which are cast to the types that kind expects. Kind 0 withdraws location consent,
 * stops tracking and shows an indefinite consent snackbar. Kind 1 disables the scan button and
 * starts a scale connection in the view model's scope. Kind 2 hands the bound waypoint to the
 * adapter's navigation callback. Any other kind runs a wrapped listener and then dismisses its
 * snackbar.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.pickup.BagScanViewModel;
import app.pickup.ScaleConnectRoutineKt;

import androidx.lifecycle.ViewModelKt;

import com.gallatro.mobile.R;
import com.gallatro.mobile.network.model.MobileWaypointDTO;
import com.gallatro.mobile.service.ForegroundLocationService;
import com.gallatro.mobile.ui.LocationDisclosureFragment;
import com.gallatro.mobile.ui.ScanWeighFragment;

import java.util.Set;

import db.CoroutineLauncher;
import androidx.appcompat.app.AlertDialog;
import listadapters.WaypointAdapter;
import tracking.LocationTracking;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.Snackbar;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order first object, kind, second object. If the pair does not
     * match the kind, the casts in onClick throw ClassCastException on the first click.
     */
    public ActionClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LocationDisclosureFragment locationDisclosureFragment = (LocationDisclosureFragment) this.first;
                View view2 = (View) this.second;
                Intrinsics.checkNotNullParameter(view2, "$view");
                locationDisclosureFragment.getLocationRepository().setLocationConsent(false);
                Set set = ForegroundLocationService.ACTIVE_REQUESTS;
                // Tracking is stopped right after consent is cleared, so no location work goes on
                // without consent.
                LocationTracking.stop(locationDisclosureFragment.requireContext());
                Snackbar snackbar = locationDisclosureFragment.snackbar;
                // Any earlier snackbar is dismissed first, so repeated taps never stack consent
                // messages.
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                // -2 is the Snackbar indefinite length, so the message stays until it is
                // dismissed. Storing it on the fragment lets the next handler dismiss it.
                Snackbar consentSnackbar = Snackbar.make(view2, view2.getResources().getText(R.string.location_consent_required_to_use_app), -2);
                consentSnackbar.show();
                locationDisclosureFragment.snackbar = consentSnackbar;
                return;
            case 1:
                View view3 = (Button) this.first;
                ScanWeighFragment scanWeighFragment = (ScanWeighFragment) this.second;
                // The button is disabled before the coroutine starts, so further taps cannot start
                // a second connection attempt. Nothing in this listener enables it again.
                view3.setEnabled(false);
                AlertDialog dialog = scanWeighFragment.scanDialog;
                if (dialog != null) {
                    dialog.setMessage("Scanning for nearby devices...");
                }
                BagScanViewModel bagScanViewModel = scanWeighFragment.getViewModel();
                // Launching in the view model scope ties the connection attempt to the view
                // model's life rather than the fragment view's.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(bagScanViewModel), null, (scope, cont) -> ScaleConnectRoutineKt.connectScale(bagScanViewModel, false, (kotlin.coroutines.Continuation) cont), 3);
                return;
            case 2:
                WaypointAdapter waypointAdapter = (WaypointAdapter) this.first;
                MobileWaypointDTO mobileWaypointDTO = (MobileWaypointDTO) this.second;
                NavigationLambda navigationLambda = waypointAdapter.listType;
                // When the adapter has no navigation callback set, the click does nothing.
                if (navigationLambda != null) {
                    navigationLambda.invoke(mobileWaypointDTO);
                    return;
                }
                return;
            default:
                Snackbar actionSnackbar = (Snackbar) this.first;
                View.OnClickListener onClickListener = (View.OnClickListener) this.second;
                actionSnackbar.getClass();
                // The wrapped listener gets the clicked view and runs before the dismiss, so it
                // can still act while the snackbar is shown.
                onClickListener.onClick(view);
                actionSnackbar.dismiss();
                return;
        }
    }
}
