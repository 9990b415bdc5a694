/*
 * Drives the scan-and-weigh screen in pickup and verification modes through PickupAppTest's
 * helpers. Bags are listed, deleted, totalled and submitted. The list's rows are read by laying
 * the RecyclerView out and collecting every TextView's text. What was submitted is checked by
 * querying the bag_events table of the app's Room database directly.
 */
package com.gallatro.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import app.pickup.BagScanViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.CameraFrame;
import stubs.FusedLocation;

/**
 * The scan-and-weigh screen: bags scanned and weighed are listed, can be removed, are totalled and submitted; a bag
 * whose status the screen's mode refuses does not enter the session. The server keeps its bags across the class, so
 * the refusal of the collected bag runs before verification verifies it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FusedLocation.ShadowLocationServices.class,
    instrumentedPackages = {"com.google.android.gms.location", "com.google.android.libraries.barhopper"})
public class ScanWeighFragmentTest extends PickupAppTest {
  /** A BLUE bag the server holds as collected (USED). */
  private static final String COLLECTED = "SCB2|nYx7al9OTTyisQ-ejXxrAw|B|C36dQYosT26x016afC9LEg|d429f2f908002fa4";

  /** The texts of the list's row at position, after the list has laid out its rows. */
  private static List<String> row(RecyclerView list, int position) {
    // A fixed 1080x1920 layout makes the list bind its rows, so findViewHolderForAdapterPosition
    // finds a holder; a position that is not laid out returns null and fails here.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    List<String> texts = new ArrayList<>();
    collect(list.findViewHolderForAdapterPosition(position).itemView, texts);
    return texts;
  }

  // A depth-first walk that gathers the text of every TextView under view, in layout order.
  private static void collect(View view, List<String> texts) {
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /** The bag events in the app's Room database: code, type, weight and sync state. */
  private List<String> bagEvents() {
    // Reads through the open helper with raw SQL, so the check does not depend on the app's own
    // queries.
    RoomDatabase db = (RoomDatabase) component().appDatabase.get();
    List<String> events = new ArrayList<>();
    try (Cursor cursor = db.getOpenHelper().getReadableDatabase()
        .query("SELECT qrCode, eventType, weightKg, syncState FROM bag_events")) {
      while (cursor.moveToNext()) {
        // Each event becomes "code type weight state"; getDouble prints a weight of 2 as "2.0".
        events.add(cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getDouble(2) + " " + cursor.getString(3));
      }
    }
    return events;
  }

  @Test
  public void bagsAreListedRemovedTotalledAndSubmittedAsBagEvents() throws Exception {
    // The inner call saves the yellow bag at 4.25 kg, then the outer call saves the red bag at 2.0
    // kg on the returned screen.
    ScanWeighFragment pickup = scanAndSave(scanAndSave(openPickup(false), ACTIVE_YELLOW, 4.25), ACTIVE_RED, 2.0);
    RecyclerView list = pickup.binding.bagList;
    waitFor(() -> list.getAdapter().getItemCount() == 2);
    assertTrue(row(list, 0).toString(), row(list, 0).containsAll(List.of("Bag #1", "4.25 kg", "City General Hospital", "YELLOW")));
    assertTrue(row(list, 1).containsAll(List.of("Bag #2", "2.00 kg", "RED")));
    // The content description totals 4.25 + 2.0 = 6.250 with three decimals, while the rows show
    // two decimals.
    assertEquals("2 bags, 6.250 kg", pickup.binding.submitButton.getContentDescription().toString());

    // The first bag is taken out again: the list and the totals follow.
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.gallatro.mobile.R.id.btnDeleteBag).performClick();
    waitFor(() -> list.getAdapter().getItemCount() == 1);
    assertTrue(row(list, 0).containsAll(List.of("Bag #1", "2.00 kg", "RED")));
    // The count is not pluralised: one bag reads "1 bags".
    assertEquals("1 bags, 2.000 kg", pickup.binding.submitButton.getContentDescription().toString());
    // The remaining row was renumbered, so its delete button names its new place.
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.gallatro.mobile.R.id.btnDeleteBag).performClick();
    waitFor(() -> list.getAdapter().getItemCount() == 0);
    assertEquals(0, list.getAdapter().getItemCount());
    // After both deletions, a single red bag is scanned again so that exactly one bag is
    // submitted.
    scanAndSave(pickup, ACTIVE_RED, 2.0);
    waitFor(() -> list.getAdapter().getItemCount() == 1);

    pickup.binding.submitButton.performClick();
    waitFor(() -> pickup.getViewModel().pickupSession.getValue().totalBags == 0);
    // Only the submitted bag appears as an event, typed HCF_COLLECTION and SYNCED; bags deleted
    // from the list left no events.
    assertEquals(List.of(ACTIVE_RED + " HCF_COLLECTION 2.0 SYNCED"), bagEvents());
    assertEquals(View.VISIBLE, pickup.binding.emptyBagsView.getVisibility());
  }

  /** A bag the server already holds as collected is refused on Pickup with the rule's message and stays out. */
  @Test
  public void alreadyCollectedBagIsRefusedOnPickup() throws Exception {
    ScanWeighFragment pickup = openPickup(false);
    BagScanViewModel vm = pickup.getViewModel();
    // The code is refused at scan time, so the test waits for scanMessage instead of pressing
    // Save.
    openScanner(pickup).qrAnalyzer.analyze(CameraFrame.ofQrCode(COLLECTED, 300));
    waitFor(() -> vm.scanMessage.getValue() != null);
    // Back to the scan-and-weigh screen, where the refusal is shown under the code field.
    activity.getOnBackPressedDispatcher().onBackPressed();
    ScanWeighFragment shown = pickupShown();
    assertEquals(View.VISIBLE, shown.binding.tvQrCodeError.getVisibility());
    assertEquals("This bag has already been collected.", shown.binding.tvQrCodeError.getText().toString());
    // The refused code is not kept and the session stays at zero bags.
    assertNull(vm.scannedCode.getValue());
    assertEquals(0, vm.pickupSession.getValue().totalBags);
  }

  /**
   * The verify card opens the same screen in verification mode: its bags are submitted as CBWTF_VERIFICATION events
   * through the bag event sync (the tree has no caller of bags/verify).
   */
  @Test
  public void verificationModeSubmitsVerificationEvents() throws Exception {
    // The verify card opens the same screen; the collected bag is weighed at 4.0 kg and saved.
    ScanWeighFragment verify = scanAndSave(openPickup(true), COLLECTED, 4.0);
    // In this mode, the submit button carries the verify label.
    assertEquals(activity.getString(com.gallatro.mobile.R.string.verify), verify.binding.submitButton.getText().toString());
    verify.binding.submitButton.performClick();
    waitFor(() -> verify.getViewModel().pickupSession.getValue().totalBags == 0);
    assertEquals(List.of(COLLECTED + " CBWTF_VERIFICATION 4.0 SYNCED"), bagEvents());
  }
}
