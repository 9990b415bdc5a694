/*
 * Signs driver1 in, stops on the location disclosure, and drives its accept and decline buttons
 * under different permission states. Consent and tracking are read from the LocationRepository,
 * and onboarding_complete from the SharedPreferences, both held by the activity's singleton
 * component. Permission requests and started intents are read from Robolectric's activity shadow.
 * Accept records consent first. With location already granted it moves on, to permissions or home
 * depending on onboarding_complete; without it, it asks the system and stays. A denied answer
 * withdraws consent and shows a snackbar whose action opens the app's details in system settings.
 */
package com.gallatro.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.di.ActivityComponentImpl;
import app.session.LocationRepository;

import com.gallatro.mobile.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The location disclosure a signed-in driver meets first: accept records consent and goes on, decline stays. */
@RunWith(RobolectricTestRunner.class)
public class LocationDisclosureTest extends SignedInAppTest {
  private LocationDisclosureFragment openDisclosure() throws InterruptedException {
    LoginFragment login = openLogin();
    // driver1 has not given consent yet, so the first destination after login must be the
    // disclosure, which the next line asserts.
    signIn(login, "driver1", "Driver#2024", () -> nav.getCurrentDestination().getId() != R.id.loginFragment);
    assertEquals(R.id.locationDisclosureFragment, nav.getCurrentDestination().getId());
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment);
    // The primary navigation fragment of the nav host's child manager is the one shown for the
    // current destination.
    return (LocationDisclosureFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private void grantLocation() {
    // Granting on the application shadow makes permission checks pass without any request,
    // including background location.
    Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
  }

  private LocationRepository locationRepository() {
    // The same singleton the fragment writes consent and tracking to, taken from the activity's
    // generated component.
    return (LocationRepository) ((ActivityComponentImpl) activity.generatedComponent())
        .singletonComponent.locationRepository.get();
  }

  private SharedPreferences appPreferences() {
    return (SharedPreferences) ((ActivityComponentImpl) activity.generatedComponent())
        .singletonComponent.sharedPreferences.get();
  }

  @Test
  public void acceptWithLocationGrantedRecordsConsentAndGoesToPermissions() throws InterruptedException {
    LocationDisclosureFragment fragment = openDisclosure();
    // The grant must come before the click, because accept checks permissions when it runs.
    grantLocation();
    fragment.requireView().findViewById(R.id.btnAccept).performClick();
    waitFor(() -> nav.getCurrentDestination().getId() != R.id.locationDisclosureFragment);
    assertTrue(locationRepository().hasLocationConsent());
    // With permissions already granted, accept also turns tracking on, not only consent.
    assertTrue(locationRepository().isTrackingEnabled());
    // Onboarding is not complete on a fresh install, so the permissions screen comes next.
    assertEquals(R.id.permissionsFragment, nav.getCurrentDestination().getId());
  }

  @Test
  public void acceptAfterOnboardingGoesHome() throws InterruptedException {
    LocationDisclosureFragment fragment = openDisclosure();
    grantLocation();
    // commit writes synchronously, so the flag is stored before the accept click reads it.
    appPreferences().edit().putBoolean("onboarding_complete", true).commit();
    fragment.requireView().findViewById(R.id.btnAccept).performClick();
    waitFor(() -> nav.getCurrentDestination().getId() != R.id.locationDisclosureFragment);
    assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
  }

  @Test
  public void acceptWithoutGrantAsksForFineAndCoarseLocation() throws InterruptedException {
    LocationDisclosureFragment fragment = openDisclosure();
    fragment.requireView().findViewById(R.id.btnAccept).performClick();
    // Waits until the fragment's permission request reaches the activity shadow.
    waitFor(() -> Shadows.shadowOf(activity).getLastRequestedPermission() != null);
    // Consent is recorded when accept is clicked, before the system has answered the request.
    assertTrue(locationRepository().hasLocationConsent());
    // Only fine and coarse location are asked for. Background location is not part of this
    // request.
    assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        Arrays.asList(Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    assertEquals(R.id.locationDisclosureFragment, nav.getCurrentDestination().getId());
  }

  @Test
  public void deniedLocationWithdrawsConsentAndTheSnackbarOpensAppSettings() throws InterruptedException {
    LocationDisclosureFragment fragment = openDisclosure();
    fragment.requireView().findViewById(R.id.btnAccept).performClick();
    waitFor(() -> Shadows.shadowOf(activity).getLastRequestedPermission() != null);
    ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
    // Answers the recorded request through the activity with both permissions denied, using its
    // own code and permissions so the fragment matches it.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    waitFor(() -> fragment.snackbar != null);
    // The denial takes back the consent that accept had recorded.
    assertFalse(locationRepository().hasLocationConsent());
    TextView text = fragment.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
    assertEquals(activity.getString(R.string.location_consent_and_permission_required), text.getText().toString());
    // The snackbar's action starts the app-details settings screen for this package and leaves
    // navigation where it was.
    fragment.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    // The data uri is "package:" followed by the app's own package name.
    assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    assertEquals(R.id.locationDisclosureFragment, nav.getCurrentDestination().getId());
  }

  @Test
  public void declineKeepsTheUserThereWithTheConsentMessage() throws InterruptedException {
    LocationDisclosureFragment fragment = openDisclosure();
    fragment.requireView().findViewById(R.id.btnDecline).performClick();
    waitFor(() -> fragment.snackbar != null);
    assertNotNull(fragment.snackbar);
    TextView text = fragment.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
    assertEquals(activity.getString(R.string.location_consent_required_to_use_app), text.getText().toString());
    // Decline never records consent and never requests permissions. It only shows the snackbar and
    // stays on the disclosure.
    assertFalse(locationRepository().hasLocationConsent());
    assertEquals(R.id.locationDisclosureFragment, nav.getCurrentDestination().getId());
  }
}
