/*
 * Signs in through the login screen as a user the server requires to change the password, lands on
 * the change-password screen and drives it against the server from SignedInAppTest.
 * openChangePassword performs the sign-in and returns the shown fragment. submit fills the three
 * fields, clicks, and waits on a condition the caller chooses. Under NAME_ASCENDING the methods
 * run as case1, case2, case3, so the valid change that clears the server's flag comes after the
 * tests that still need newdriver to be forced onto this screen.
 */
package com.gallatro.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.impl.WorkManagerImpl;

import app.di.ActivityComponentImpl;
import app.secure.AuthPreferences;

import com.gallatro.mobile.MainActivity;
import com.gallatro.mobile.R;

import databinding.FragmentChangePasswordBinding;
import databinding.FragmentLoginBinding;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Security;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.MobileApiServer;

/** The forced password change after signing in: wrong current password, a valid change, sign-out. */
/** The server keeps its users across the class, so the valid change, which clears the flag, runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends SignedInAppTest {
  /** Signs in as newdriver, who must change the password, and returns the change-password screen. */
  private ChangePasswordFragment openChangePassword() throws InterruptedException {
    LoginFragment login = openLogin();
    // signIn only waits until the destination leaves login. The next line then checks that it went
    // to change-password specifically.
    signIn(login, "newdriver", "Welcome#1", () -> nav.getCurrentDestination().getId() != R.id.loginFragment);
    assertEquals(R.id.changePasswordFragment, nav.getCurrentDestination().getId());
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment);
    // The nav host's primary navigation fragment is the one shown for the current destination,
    // which here is the change-password screen.
    return (ChangePasswordFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private void submit(ChangePasswordFragment fragment, String current, String next, BooleanSupplier done)
      throws InterruptedException {
    FragmentChangePasswordBinding binding = fragment.binding;
    binding.currentPasswordInput.setText(current);
    binding.newPasswordInput.setText(next);
    // The confirmation always gets the same value as the new password, so a mismatch between the
    // two is never exercised here.
    binding.confirmPasswordInput.setText(next);
    binding.changePasswordButton.performClick();
    // The server's answer arrives asynchronously, so each caller passes the condition that marks
    // its expected outcome.
    waitFor(done);
  }

  @Test
  public void case1WrongCurrentPasswordShowsTheErrorAndStays() throws InterruptedException {
    ChangePasswordFragment fragment = openChangePassword();
    submit(fragment, "not-the-password", "Fresh#Pass9",
        () -> fragment.binding.errorText.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, fragment.binding.errorText.getVisibility());
    // Checking for any non-empty text confirms a message was set without tying the test to its
    // wording.
    assertNotEquals("", fragment.binding.errorText.getText().toString());
    assertEquals(R.id.changePasswordFragment, nav.getCurrentDestination().getId());
    // A failed attempt leaves the server's flag set, which the later tests in this class depend
    // on.
    assertTrue(server.mustChangePassword("newdriver"));
  }

  @Test
  public void case3ValidChangeLeavesTheScreenAndClearsTheServerFlag() throws InterruptedException {
    ChangePasswordFragment fragment = openChangePassword();
    submit(fragment, "Welcome#1", "Fresh#Pass9",
        () -> nav.getCurrentDestination().getId() != R.id.changePasswordFragment);
    assertNotEquals(R.id.changePasswordFragment, nav.getCurrentDestination().getId());
    // Leaving the screen is not enough: the server must also have cleared the flag. This is why
    // the test sorts last.
    assertFalse(server.mustChangePassword("newdriver"));
  }

  @Test
  public void case2SignOutClearsTheSessionAndShowsSignIn() throws InterruptedException {
    ChangePasswordFragment fragment = openChangePassword();
    // Sign-in stored a token, and logout must reset it to null.
    assertNotNull(authPreferences().tokenFlow.getValue());
    fragment.binding.logoutButton.performClick();
    waitFor(() -> nav.getCurrentDestination().getId() == R.id.loginFragment);
    assertNull(authPreferences().tokenFlow.getValue());
    assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
    assertTrue(shown() instanceof LoginFragment);
    // Back does not return to the change-password form: login is all that is left.
    assertFalse(nav.popBackStack());
  }
}
