/*
 * Builds MainActivity with Robolectric, which first creates App from the manifest, against a
 * MobileApiServer shared by the class through the same two system properties. The first test
 * checks that the activity's component hangs off App's component and that every injected field is
 * that component's singleton, then follows the nav host from splash to login as the lifecycle
 * advances. The second test checks the static rule for which destinations show the toolbar. After
 * each test AppProcess.end resets WorkManager's statics for the next App.
 */
package com.gallatro.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.di.ActivityComponentImpl;
import app.di.ApplicationComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import stubs.MobileApiServer;

/**
 * MainActivity as the app starts it: App (from the manifest) builds the component, the activity is
 * injected from it, the nav host opens on the splash, and the splash sends a signed-out user to
 * login.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @After
  public void endProcess() throws ReflectiveOperationException {
    AppProcess.end();
  }

  /**
   * Shared by both tests; started, and the URLs pointed at it, before any activity is built.
   */
  private static MobileApiServer server;

  @BeforeClass
  public static void startServer() throws IOException {
    server = new MobileApiServer();
    server.start();
    System.setProperty("gallatro.api.baseUrl", server.url());
    System.setProperty("gallatro.update.manifestUrl", server.manifestUrl());
  }

  @AfterClass
  public static void stopServer() throws IOException {
    // Clearing the properties keeps later test classes from reading this stopped server's URLs.
    System.clearProperty("gallatro.api.baseUrl");
    System.clearProperty("gallatro.update.manifestUrl");
    server.shutdown();
  }

  /**
   * Finds the host by its container id; the cast fails if something other than a NavHostFragment
   * sits there.
   */
  private static NavController navController(MainActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment);
    return host.getNavController();
  }

  @Test
  public void startsThroughAppComponentOnSplashThenLoginForSignedOutUser() {
    // Only created, not started, so the nav host is still on its start destination when the first
    // checks run.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
    MainActivity activity = controller.get();

    // The activity's component hangs off App's component, and the injected fields are its singletons.
    App app = (App) activity.getApplication();
    ActivityComponentImpl component = (ActivityComponentImpl) activity.generatedComponent();
    // Each assertSame proves the activity holds the exact app-scope object the component's
    // provider returns, not a new copy; appConfigStore and settingsStore come from bagEventPrefs
    // and prefsCache.
    ApplicationComponent singletons = component.singletonComponent;
    assertSame(app.generatedComponent(), singletons);
    assertSame(singletons.authRepository.get(), activity.authRepository);
    assertSame(singletons.configApi.get(), activity.configApi);
    assertSame(singletons.locationRepository.get(), activity.locationRepository);
    assertSame(singletons.bagEventPrefs.get(), activity.appConfigStore);
    assertSame(singletons.prefsCache.get(), activity.settingsStore);
    assertNotNull(activity.authViewModel());

    NavController nav = navController(activity);
    assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
    // The toolbar is hidden on the splash, as shouldShowToolbar gives for that destination.
    assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());

    // Only once the activity is started, resumed and visible does the splash move the signed-out
    // user on to login, where the toolbar stays hidden.
    controller.start().resume().visible();
    assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
    assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());

    // Login is the only destination left, so Back closes the activity.
    activity.getOnBackPressedDispatcher().onBackPressed();
    // Back with nothing beneath login in the stack finishes the activity.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void toolbarShowsOnlyAwayFromTheEntryScreens() {
    MainActivity.Companion companion = MainActivity.Companion;
    // A null destination (none yet) hides the toolbar, as do the five entry and setup screens;
    // home and settings show it.
    assertFalse(companion.shouldShowToolbar(null));
    assertFalse(companion.shouldShowToolbar(R.id.splashFragment));
    assertFalse(companion.shouldShowToolbar(R.id.loginFragment));
    assertFalse(companion.shouldShowToolbar(R.id.changePasswordFragment));
    assertFalse(companion.shouldShowToolbar(R.id.locationDisclosureFragment));
    assertFalse(companion.shouldShowToolbar(R.id.permissionsFragment));
    assertTrue(companion.shouldShowToolbar(R.id.homeFragment));
    assertTrue(companion.shouldShowToolbar(R.id.settingsFragment));
  }
}
