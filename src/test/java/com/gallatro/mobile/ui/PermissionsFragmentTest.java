/*
 * Hosts PermissionsFragment in a bare FragmentActivity, with its preferences and
 * LocationRepository assigned by hand instead of injected. The location permissions are always
 * granted through Robolectric's shadow application, so the stored consent decides the location
 * row. With consent, the row reads granted and Continue is shown. Without it, the row reads
 * required and only Grant Permissions is offered.
 */
package com.gallatro.mobile.ui;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.secure.AuthPreferences;
import app.secure.SessionStateHolder;
import app.session.LocationRepository;

import com.gallatro.mobile.R;
import com.gallatro.mobile.network.api.LocationApi;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

/** The permissions screen: the location row follows both the OS grant and the stored consent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsFragmentTest {

  /**
   * Grants both fine and background location on every call, so the two calls in the test differ
   * only in the consent passed in.
   */
  private PermissionsFragment show(boolean consent) {
    Application app = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    SharedPreferences prefs = app.getSharedPreferences("perm", Context.MODE_PRIVATE);
    // The repository needs a LocationApi; this one is built against a loopback base URL.
    LocationApi api = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(LocationApi.class);
    // The fragment, AuthPreferences, SessionStateHolder and the repository all share the same
    // "perm" preferences file.
    LocationRepository repository = new LocationRepository(api, new AuthPreferences(prefs),
        new SessionStateHolder(prefs), prefs, new Gson());
    repository.setLocationConsent(consent);
    ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
    // The app theme is set before setup so that the fragment's views inflate with its attributes.
    controller.get().setTheme(R.style.Theme_Gallatro);
    controller.setup();
    PermissionsFragment fragment = new PermissionsFragment();
    // Both fields are assigned before commitNow, which creates the fragment's view synchronously,
    // so they are in place when the view is first bound.
    fragment.sharedPreferences = prefs;
    fragment.locationRepository = repository;
    controller.get().getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();
    return fragment;
  }

  @Test
  public void locationRowShowsGrantedOnlyWithConsent() {
    PermissionsFragment granted = show(true);
    assertEquals(granted.getString(R.string.permission_granted),
        granted.bindings.iconLocationStatus.getContentDescription());
    assertEquals(View.VISIBLE, granted.bindings.btnContinue.getVisibility());

    // The second call reuses the same preferences file and overwrites the consent with false.
    PermissionsFragment withoutConsent = show(false);
    assertEquals(withoutConsent.getString(R.string.permission_required),
        withoutConsent.bindings.iconLocationStatus.getContentDescription());
    assertEquals(View.GONE, withoutConsent.bindings.btnContinue.getVisibility());
    assertEquals(View.VISIBLE, withoutConsent.bindings.btnGrantPermissions.getVisibility());
  }
}
