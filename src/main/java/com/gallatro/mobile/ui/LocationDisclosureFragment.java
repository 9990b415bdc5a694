/*
 * Shows the location-tracking disclosure and leads the user through granting fine location and
 * then background location. The accept and decline buttons have listeners, and the two permission
 * launchers registered in the constructor send their results to LocationPermissionCallback. Above
 * API 29, the background grant is sought through the app settings screen, and onResume re-checks
 * when awaitingSettingsReturn is set. navigateAfterPermissionCheck is the common end point. With
 * the grants, it turns tracking on, may start the foreground location service and navigates
 * onward; without them, it turns tracking off and shows an indefinite snackbar that links to
 * settings.
 */
package com.gallatro.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.gallatro.mobile.R;
import com.gallatro.mobile.service.ForegroundLocationService;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.di.ApplicationComponent;
import app.di.FragmentComponentImpl;

import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.LocationDisclosureClickListener;
import app.ui.handlers.LocationDisclosureEntryPoint;
import app.ui.handlers.LocationPermissionCallback;

import java.util.Set;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.codec.LocationManagers;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import services.ForegroundServiceStarter;

import app.session.LocationRepository;

import androidx.navigation.NavDestination;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Keeps at most one snackbar in the snackbar field: showing a new one, a successful check and
 * onDestroyView each dismiss the previous one first.
 */
@AndroidEntryPoint
public final class LocationDisclosureFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager fragmentComponentManager;
    public LocationRepository locationRepository;
    public SharedPreferences sharedPreferences;
    public Snackbar snackbar;
    /**
     * Set just before app settings is opened, and cleared on the next onResume so the re-check
     * runs only once.
     */
    public boolean awaitingSettingsReturn;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Both launchers are registered in the constructor, as androidx requires registration before
     * the fragment is created.
     */
    public final ActivityResultLauncher foregroundPermissionLauncher;
    public final ActivityResultLauncher backgroundPermissionLauncher;

    public LocationDisclosureFragment() {
        ActivityResultContracts.RequestMultiplePermissions foregroundContract = new ActivityResultContracts.RequestMultiplePermissions();
        this.foregroundPermissionLauncher = registerForActivityResult(foregroundContract, new LocationPermissionCallback(this, 0));
        ActivityResultContracts.RequestPermission backgroundContract = new ActivityResultContracts.RequestPermission();
        this.backgroundPermissionLauncher = registerForActivityResult(backgroundContract, new LocationPermissionCallback(this, 1));
    }

    @Override
    public final void onDestroyView() {
        // Dismisses the snackbar before the view goes, since it is anchored to that view and has
        // no timeout.
        BaseTransientBottomBar snackbarToDismiss = this.snackbar;
        if (snackbarToDismiss != null) {
            snackbarToDismiss.dismiss();
        }
        this.snackbar = null;
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from the app settings screen: check the grant again.
        if (this.awaitingSettingsReturn) {
            this.awaitingSettingsReturn = false;
            Context context = requireContext();
            boolean hasFineLocationPermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            // Same test as in navigateAfterPermissionCheck: fine location plus, from API 29 (Q),
            // background location. For example, on API 30 with fine granted but background still
            // denied, tracking is switched off and the snackbar is shown.
            if (hasFineLocationPermission && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
                navigateAfterPermissionCheck();
                return;
            }
            getLocationRepository().setTrackingEnabled(false);
            this.showPermissionSnackbar(R.string.background_location_permission_required);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The view comes from onCreateView. The findViewById results are not null-checked, so a
        // layout missing any of the four ids fails at the first setText or setOnClickListener on
        // that view.
        TextView findViewByIdHolderTextView = (TextView) view.findViewById(R.id.tvTitle);
        TextView descriptionTextView = (TextView) view.findViewById(R.id.tvDescription);
        Button decisionButton = (Button) view.findViewById(R.id.btnAccept);
        Button refusalButton = (Button) view.findViewById(R.id.btnDecline);
        findViewByIdHolderTextView.setText(R.string.location_tracking);
        descriptionTextView.setText(R.string.location_tracking_disclosure);
        // Accept uses listener index 1; index 0 of the same class serves as the snackbar's
        // settings action.
        decisionButton.setOnClickListener(new LocationDisclosureClickListener(this, 1));
        refusalButton.setOnClickListener(new ActionClickListener(this, 0, view));
    }

    public final Intent createAppSettingsIntent() {
        // Builds an APPLICATION_DETAILS_SETTINGS intent whose data is "package:" followed by this
        // app's package name, which opens this app's own settings page.
        String action = "android.settings.APPLICATION_DETAILS_SETTINGS";
        Context context = requireContext();
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("package:" + packageName);
        return new Intent(action, uri);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Same double-checked creation as in the other fragments: an unlocked test first, then a
        // second test under componentLock so only one manager is created.
        if (this.fragmentComponentManager == null) {

            Object object;
            object = this.componentLock;

            synchronized (object) {
            if (this.fragmentComponentManager == null) {
                this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    public final void navigateAfterPermissionCheck() {
        Context context = requireContext();
        // Re-checks both grants itself instead of relying on the caller, so any path can call it.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            BaseTransientBottomBar snackbarToDismiss = this.snackbar;
            if (snackbarToDismiss != null) {
                snackbarToDismiss.dismiss();
            }
            this.snackbar = null;
            // Tracking is turned on even when location is off; only the service start below
            // depends on that.
            getLocationRepository().setTrackingEnabled(true);
            if (LocationManagers.isLocationEnabled(requireContext())) {
                // Loads the service class before it is started.
                Set set = ForegroundLocationService.activeIds;
                ForegroundServiceStarter.start(requireContext());
            }
            // Navigates only if the fragment is still attached and the nav controller is still on
            // this destination, so a repeated call after navigation does not fire the action from
            // the wrong screen.
            if (isAdded()) {
                NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                if (destination != null && destination.getId() == R.id.locationDisclosureFragment) {
                    SharedPreferences preferences = this.sharedPreferences;
                    if (preferences == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    // Home is chosen only when onboarding_complete is true and location is
                    // enabled. For example, onboarding done but location turned off leads to the
                    // permissions screen.
                    int actionId = preferences.getBoolean("onboarding_complete", false) && LocationManagers.isLocationEnabled(requireContext())
                            ? R.id.action_locationDisclosureFragment_to_homeFragment
                            : R.id.action_locationDisclosureFragment_to_permissionsFragment;
                    NavHostFragment.findNavController(this).navigate(actionId, null);
                    return;
                }
            }
            // Not added, or already on another destination: returns without navigating.
            return;
        }
        // A missing grant turns tracking off and shows the consent snackbar instead.
        getLocationRepository().setTrackingEnabled(false);
        this.showPermissionSnackbar(R.string.location_consent_and_permission_required);
    }

    /**
     * Throws UninitializedPropertyAccessException until inject has assigned the repository.
     */
    public final LocationRepository getLocationRepository() {
        LocationRepository repository = this.locationRepository;
        if (repository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationRepository");
            throw null;
        }
        return repository;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag guards against a second injection when both onAttach overloads run. Both fields
        // come from the singleton component.
        if (!this.injected) {
            this.injected = true;
            LocationDisclosureEntryPoint entryPoint = (LocationDisclosureEntryPoint) generatedComponent();
            LocationDisclosureFragment fragment = (LocationDisclosureFragment) UnsafeCasts.unsafeCast(this);
            ApplicationComponent component = ((FragmentComponentImpl) entryPoint).singletonComponent;
            fragment.locationRepository = (LocationRepository) component.locationRepository.get();
            fragment.sharedPreferences = (SharedPreferences) component.sharedPreferences.get();
        }
    }

    public final void requestBackgroundPermission() {
        Context context = requireContext();
        int sdkVersion = Build.VERSION.SDK_INT;
        // Tracking is turned off before asking, so it stays off until navigateAfterPermissionCheck
        // confirms the grant. Below API 29, or with background location already granted, the
        // method goes straight to navigateAfterPermissionCheck.
        if (sdkVersion >= 29 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            getLocationRepository().setTrackingEnabled(false);
            if (sdkVersion == 29) {
                // API 29 still allows the runtime dialog; its result goes to
                // LocationPermissionCallback index 1.
                this.backgroundPermissionLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                return;
            }
            // Newer releases only grant background location from the settings screen.
            this.awaitingSettingsReturn = true;
            startActivity(createAppSettingsIntent());
            return;
        }
        this.navigateAfterPermissionCheck();
    }

    public final void showPermissionSnackbar(int messageRes) {
        // Does nothing when the fragment is detached or has no view, since Snackbar.make needs a
        // view to anchor to.
        if (isAdded() && getView() != null) {
            BaseTransientBottomBar snackbarToDismiss = this.snackbar;
            if (snackbarToDismiss != null) {
                snackbarToDismiss.dismiss();
            }
            View view = requireView();
            // Indefinite snackbar with a shortcut to the app settings.
            Snackbar snackbarLocal = Snackbar.make(view, view.getResources().getText(messageRes), -2);
            // Listener index 0 serves as the snackbar's open-settings action.
            LocationDisclosureClickListener actionHelper = new LocationDisclosureClickListener(this, 0);
            snackbarLocal.setAction(snackbarLocal.getContext().getText(R.string.open_settings), actionHelper);
            snackbarLocal.show();
            // Stored so the next show, a successful check or onDestroyView can dismiss it.
            this.snackbar = snackbarLocal;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when the base context is null and the fix is not disabled; otherwise it
        // returns the lazily built wrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails if the fragment is reattached to a different activity, because the existing
        // wrapper was built for the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same wrapper-then-inject order as the activity overload, without the activity check.
        initializeComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_location_disclosure, container, false);
    }
}
