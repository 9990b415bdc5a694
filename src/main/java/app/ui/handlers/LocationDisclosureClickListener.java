/*
 * Handles two buttons of the location disclosure screen, chosen by kind. Kind 0 opens the app's
 * settings page. Any other kind dismisses the current snackbar, stores consent, and then moves on
 * to the next permission step. If fine location is already granted, it goes straight to the
 * fragment's background permission request. Otherwise it launches the foreground request for fine
 * and coarse location, whose result goes to the fragment's launcher callback.
 */
package app.ui.handlers;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.gallatro.mobile.ui.LocationDisclosureFragment;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.Snackbar;

public final class LocationDisclosureClickListener implements View.OnClickListener {

    public final int kind;
    public final LocationDisclosureFragment fragment;

    public LocationDisclosureClickListener(LocationDisclosureFragment locationDisclosureFragment, int i) {
        this.kind = i;
        this.fragment = locationDisclosureFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LocationDisclosureFragment locationDisclosureFragment = this.fragment;
                Intrinsics.checkNotNullParameter(locationDisclosureFragment, "this$0");
                // The flag is true only on Android 10 (Q) and later, where background location is
                // a separate permission. On older versions it is set to false, so returning from
                // settings is not treated as pending.
                locationDisclosureFragment.awaitingSettingsReturn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
                locationDisclosureFragment.startActivity(locationDisclosureFragment.createAppSettingsIntent());
                return;
            default:
                LocationDisclosureFragment locationDisclosureFragment2 = this.fragment;
                Snackbar snackbar = locationDisclosureFragment2.snackbar;
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                // Consent is recorded before any permission request, so the result callbacks that
                // handle a denial can withdraw it again.
                locationDisclosureFragment2.getLocationRepository().setLocationConsent(true);
                if (ContextCompat.checkSelfPermission(locationDisclosureFragment2.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    locationDisclosureFragment2.requestBackgroundPermission();
                    return;
                } else {
                    locationDisclosureFragment2.foregroundPermissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                    return;
                }
        }
    }
}
