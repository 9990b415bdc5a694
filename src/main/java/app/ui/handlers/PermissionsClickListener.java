/*
 * Handles the buttons on PermissionsFragment by kind: kind 0 asks for the grant, kind 1 finishes
 * onboarding, kind 2 opens the location disclosure, and kinds 3, 4 and the default handle the
 * camera, Bluetooth and notification permissions. Where the fragment reports a permission as
 * already requested and denied, the user is sent to app settings instead of being asked again;
 * otherwise the fragment's own request method runs.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import app.codec.DeviceChecks;
import androidx.navigation.fragment.NavHostFragment;
import app.service.LocationServiceLauncher;

import com.gallatro.mobile.R;
import com.gallatro.mobile.service.ForegroundLocationService;
import com.gallatro.mobile.ui.PermissionsFragment;

import java.util.Set;

public final class PermissionsClickListener implements View.OnClickListener {

    public final int kind;

    public final PermissionsFragment fragment;

    public PermissionsClickListener(PermissionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PermissionsFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // When the fragment reports that settings should be opened, asking again is
                // skipped in favour of openAppSettings.
                if (fragment.shouldOpenAppSettings()) {
                    fragment.openAppSettings();
                } else {
                    fragment.onGrantClicked();
                }
                return;
            case 1:
                // Onboarding finishes only when the permission is held and device location is on;
                // otherwise it falls back to the same settings-or-request choice as kind 0.
                if (fragment.hasLocationPermission() && DeviceChecks.isLocationEnabled(fragment.requireContext())) {
                    SharedPreferences.Editor prefsEditor = fragment.sharedPreferences
                            .edit();
                    // The onboarding_complete flag is written with apply, which saves in the
                    // background, before the service starts and the screen moves to home.
                    prefsEditor.putBoolean("onboarding_complete", true);
                    prefsEditor.apply();
                    Set set = ForegroundLocationService.registry;
                    LocationServiceLauncher.start(fragment.requireContext());
                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_permissionsFragment_to_homeFragment, null);
                } else if (fragment.shouldOpenAppSettings()) {
                    fragment.openAppSettings();
                } else {
                    fragment.onGrantClicked();
                }
                return;
            case 2:
                // When the permission is already held, this click does nothing.
                if (!fragment.hasLocationPermission()) {
                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_permissionsFragment_to_locationDisclosureFragment, null);
                }
                return;
            case 3:
                if (fragment
                        .isPermissionRequestedAndDenied("android.permission.CAMERA",
                                "permission_requested_camera")) {
                    fragment.openAppSettings();
                } else {
                    fragment.requestCameraPermission();
                }
                return;
            case 4:
                if (fragment.isBluetoothRequestedButDenied()) {
                    fragment.openAppSettings();
                } else {
                    fragment.requestBluetoothPermissions();
                }
                return;
            default:
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below
                // that the && stops before the denied check and requestNotificationPermission
                // runs.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && fragment
                        .isPermissionRequestedAndDenied("android.permission.POST_NOTIFICATIONS",
                                "permission_requested_notifications")) {
                    fragment.openAppSettings();
                } else {
                    fragment.requestNotificationPermission();
                }
                return;
        }
    }
}
