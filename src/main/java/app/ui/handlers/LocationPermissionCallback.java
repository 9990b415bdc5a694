/*
 * Receives the two permission results of the location disclosure flow, selected by kind. Kind 0
 * takes the result map of the foreground fine-and-coarse request. Any other kind takes the boolean
 * from the background request. A grant moves the flow on: to the background request after fine
 * location, and to the fragment's post-check navigation after background location. A denial at
 * either step withdraws the stored consent and shows a snackbar naming the permission that is
 * missing.
 */
package app.ui.handlers;

import android.content.pm.PackageManager;
import android.os.Build;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.LocationDisclosureFragment;

import java.util.Map;

import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionCallback implements ActivityResultCallback {

    public final int kind;
    public final LocationDisclosureFragment fragment;

    public LocationPermissionCallback(LocationDisclosureFragment locationDisclosureFragment, int i) {
        this.kind = i;
        this.fragment = locationDisclosureFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                LocationDisclosureFragment locationDisclosureFragment = this.fragment;
                Intrinsics.checkNotNullParameter(locationDisclosureFragment, "this$0");
                Intrinsics.checkNotNullParameter(map, "result");
                // Fine location counts as granted if the result map says TRUE or the system
                // already reports it granted. So a map without that key still passes when the
                // permission was held before. A grant of coarse location alone falls through to
                // the denial branch.
                if (Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE)
                        || ContextCompat.checkSelfPermission(locationDisclosureFragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    locationDisclosureFragment.requestBackgroundPermission();
                    return;
                } else {
                    locationDisclosureFragment.getLocationRepository().setLocationConsent(false);
                    locationDisclosureFragment.showPermissionSnackbar(R.string.location_consent_and_permission_required);
                    return;
                }
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LocationDisclosureFragment locationDisclosureFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(locationDisclosureFragment2, "this$0");
                // Below Android 10 there is no separate background permission, so this step passes
                // whatever the boolean says. The self-check also lets a false result pass when the
                // permission is already held.
                if (booleanValue || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        || ContextCompat.checkSelfPermission(locationDisclosureFragment2.requireContext(), "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    locationDisclosureFragment2.navigateAfterPermissionCheck();
                    return;
                } else {
                    // Consent is cleared before the snackbar is shown, so a later login sends the
                    // user back to the disclosure screen.
                    locationDisclosureFragment2.getLocationRepository().setLocationConsent(false);
                    locationDisclosureFragment2.showPermissionSnackbar(R.string.background_location_permission_required);
                    return;
                }
        }
    }
}
