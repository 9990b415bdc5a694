/*
 * Signs in through MainActivity from a fresh start using the inherited openLogin and signIn;
 * signIn types the credentials, submits the form and waits on the condition given. The tests check
 * validation, a wrong password, the destination chosen after a good sign-in, and signing out from
 * the home menu, which clears the token and stops the foreground location service.
 */
package com.gallatro.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import app.ui.DelegatingCallback;

import com.gallatro.mobile.MainActivity;
import com.gallatro.mobile.R;
import com.gallatro.mobile.service.ForegroundLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

/** Signing in through the app as it starts: MainActivity reaches login, and the form is used. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends SignedInAppTest {
  @Test
  public void emptyUsernameMarksTheUsernameField() throws InterruptedException {
    LoginFragment fragment = openLogin();
    // A username of only spaces counts as empty: only the username field gets an error, and the
    // screen stays on login.
    signIn(fragment, "  ", "Driver#2024", () -> fragment.binding.usernameLayout.getError() != null);
    assertEquals(activity.getString(R.string.please_enter_username), fragment.binding.usernameLayout.getError());
    assertNull(fragment.binding.passwordLayout.getError());
    assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
  }

  @Test
  public void wrongPasswordShowsTheBanner() throws InterruptedException {
    LoginFragment fragment = openLogin();
    signIn(fragment, "driver1", "wrong-password",
        () -> fragment.binding.errorContainer.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, fragment.binding.errorContainer.getVisibility());
    assertNotEquals("", fragment.binding.errorText.getText().toString());
    // No token is stored after a rejected password.
    assertNull(authPreferences().tokenFlow.getValue());
    assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
  }

  @Test
  public void rightPasswordStoresTheSessionAndLeavesLogin() throws InterruptedException {
    LoginFragment fragment = openLogin();
    signIn(fragment, "driver1", "Driver#2024", () -> nav.getCurrentDestination().getId() != R.id.loginFragment);
    // A token is stored after success.
    assertNotNull(authPreferences().tokenFlow.getValue());
    // No location consent is stored on a fresh install, so the disclosure comes next.
    assertEquals(R.id.locationDisclosureFragment, nav.getCurrentDestination().getId());
  }

  @Test
  public void userWhoMustChangePasswordGoesToChangePassword() throws InterruptedException {
    LoginFragment fragment = openLogin();
    // newdriver must change password, so sign-in leads to Change Password before any location
    // step.
    signIn(fragment, "newdriver", "Welcome#1", () -> nav.getCurrentDestination().getId() != R.id.loginFragment);
    assertEquals(R.id.changePasswordFragment, nav.getCurrentDestination().getId());
  }

  @Test
  public void signOutFromTheHomeMenuClearsTheSessionStopsTrackingAndShowsLogin() throws InterruptedException {
    HomeFragment home = openHome("driver1", "Driver#2024");
    // A signed-in driver with GPS on in the config, consent, tracking and permissions: the location service runs.
    waitFor(() -> activity.getLocationTrackingActive());
    assertEquals(ForegroundLocationService.class.getName(),
        Shadows.shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());

    // Logout is chosen through the same menu path as Profile.
    new DelegatingCallback(17, home).onMenuItemClick(new RoboMenuItem(R.id.menu_logout));
    waitFor(() -> nav.getCurrentDestination().getId() == R.id.loginFragment);
    assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
    assertNull(authPreferences().tokenFlow.getValue());
    // Signing out turns tracking off and stops the same service class that was started.
    assertFalse(activity.getLocationTrackingActive());
    assertEquals(ForegroundLocationService.class.getName(),
        Shadows.shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
  }
}
