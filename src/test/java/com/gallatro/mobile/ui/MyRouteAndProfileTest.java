/*
 * Drives the My Route and Profile screens of a signed-in app and checks what each screen shows.
 * openMyRoute and openProfile sign in, reach the screen through the home card or the home menu,
 * and wait until its loading view is hidden so that tests read a settled state. routeState and
 * profileState assert that exactly one state container is visible and return it, so one
 * assertEquals names the expected state. Some tests steer the outcome through the shared server:
 * failing status codes, going offline, or a photo. Others write states straight into the view
 * model's LiveData to reach cases the server cannot produce.
 */
package com.gallatro.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pickup.AlertViewModel;
import app.pickup.ProfileLoadError;
import app.pickup.ProfileSuccess;
import app.pickup.ProfileViewModel;
import app.pickup.RouteEmpty;
import app.pickup.RouteLoading;
import app.pickup.RouteSuccessState;
import app.ui.DelegatingCallback;

import com.gallatro.mobile.R;
import com.gallatro.mobile.network.model.MobileRouteResponse;
import com.gallatro.mobile.network.model.UserProfileResponse;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

/** My Route (from the home card) and Profile (from the avatar menu) of a signed-in driver, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyRouteAndProfileTest extends SignedInAppTest {
  /**
   * Puts the server back online, with both endpoints answering 200 and no photo for driver1, so a
   * failure or photo set by one test does not carry into the next.
   */
  @After
  public void serverAsItWas() throws IOException {
    server.setOffline(false);
    server.setFailing("mobile/my-route", 200);
    server.setFailing("users/me", 200);
    server.setProfilePhoto("driver1", null);
  }

  /**
   * Waiting for the loading container to stop being visible ensures that the returned fragment
   * already shows content, the no-route state or an error, and not the spinner.
   */
  private MyRouteFragment openMyRoute(String username, String password) throws InterruptedException {
    openHome(username, password).binding.cardMyRoute.performClick();
    waitFor(() -> nav.getCurrentDestination().getId() == R.id.myRouteFragment);
    // Repeats the wait's condition as an assertion, so a failure reports the expected and actual
    // destination ids.
    assertEquals(R.id.myRouteFragment, nav.getCurrentDestination().getId());
    MyRouteFragment route = (MyRouteFragment) shown();
    waitFor(() -> route.binding.loadingContainer.getVisibility() != View.VISIBLE);
    return route;
  }

  private ProfileFragment openProfile() throws InterruptedException {
    HomeFragment home = openHome("driver1", "Driver#2024");
    // The Profile entry lives in the home menu; DelegatingCallback routes the fake menu item to
    // home, and the click must be reported as handled (true).
    assertTrue(new DelegatingCallback(17, home).onMenuItemClick(new RoboMenuItem(R.id.menu_profile)));
    waitFor(() -> nav.getCurrentDestination().getId() == R.id.profileFragment);
    assertEquals(R.id.profileFragment, nav.getCurrentDestination().getId());
    ProfileFragment profile = (ProfileFragment) shown();
    // Once the progress bar is no longer visible, either the error layout or the content layout is
    // showing.
    waitFor(() -> profile.binding.progressBar.getVisibility() != View.VISIBLE);
    return profile;
  }

  /** The one view of the screen's states that is shown (the others are gone). */
  private static View onlyVisible(View... states) {
    // Returns null when no state is visible. The assertNull fails on the second visible state it
    // finds, so a caller that compares the result with one container also proves that the others
    // are not visible.
    View shown = null;
    for (View state : states) {
      if (state.getVisibility() == View.VISIBLE) {
        assertNull("more than one state shown", shown);
        shown = state;
      }
    }
    return shown;
  }

  /**
   * The four route states; the screen should make exactly one of them visible at a time.
   */
  private static View routeState(MyRouteFragment route) {
    return onlyVisible(route.binding.loadingContainer, route.binding.contentContainer,
        route.binding.noRouteContainer, route.binding.errorContainer);
  }

  /**
   * The three profile states: progress, error and content.
   */
  private static View profileState(ProfileFragment profile) {
    return onlyVisible(profile.binding.progressBar, profile.binding.layoutError, profile.binding.layoutContent);
  }

  /**
   * Looks the id up under root and reads its text; the cast fails if the id is not a TextView.
   */
  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  // ---------------------------------------------------------------------------------------------
  // My Route
  // ---------------------------------------------------------------------------------------------

  @Test
  public void myRouteShowsTheAssignedRouteWithItsStopsInOrder() throws InterruptedException {
    // driver1 has an assigned route with three stops, so the content container is the state
    // expected here.
    MyRouteFragment route = openMyRoute("driver1", "Driver#2024");
    assertEquals(route.binding.contentContainer, routeState(route));
    assertEquals("North Loop", route.binding.textRouteName.getText().toString());
    assertEquals("Riverside Common Treatment Facility", route.binding.textFacilityName.getText().toString());
    assertEquals("3", route.binding.textStopsCount.getText().toString());
    assertEquals("Complete within 2 days", route.binding.textTimeframe.getText().toString());
    // The swatch's background is a GradientDrawable whose fill is set from the route's hex colour;
    // getDefaultColor reads that fill from its ColorStateList.
    assertEquals(Color.parseColor("#1E88E5"),
        ((GradientDrawable) route.binding.viewRouteColor.getBackground()).getColor().getDefaultColor());

    RecyclerView list = route.binding.recyclerWaypoints;
    // A RecyclerView creates no rows until it is measured and laid out. An exact width with an
    // unspecified height lets it lay out every row, so getChildCount counts all three stops and
    // not only those that fit a viewport.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    String[] names = {"City General Hospital", "Lakeview Dental Clinic", "Northside Health Centre"};
    assertEquals(3, list.getChildCount());
    for (int i = 0; i < 3; i++) {
      View row = list.getChildAt(i);
      // Rows are numbered from 1 in stop order: child 0 shows "1" and the first name, child 2
      // shows "3" and the third.
      assertEquals(String.valueOf(i + 1), text(row, R.id.textSequenceNumber));
      assertEquals(names[i], text(row, R.id.textHcfName));
    }
    // A stop with no address hides the address line.
    assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.textHcfAddress).getVisibility());
    // The first stop has an address, so its line stays visible, in contrast with the second stop.
    assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.textHcfAddress).getVisibility());
  }

  @Test
  public void noAssignedRouteShowsTheNoRouteState() throws InterruptedException {
    // operator1 has no assigned route, so the load ends in the no-route container and not in an
    // error.
    MyRouteFragment route = openMyRoute("operator1", "Operator#2024");
    assertEquals(route.binding.noRouteContainer, routeState(route));
  }

  @Test
  public void routeServerErrorShowsTheMessageAndRetryLoadsTheRoute() throws InterruptedException {
    // Set before opening the screen, so the very first load of my-route receives a 500.
    server.setFailing("mobile/my-route", 500);
    MyRouteFragment route = openMyRoute("driver1", "Driver#2024");
    assertEquals(route.binding.errorContainer, routeState(route));
    String message = route.binding.textErrorMessage.getText().toString();
    // The server's error code and reference, as the error mapper words a 500.
    assertTrue(message, message.startsWith("The service could not complete the request. Try again. [SERVER_ERROR"));

    // The endpoint answers 200 again before Retry is tapped, so the content can appear only if
    // Retry makes a fresh request.
    server.setFailing("mobile/my-route", 200);
    route.requireView().findViewById(R.id.btnRetry).performClick();
    waitFor(() -> route.binding.contentContainer.getVisibility() == View.VISIBLE);
    assertEquals(route.binding.contentContainer, routeState(route));
    assertEquals("North Loop", route.binding.textRouteName.getText().toString());
  }

  /** The states the view model moves through, as the screen shows them; completion days in the plural rules. */
  @Test
  public void routeViewsFollowEachStateAndCompletionDaysTakeThePlural() throws InterruptedException {
    MyRouteFragment route = openMyRoute("driver1", "Driver#2024");
    // viewModel$delegate holds the fragment's lazily created view model; writing to its alertState
    // makes the screen's observer render each state without any server call.
    AlertViewModel vm = (AlertViewModel) route.viewModel$delegate.getValue();

    // RouteLoading brings the loading container back even after content has been shown.
    vm.alertState.setValue(RouteLoading.INSTANCE);
    waitFor(() -> route.binding.loadingContainer.getVisibility() == View.VISIBLE);
    assertEquals(route.binding.loadingContainer, routeState(route));

    // One completion day gives the singular "day", and an empty stop list gives a count of "0".
    vm.alertState.setValue(new RouteSuccessState(
        new MobileRouteResponse("r-2", "East Loop", "#43A047", 1, "East Plant", Collections.emptyList())));
    waitFor(() -> "East Loop".equals(route.binding.textRouteName.getText().toString()));
    assertEquals(route.binding.contentContainer, routeState(route));
    assertEquals("Complete within 1 day", route.binding.textTimeframe.getText().toString());
    assertEquals("0", route.binding.textStopsCount.getText().toString());
    assertEquals(Color.parseColor("#43A047"),
        ((GradientDrawable) route.binding.viewRouteColor.getBackground()).getColor().getDefaultColor());

    // No completion days reads as one day; a colour that does not parse leaves the swatch as it was.
    vm.alertState.setValue(new RouteSuccessState(
        new MobileRouteResponse("r-3", "West Loop", "green-ish", null, "West Plant", Collections.emptyList())));
    // The test waits on the route name because the content container is already visible from the
    // previous state. A null completion-day value then reads as "1 day".
    waitFor(() -> "West Loop".equals(route.binding.textRouteName.getText().toString()));
    assertEquals("Complete within 1 day", route.binding.textTimeframe.getText().toString());
    // "green-ish" does not parse as a colour, so the swatch keeps #43A047 from the previous state.
    assertEquals(Color.parseColor("#43A047"),
        ((GradientDrawable) route.binding.viewRouteColor.getBackground()).getColor().getDefaultColor());

    // RouteEmpty switches the screen to the no-route container.
    vm.alertState.setValue(RouteEmpty.INSTANCE);
    waitFor(() -> route.binding.noRouteContainer.getVisibility() == View.VISIBLE);
    assertEquals(route.binding.noRouteContainer, routeState(route));
  }

  // ---------------------------------------------------------------------------------------------
  // Profile
  // ---------------------------------------------------------------------------------------------

  @Test
  public void profileShowsUsersMeInItsRows() throws InterruptedException {
    // The rows are filled from the users/me response for driver1.
    ProfileFragment profile = openProfile();
    assertEquals(profile.binding.layoutContent, profileState(profile));
    assertEquals("Dana Driver", profile.binding.textFullName.getText().toString());
    assertEquals("Driver", profile.binding.textRole.getText().toString());
    assertEquals("Riverside Common Treatment Facility", profile.binding.textFacility.getText().toString());
    // Each row field carries both a label and a valueText; the label comes from a string resource.
    assertEquals(activity.getString(R.string.username), profile.usernameRow.label.getText().toString());
    assertEquals("driver1", profile.usernameRow.valueText.getText().toString());
    assertEquals("+10000000001", profile.phoneRow.valueText.getText().toString());
    assertEquals("dana@example.test", profile.emailRow.valueText.getText().toString());
    assertEquals("Female", profile.genderRow.valueText.getText().toString());
    assertEquals("April 12, 1990", profile.dobRow.valueText.getText().toString());
    // No photo: the person icon stays.
    assertEquals(R.drawable.ic_person, Shadows.shadowOf(profile.binding.imgProfilePhoto.getDrawable())
        .getCreatedFromResId());
  }

  @Test
  public void profilePhotoIsLoadedFromTheServer() throws IOException, InterruptedException {
    // An 8x8 RGB image encoded as PNG with ImageIO gives the server real image bytes that the app
    // can decode into a bitmap.
    BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    server.setProfilePhoto("driver1", png.toByteArray());

    ProfileFragment profile = openProfile();
    android.widget.ImageView photo = profile.binding.imgProfilePhoto;
    // Tint and left padding are checked as soon as the profile is shown, before the test waits for
    // the bitmap.
    assertNull(photo.getImageTintList());
    assertEquals(0, photo.getPaddingLeft());
    // This wait passes a second argument to waitFor. The assertion message prints whatever
    // drawable was found if it is not a BitmapDrawable.
    waitFor(() -> photo.getDrawable() instanceof BitmapDrawable, 200);
    assertTrue(String.valueOf(photo.getDrawable()), photo.getDrawable() instanceof BitmapDrawable);
  }

  @Test
  public void offlineProfileSaysSoAndRetryLoadsItOnceOnline() throws IOException, InterruptedException {
    // users/me fails while home loads, so no copy of the profile is kept to fall back on.
    server.setFailing("users/me", 500);
    // users/me is failing while home loads.
    HomeFragment home = openHome("driver1", "Driver#2024");
    // The server goes offline just as users/me is restored, so the profile screen's own load fails
    // only because it is offline and shows the offline wording.
    server.setOffline(true);
    server.setFailing("users/me", 200);
    // The handled result is not asserted here; reaching profileFragment below is the check.
    new DelegatingCallback(17, home).onMenuItemClick(new RoboMenuItem(R.id.menu_profile));
    waitFor(() -> nav.getCurrentDestination().getId() == R.id.profileFragment);
    ProfileFragment profile = (ProfileFragment) shown();
    waitFor(() -> profile.binding.layoutError.getVisibility() == View.VISIBLE);
    assertEquals(profile.binding.layoutError, profileState(profile));
    assertEquals("Profile unavailable offline.\nPlease connect to the internet.",
        profile.binding.textError.getText().toString());

    // Back online, Retry has to request users/me again for the content to appear.
    server.setOffline(false);
    profile.binding.btnRetry.performClick();
    waitFor(() -> profile.binding.layoutContent.getVisibility() == View.VISIBLE);
    assertEquals(profile.binding.layoutContent, profileState(profile));
    assertEquals("Dana Driver", profile.binding.textFullName.getText().toString());
  }

  /** Errors other than being offline show the mapped message; the rows read the profile's values as the rules say. */
  @Test
  public void profileViewsFollowTheErrorKindAndTheRowRules() throws InterruptedException {
    ProfileFragment profile = openProfile();
    // getValue returns the ProfileViewModel, whose mutableState is written directly to render each
    // case.
    ProfileViewModel vm = (ProfileViewModel) profile.viewModel.getValue();

    // With false as the second argument, the message is shown exactly as given, unlike the fixed
    // offline text in the previous test.
    vm.mutableState.setValue(new ProfileLoadError("The service is unavailable. Try again [SRV-001]", false));
    waitFor(() -> profile.binding.layoutError.getVisibility() == View.VISIBLE);
    assertEquals(profile.binding.layoutError, profileState(profile));
    assertEquals("The service is unavailable. Try again [SRV-001]", profile.binding.textError.getText().toString());

    // The assertions below trace the rules: a missing name, phone or email reads "Not provided";
    // "FIELD_AGENT" becomes "Field agent"; a missing facility reads "No facility assigned";
    // "other" becomes "Other"; and a date string in this format is shown unchanged.
    vm.mutableState.setValue(new ProfileSuccess(new UserProfileResponse("u-9", "agent9", null, null, null, "other",
        "12/04/1990", "FIELD_AGENT", null, null, "")));
    waitFor(() -> profile.binding.layoutContent.getVisibility() == View.VISIBLE);
    assertEquals(profile.binding.layoutContent, profileState(profile));
    assertEquals("Not provided", profile.binding.textFullName.getText().toString());
    assertEquals("Field agent", profile.binding.textRole.getText().toString());
    assertEquals("No facility assigned", profile.binding.textFacility.getText().toString());
    assertEquals("Not provided", profile.phoneRow.valueText.getText().toString());
    assertEquals("Not provided", profile.emailRow.valueText.getText().toString());
    assertEquals("Other", profile.genderRow.valueText.getText().toString());
    assertEquals("12/04/1990", profile.dobRow.valueText.getText().toString());

    // Here the name comes from "Ann" alone. The gender "unknown" and a blank date of birth both
    // fall back to "Not provided".
    vm.mutableState.setValue(new ProfileSuccess(new UserProfileResponse("u-9", "agent9", "Ann", null, null, "unknown",
        " ", "DRIVER", null, null, null)));
    // The test waits on the name, because the content layout is already visible from the previous
    // state.
    waitFor(() -> "Ann".equals(profile.binding.textFullName.getText().toString()));
    assertEquals("Not provided", profile.genderRow.valueText.getText().toString());
    assertEquals("Not provided", profile.dobRow.valueText.getText().toString());
  }
}
