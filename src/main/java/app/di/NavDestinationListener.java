/*
 * Guards navigation in MainActivity on every destination change. A user who must change their
 * password is sent to the change-password screen from any destination except that screen, login
 * and splash. A user with a stored token who reaches a toolbar screen while location is not ready
 * is sent to the permissions or disclosure screen. Otherwise the listener sets the action bar's up
 * arrow for the destination and rebinds the update state from the view model.
 */
package app.di;

import android.os.Bundle;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import androidx.appcompat.app.ActionBar;
import app.secure.SessionStateHolder;

import com.gallatro.mobile.MainActivity;
import com.gallatro.mobile.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavDestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        int i = MainActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        Objects.toString(navDestination.getLabel());
        MainActivity activity = this.activity;
        // Exempting these three screens stops the redirect from firing again once it reaches the
        // change-password screen, and leaves login and splash usable before sign-in.
        if (activity.getAuthRepository().mustChangePassword() && navDestination.getId() != R.id.changePasswordFragment && navDestination.getId() != R.id.loginFragment && navDestination.getId() != R.id.splashFragment) {
            Objects.toString(navDestination.getLabel());
            NavController nav = activity.navController;
            if (nav == null) {
                // A Kotlin lateinit check: an unset navController throws here instead of being
                // used as null.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            // Pops up to and including the nav graph root, so Back cannot return to the blocked
            // screen; the four -1 values leave every animation unset.
            nav.navigate(R.id.changePasswordFragment, null, new NavOptions(false, false, R.id.nav_graph, true, false, -1, -1, -1, -1));
            Toast.makeText(activity, "You must change your password before continuing", Toast.LENGTH_LONG).show();
            return;
        }
        SessionStateHolder sessionManager = activity.getAuthRepository().getSessionManager();
        if (sessionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // A null token means there is no stored session, and then the location gate is skipped.
        String token = sessionManager.prefs.getString("auth_token", null);
        if (token != null && !activity.getAuthRepository().mustChangePassword()) {
            int destinationId = navDestination.getId();
            if (MainActivity.shouldShowToolbar(destinationId) && !activity.isLocationReady()) {
                // If permissions are already granted but location is still not ready, the
                // permissions screen is shown; otherwise the disclosure screen comes first.
                if (activity.hasLocationPermissions()) {
                    destinationId = R.id.permissionsFragment;
                } else {
                    destinationId = R.id.locationDisclosureFragment;
                }

                Objects.toString(navDestination.getLabel());
                NavController nav = activity.navController;
                if (nav == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                nav.navigate(destinationId, null, new NavOptions(false, false, R.id.nav_graph, true, false, -1, -1, -1, -1));
                return;
            }
        }

        int id = navDestination.getId();
        // These five destinations hide the up arrow; every other destination shows it.
        if (id == R.id.splashFragment || id == R.id.loginFragment || id == R.id.homeFragment || id == R.id.locationDisclosureFragment || id == R.id.permissionsFragment) {
            ActionBar nhc = activity.getSupportActionBar();
            if (nhc != null) {
                nhc.setDisplayHomeAsUpEnabled(false);
            }
        } else {
            ActionBar nhc = activity.getSupportActionBar();
            if (nhc != null) {
                nhc.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Rebinds the update UI from the current state value each time the destination changes.
        activity.bindUpdateState(activity.authViewModel().profileSource.state.getValue());
    }
}
