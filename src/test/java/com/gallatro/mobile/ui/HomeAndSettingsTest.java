/*
 * Checks Home and Settings for driver1 after the sign-in that openHome performs, against values
 * from the server and the local bag store. The pending count on home follows the bag-event store:
 * one PENDING row upserted through the repository's bagStore changes both the number and its
 * colour without any further step. Settings tests reach that screen through home's settings button
 * in openSettings and check the version text, the update card for a release the server offers, and
 * the intent the privacy link starts.
 */
package com.gallatro.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.session.BagSyncRepository;

import com.gallatro.mobile.R;
import com.gallatro.mobile.database.entity.BagEventEntity;

import java.util.Collections;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Home and Settings of a signed-in driver whose location and permissions are all in place. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndSettingsTest extends SignedInAppTest {
  /**
   * Each call signs in and goes through home, so every settings test starts from its own fresh
   * session.
   */
  private SettingsFragment openSettings() throws InterruptedException {
    HomeFragment home = openHome("driver1", "Driver#2024");
    home.binding.btnSettings.performClick();
    waitFor(() -> nav.getCurrentDestination().getId() == R.id.settingsFragment);
    assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
    return (SettingsFragment) shown();
  }

  @Test
  public void homeGreetsTheUserByFirstNameAndShowsNoPendingBags() throws InterruptedException {
    HomeFragment home = openHome("driver1", "Driver#2024");
    // The greeting uses the same format resource and the first name the server holds for driver1,
    // so the test does not depend on the resource's wording.
    String greeting = activity.getString(R.string.hello_name_format, "Dana");
    waitFor(() -> greeting.equals(home.binding.textGreetingTitle.getText().toString()));
    assertEquals(greeting, home.binding.textGreetingTitle.getText().toString());
    assertEquals("0", home.binding.textPendingValue.getText().toString());
    // With zero pending bags the value uses the ordinary title colour. The next test shows the
    // warning colour once a bag is pending.
    assertEquals(activity.getColor(R.color.text_title), home.binding.textPendingValue.getCurrentTextColor());
  }

  @Test
  public void pendingBagsAreCountedInTheWarningColour() throws InterruptedException {
    HomeFragment home = openHome("driver1", "Driver#2024");
    // The row is written through the repository taken from the activity's component, and home's
    // count reflects it without any refresh.
    BagSyncRepository bags = (BagSyncRepository) component().bagEventRepository.get();
    BagEventEntity pending = new BagEventEntity(UUID.randomUUID(), "QR-1", "PICKUP", System.currentTimeMillis(),
        12.5, 77.5, 4.0, 3.25, "hcf-1", "fac-1", false, "device-1", "driver-1", "PENDING", null, null, 0, null);
    // runBlocking waits for the suspend upsert, so the row is stored before the screen is polled.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> bags.bagStore.upsertAll(Collections.singletonList(pending), (Continuation) cont));
    waitFor(() -> "1".equals(home.binding.textPendingValue.getText().toString()));
    assertEquals("1", home.binding.textPendingValue.getText().toString());
    // One pending bag is enough to switch the value to warningAccent.
    assertEquals(activity.getColor(R.color.warningAccent), home.binding.textPendingValue.getCurrentTextColor());
  }

  @Test
  public void myRouteCardOpensMyRoute() throws InterruptedException {
    HomeFragment home = openHome("driver1", "Driver#2024");
    home.binding.cardMyRoute.performClick();
    waitFor(() -> nav.getCurrentDestination().getId() != R.id.homeFragment);
    assertEquals(R.id.myRouteFragment, nav.getCurrentDestination().getId());
  }

  @Test
  public void settingsShowsVersionAndBuild() throws InterruptedException {
    SettingsFragment settings = openSettings();
    // Version name 1.9 and code 10 go through the same format resource, so only the values are
    // under test.
    assertEquals(activity.getString(R.string.version_name_code_format, "1.9", 10),
        ((TextView) settings.requireView().findViewById(R.id.tvVersion)).getText().toString());
    assertEquals(activity.getString(R.string.release),
        ((TextView) settings.requireView().findViewById(R.id.tvBuild)).getText().toString());
  }

  @Test
  public void checkForUpdatesShowsTheOfferedReleaseAgainAfterItWasPutOff() throws InterruptedException {
    // A published release: the check on resume offers it on the update card.
    server.setApk(new byte[] {'P', 'K', 3, 4});
    SettingsFragment settings = openSettings();
    View card = activity.findViewById(R.id.appUpdateCard);
    TextView title = activity.findViewById(R.id.updateTitle);
    // The card offers 1.10 while the app reports 1.9, so the update check treats 1.10 as the newer
    // release.
    String offered = activity.getString(R.string.update_available_version, "1.10");
    waitFor(() -> card.getVisibility() == View.VISIBLE);
    assertEquals(offered, title.getText().toString());
    // Putting the release off hides the card. The manual check that follows must still offer it
    // again.
    activity.findViewById(R.id.updateLater).performClick();
    waitFor(() -> card.getVisibility() != View.VISIBLE);
    assertEquals(View.GONE, card.getVisibility());
    settings.requireView().findViewById(R.id.btnCheckUpdates).performClick();
    waitFor(() -> card.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, card.getVisibility());
    assertEquals(offered, title.getText().toString());
    // The auth view model's update state marks this release as forced.
    assertTrue(activity.authViewModel().getAppUpdateState().getValue().forced);
  }

  @Test
  public void privacyLinkOpensThePrivacyPage() throws InterruptedException {
    SettingsFragment settings = openSettings();
    settings.requireView().findViewById(R.id.btnPrivacyPolicy).performClick();
    // The privacy button starts an ACTION_VIEW intent, which Robolectric records rather than
    // opening.
    Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(Uri.parse("https://vendor.example/privacy"), started.getData());
  }
}
