/*
 * Runs a permissions onboarding screen that shows a status icon for location, camera, Bluetooth
 * and notifications, and moves the user through granting them. onViewCreated binds the views,
 * attaches a PermissionsClickListener with a distinct index to each of six views, and renders the
 * initial state. refreshPermissionStatus re-reads live permission state and redraws the icons and
 * buttons; it runs on view creation, on resume and after each launcher result. onGrantClicked asks
 * for only the first missing permission on each click. SharedPreferences flags, written just
 * before each system prompt, help decide whether the button should offer the app settings page
 * instead.
 */
package com.gallatro.mobile.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.gallatro.mobile.R;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import app.session.LocationRepository;
import app.ui.handlers.PermissionsClickListener;

import androidx.core.location.LocationManagerCompat;

/**
 * Permissions onboarding screen.
 *
 * Displays the current status of each required permission and provides
 * a single "Grant Permissions" button that requests them one after another:
 * 1. Location (Fine + Background) — when not yet granted, opens the location disclosure screen instead
 * 2. Camera
 * 3. Bluetooth (Android 12+)
 * 4. Notifications (Android 13+)
 */
@AndroidEntryPoint
public final class PermissionsFragment extends Fragment {

    /**
     * Each key is set to true just before its system prompt is launched. The stored flag lets the
     * code tell "never asked" apart from "asked and blocked", because both cases report no
     * rationale.
     */
    private static final String KEY_PERMISSION_REQUESTED_CAMERA = "permission_requested_camera";
    private static final String KEY_PERMISSION_REQUESTED_BLUETOOTH = "permission_requested_bluetooth";
    private static final String KEY_PERMISSION_REQUESTED_NOTIFICATIONS = "permission_requested_notifications";

    /**
     * Set either by Hilt field injection or by the fallback in onAttach; the request methods and
     * denial checks read it, so it must be non-null before any click.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public LocationRepository locationRepository;

    /**
     * Launchers are registered in field initializers, so during construction, which meets the
     * Activity Result API rule that registration happens before the fragment is created. Results
     * from single-permission prompts go to onPermissionResult.
     */
    public final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    /**
     * The map of per-permission results is ignored; the UI re-reads the real permission state
     * instead.
     */
    public final ActivityResultLauncher<String[]> bluetoothPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> refreshPermissionStatus());
    public final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    public PermissionsBindings bindings;

    public PermissionsFragment() {
        // Passing the layout id lets Fragment inflate it, so onViewCreated receives the inflated
        // root.
        super(R.layout.fragment_permissions);
    }

    /** No generated Hilt base injects this fragment: the two fields come from the activity's component. */
    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        // Runs only when injection has not set locationRepository, and reaches the singleton
        // component through the hosting activity's generated component. If the activity is not
        // such a holder, both fields stay null.
        if (locationRepository == null && requireActivity() instanceof dagger.hilt.internal.GeneratedComponentManagerHolder holder) {
            app.di.ApplicationComponent component = ((app.di.ActivityComponentImpl) holder.generatedComponent()).singletonComponent;
            sharedPreferences = (SharedPreferences) component.sharedPreferences.get();
            locationRepository = (LocationRepository) component.locationRepository.get();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // bind throws NullPointerException naming the first missing view, so a layout mismatch
        // fails here rather than later.
        bindings = PermissionsBindings.bind(view);
        // The index passed with this fragment tells the shared listener type which of the six
        // views was clicked.
        bindings.btnGrantPermissions.setOnClickListener(new PermissionsClickListener(this, 0));
        bindings.btnContinue.setOnClickListener(new PermissionsClickListener(this, 1));
        bindings.permissionLocation.setOnClickListener(new PermissionsClickListener(this, 2));
        bindings.permissionCamera.setOnClickListener(new PermissionsClickListener(this, 3));
        bindings.permissionBluetooth.setOnClickListener(new PermissionsClickListener(this, 4));
        bindings.permissionNotifications.setOnClickListener(new PermissionsClickListener(this, 5));
        refreshPermissionStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-rendering on resume picks up changes made while the screen was away, such as in
        // system settings or on the location disclosure screen.
        refreshPermissionStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With bindings cleared, a late launcher callback reaches refreshPermissionStatus and
        // returns at its null check instead of touching detached views.
        bindings = null;
    }

    public final void refreshPermissionStatus() {
        if (bindings == null) return;

        boolean locationGranted = hasLocationPermission();
        updateStatusIcon(bindings.iconLocationStatus, locationGranted);

        boolean cameraGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        updateStatusIcon(bindings.iconCameraStatus, cameraGranted);

        updateStatusIcon(bindings.iconBluetoothStatus, hasBluetoothPermissions());

        // Below Android 13 the notification row and its divider are hidden, because
        // hasNotificationPermission reports true there and the row would otherwise show as
        // granted.
        boolean needsNotif = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        bindings.permissionNotifications.setVisibility(needsNotif ? View.VISIBLE : View.GONE);
        bindings.permissionNotificationsDivider.setVisibility(needsNotif ? View.VISIBLE : View.GONE);
        updateStatusIcon(bindings.iconNotificationsStatus, hasNotificationPermission());

        // Only location permission plus the device location toggle decide this; camera, Bluetooth
        // and notification state affect just their icons. Example: location granted but location
        // services off gives allGranted false, so the grant button and the
        // permissions_required_message subtitle stay visible.
        boolean allGranted = hasLocationPermission()
                && LocationManagerCompat.isLocationEnabled((android.location.LocationManager) requireContext().getSystemService(android.content.Context.LOCATION_SERVICE));

        bindings.btnGrantPermissions.setVisibility(allGranted ? View.GONE : View.VISIBLE);
        bindings.btnContinue.setVisibility(allGranted ? View.VISIBLE : View.GONE);
        // The label changes whenever a tracked permission is permanently denied; what a click then
        // does is decided by the click listener.
        bindings.btnGrantPermissions.setText(shouldOpenAppSettings()
                ? R.string.open_app_settings : R.string.grant_permissions);
        bindings.tvSubtitle.setText(allGranted
                ? R.string.all_permissions_granted : R.string.permissions_required_message);
    }

    /**
     * A granted permission gets the check icon in the success colour, otherwise the outline error
     * icon in the hint colour; the content description changes with it so screen readers announce
     * the state.
     */
    public final void updateStatusIcon(@NonNull ImageView icon, boolean granted) {
        if (granted) {
            icon.setImageResource(R.drawable.ic_check_circle);
            icon.setColorFilter(requireContext().getColor(R.color.successAccent));
            icon.setContentDescription(getString(R.string.permission_granted));
        } else {
            icon.setImageResource(R.drawable.ic_error_outline);
            icon.setColorFilter(requireContext().getColor(R.color.text_hint));
            icon.setContentDescription(getString(R.string.permission_required));
        }
    }

    /**
     * Requests the next missing permission in order:
     * 1. Location — opens the in-app location disclosure screen
     * 2. Camera
     * 3. Bluetooth (Android 12+)
     * 4. Notifications (Android 13+)
     */
    public final void onGrantClicked() {
        // Every branch returns after starting one request, so each click shows at most one prompt
        // or screen, and the next click moves on to the next missing permission.
        if (!hasLocationPermission()) {
            if (!hasLocationPermission()) {
                NavHostFragment.findNavController(this).navigate(
                        R.id.action_permissionsFragment_to_locationDisclosureFragment, null);
            }
            return;
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
            return;
        }
        if (!hasBluetoothPermissions()) {
            requestBluetoothPermissions();
            return;
        }
        if (!hasNotificationPermission()) {
            requestNotificationPermission();
            return;
        }
        // All required permissions are granted; refresh UI so the button/continue state stay accurate.
        refreshPermissionStatus();
    }

    public final boolean hasLocationPermission() {
        // The repository gate is checked before the OS, so a false from it reports location as
        // missing even when the system permissions are granted.
        if (!locationRepository.isLocationAccessAllowed()) return false;
        var ctx = requireContext();
        boolean fineGranted = ContextCompat.checkSelfPermission(ctx,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Background location became a separate permission in Android 10, so on older versions it
        // counts as granted. Example: on Android 9 with fine location granted and the repository
        // allowing access, this returns true.
        boolean bg = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        return fineGranted && bg;
    }

    public final boolean hasBluetoothPermissions() {
        // Runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT only exist from Android 12, so older
        // versions count as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
        var ctx = requireContext();
        boolean scanGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
        boolean connectGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        return scanGranted && connectGranted;
    }

    public final boolean hasNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13; older versions count as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true;
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestCameraPermission() {
        // Returning early keeps the requested flag unset when nothing needs asking.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) return;
        // The flag is written before the prompt opens; apply() persists it asynchronously, while
        // later reads in this process see the new value straight away.
        sharedPreferences.edit().putBoolean(KEY_PERMISSION_REQUESTED_CAMERA, true).apply();
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }

    /**
     * All three conditions must hold: the permission was requested, it is not granted, and the
     * system offers no rationale. Example: camera asked and denied once gives a rationale, so this
     * is false; after the system stops prompting, the rationale is false and this returns true.
     */
    public final boolean isPermissionRequestedAndDenied(@NonNull String manifestPermission, @NonNull String requestedKey) {
        return sharedPreferences.getBoolean(requestedKey, false)
                && ContextCompat.checkSelfPermission(requireContext(), manifestPermission) != PackageManager.PERMISSION_GRANTED
                && !shouldShowRequestPermissionRationale(manifestPermission);
    }

    /**
     * True when some requested permissions are denied and the system will no longer show the prompt
     * (permanent denial). Only then is "Open app settings" offered.
     */
    public final boolean shouldOpenAppSettings() {
        // Camera is checked on every version, Bluetooth through its own helper, and notifications
        // only from Android 13. Location is not part of this check.
        return isPermissionRequestedAndDenied(Manifest.permission.CAMERA, KEY_PERMISSION_REQUESTED_CAMERA)
                || isBluetoothRequestedButDenied()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && isPermissionRequestedAndDenied(Manifest.permission.POST_NOTIFICATIONS, KEY_PERMISSION_REQUESTED_NOTIFICATIONS));
    }

    public final boolean isBluetoothRequestedButDenied() {
        // Reports permanent denial only when neither Bluetooth permission offers a rationale and
        // the pair is not fully granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !sharedPreferences.getBoolean(KEY_PERMISSION_REQUESTED_BLUETOOTH, false)) return false;
        return !hasBluetoothPermissions() && !shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) && !shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT);
    }

    public final void openAppSettings() {
        // Opens the system details page for this app through a package URI; when the user comes
        // back, onResume refreshes the status.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().getPackageName())));
    }

    public final void requestBluetoothPermissions() {
        // The version check turns this into a no-op below Android 12, in line with
        // hasBluetoothPermissions reporting true there.
        if (!hasBluetoothPermissions() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sharedPreferences.edit().putBoolean(KEY_PERMISSION_REQUESTED_BLUETOOTH, true).apply();
            bluetoothPermissionLauncher.launch(new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            });
        }
    }

    public final void requestNotificationPermission() {
        // Below Android 13 nothing is requested and no flag is written.
        if (!hasNotificationPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sharedPreferences.edit().putBoolean(KEY_PERMISSION_REQUESTED_NOTIFICATIONS, true).apply();
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * The granted value is ignored; refreshPermissionStatus recomputes every icon from live
     * permission checks.
     */
    private void onPermissionResult(boolean granted) {
        refreshPermissionStatus();
    }

    /** Views of fragment_permissions; every listed view is required to be present. */
    public static final class PermissionsBindings {
        public NestedScrollView root;
        public MaterialButton btnContinue;
        public MaterialButton btnGrantPermissions;
        public ImageView iconBluetoothStatus;
        public ImageView iconCameraStatus;
        public ImageView iconLocationStatus;
        public ImageView iconNotificationsStatus;
        public LinearLayout permissionBluetooth;
        public LinearLayout permissionCamera;
        public LinearLayout permissionLocation;
        public LinearLayout permissionNotifications;
        public View permissionNotificationsDivider;
        public TextView tvSubtitle;

        /**
         * cardPermissions, iconContainer and tvTitle are looked up only to assert they exist. The
         * root cast throws ClassCastException if the layout root is not a NestedScrollView.
         */
        static PermissionsBindings bind(View view) {
            PermissionsBindings bindings = new PermissionsBindings();
            bindings.btnContinue = requireChild(view, R.id.btnContinue);
            bindings.btnGrantPermissions = requireChild(view, R.id.btnGrantPermissions);
            requireChild(view, R.id.cardPermissions);
            bindings.iconBluetoothStatus = requireChild(view, R.id.iconBluetoothStatus);
            bindings.iconCameraStatus = requireChild(view, R.id.iconCameraStatus);
            requireChild(view, R.id.iconContainer);
            bindings.iconLocationStatus = requireChild(view, R.id.iconLocationStatus);
            bindings.iconNotificationsStatus = requireChild(view, R.id.iconNotificationsStatus);
            bindings.permissionBluetooth = requireChild(view, R.id.permissionBluetooth);
            bindings.permissionCamera = requireChild(view, R.id.permissionCamera);
            bindings.permissionLocation = requireChild(view, R.id.permissionLocation);
            bindings.permissionNotifications = requireChild(view, R.id.permissionNotifications);
            bindings.permissionNotificationsDivider = requireChild(view, R.id.permissionNotificationsDivider);
            bindings.tvSubtitle = requireChild(view, R.id.tvSubtitle);
            requireChild(view, R.id.tvTitle);
            bindings.root = (NestedScrollView) view;
            return bindings;
        }

        /**
         * T is inferred from the assignment target, so a view of the wrong type fails with
         * ClassCastException at the caller's assignment, not here.
         */
        private static <T extends View> T requireChild(View root, int id) {
            T child = root.findViewById(id);
            if (child == null) {
                // The message carries the full resource name, for example
                // "com.gallatro.mobile:id/btnContinue".
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(id)));
            }
            return child;
        }
    }
}
