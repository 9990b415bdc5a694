/*
 * Checks the guards that run on every destination change after sign-in. A user who must change
 * password is returned to Change Password with a toast when navigating elsewhere. A signed-in
 * driver with no stored location consent is redirected to the location disclosure.
 */
package com.gallatro.mobile.ui;

import static org.junit.Assert.assertEquals;

import com.gallatro.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity's navigation guards (app.di.NavDestinationListener) on every destination change: a forced password
 * change comes first, then the location consent and permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationGuardTest extends SignedInAppTest {
  @Test
  public void aUserWhoMustChangePasswordIsSentBackToChangePassword() throws InterruptedException {
    LoginFragment fragment = openLogin();
    signIn(fragment, "newdriver", "Welcome#1", () -> nav.getCurrentDestination().getId() != R.id.loginFragment);
    assertEquals(R.id.changePasswordFragment, nav.getCurrentDestination().getId());

    // Asks directly for home. The guard must override this, and the toast explains why.
    nav.navigate(R.id.homeFragment);
    waitFor(() -> true);
    assertEquals(R.id.changePasswordFragment, nav.getCurrentDestination().getId());
    assertEquals("You must change your password before continuing", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aSignedInUserWithoutLocationIsSentToTheDisclosure() throws InterruptedException {
    LoginFragment fragment = openLogin();
    signIn(fragment, "driver1", "Driver#2024", () -> nav.getCurrentDestination().getId() != R.id.loginFragment);

    // Settings is also guarded: without location consent, the disclosure is shown instead.
    nav.navigate(R.id.settingsFragment);
    waitFor(() -> true);
    assertEquals(R.id.locationDisclosureFragment, nav.getCurrentDestination().getId());
  }
}
