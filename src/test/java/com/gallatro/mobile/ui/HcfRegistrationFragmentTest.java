/*
 * Registers a facility through the form reached from home's register card. It fills the text
 * fields, picks a facility type, ownership and service option, captures a fix from the
 * FusedLocation shadow, accepts the terms, uploads a rent agreement and submits. Documents is a
 * content provider under AUTHORITY that answers name, size and type queries for any path.
 * pickDocument answers the picker with one of its uris and serves bytes for it through the shadow
 * resolver. A text upload is refused first, to show that submit sends nothing without an accepted
 * document. A PDF upload then succeeds, and the request the server recorded is checked field by
 * field.
 */
package com.gallatro.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.pickup.SuccessResponse;
import app.pickup.TermsLoaded;

import com.gallatro.mobile.R;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.FusedLocation;

/**
 * Registering a facility from the home card: the form filled, the GPS fix captured, the terms read and accepted, the
 * rent agreement picked from the document sheet and uploaded, and the submit answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FusedLocation.ShadowLocationServices.class, instrumentedPackages = "com.google.android.gms.location")
public class HcfRegistrationFragmentTest extends SignedInAppTest {
  /**
   * pickDocument builds its uris from this authority and the test registers Documents under it.
   * Both must match for the resolver to reach the provider.
   */
  private static final String AUTHORITY = "com.gallatro.mobile.test.documents";

  /** The phone's documents: content://AUTHORITY/<name>, typed by the name's extension (contents: pickDocument). */
  public static final class Documents extends ContentProvider {
    /**
     * Returning true reports the provider as loaded.
     */
    @Override public boolean onCreate() { return true; }

    @Override public String getType(Uri uri) {
      // Only the last path segment decides the type: "lease.pdf" gives application/pdf, while
      // "notes.txt" or any other name gives text/plain.
      return uri.getLastPathSegment().endsWith(".pdf") ? "application/pdf" : "text/plain";
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // Always one row, with the last path segment as the display name and a size of 4, whatever
      // projection, selection or order was asked for. 4 matches the four bytes pickDocument
      // serves.
      MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
      cursor.addRow(new Object[] {uri.getLastPathSegment(), 4});
      return cursor;
    }

    /** No descriptor, so the length is unknown: a ParcelFileDescriptor cannot be closed on this JVM. */
    @Override public AssetFileDescriptor openAssetFile(Uri uri, String mode) { return null; }

    /**
     * The form never writes to documents, so these report nothing inserted, deleted or changed.
     */
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
  }

  /** Signed in with consent, tracking, permissions and onboarding stored, then the register card on home. */
  private HcfRegistrationFragment openRegistration() throws InterruptedException {
    openHome("driver1", "Driver#2024").binding.cardRegister.performClick();
    // binding is used right after this returns, so the wait also requires it to be non-null and
    // not just the fragment to be shown.
    waitFor(() -> shown() instanceof HcfRegistrationFragment && ((HcfRegistrationFragment) shown()).binding != null);
    return (HcfRegistrationFragment) shown();
  }

  /** The document sheet's PDF row, and the picker answering with the document named name. */
  private void pickDocument(HcfRegistrationFragment form, String name) {
    form.requireView().findViewById(R.id.btnUploadRentAgreement).performClick();
    // The upload button opens the document sheet as the most recent dialog, and the PDF row is
    // clicked inside it.
    Dialog sheet = ShadowDialog.getLatestDialog();
    sheet.findViewById(R.id.optionPdf).performClick();
    ShadowActivity shadow = Shadows.shadowOf(activity);
    // Tapping the PDF option starts an ACTION_OPEN_DOCUMENT picker for a result. Its intent is
    // kept so the same request can be answered.
    Intent picker = shadow.getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
    Uri document = Uri.parse("content://" + AUTHORITY + "/" + name);
    // openInputStream on this uri now returns these four bytes, which is what the form uploads.
    Shadows.shadowOf(activity.getContentResolver()).registerInputStreamSupplier(document,
        () -> new ByteArrayInputStream(new byte[] {'%', 'P', 'D', 'F'}));
    // Delivers RESULT_OK with the document uri as if the user had chosen it, and this starts the
    // upload.
    shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
  }

  @Test
  public void rentedClinicRegistersFromTheHomeCard() throws Exception {
    // The FusedLocation shadow will report latitude 12.97, longitude 77.59 and accuracy 6 m when
    // the form asks for a fix.
    new FusedLocation().moveTo(12.97, 77.59, 6f);
    // Must run before the form queries the picked uri, or the resolver finds no provider for
    // AUTHORITY.
    Robolectric.setupContentProvider(Documents.class, AUTHORITY);
    HcfRegistrationFragment form = openRegistration();
    TextView location = form.requireView().findViewById(R.id.locationStatus);
    TextView agreement = form.requireView().findViewById(R.id.rentAgreementStatus);

    form.binding.hcfNameInput.setText("Lake Clinic");
    form.binding.addressInput.setText("1 Lake Road");
    form.binding.pincodeInput.setText("560001");
    form.binding.stateInput.setText("Karnataka");
    form.binding.doctorNameInput.setText("Dr. Rao");
    form.binding.contactPhoneInput.setText("+919876543210");
    form.binding.emailInput.setText("clinic@example.org");
    AutoCompleteTextView facilityType = form.requireView().findViewById(R.id.facilityTypeInput);
    // The dropdown's second item, as a tap on it hands it to the list's click listener.
    assertEquals(activity.getString(R.string.facility_clinic), facilityType.getAdapter().getItem(1));
    // Calls the list's click listener at position 1, the clinic item checked above. The label
    // switching to the seated-facility text shows the form reacted to that type.
    facilityType.getOnItemClickListener().onItemClick(null, null, 1, 1);
    assertEquals(activity.getString(R.string.seated_facility), form.binding.facilityTypeLabel.getText().toString());
    // Rented ownership is sent as ownershipType RENTED. It is the case in which the form asks for
    // a rent agreement below.
    form.requireView().findViewById(R.id.rbRented).performClick();
    form.requireView().findViewById(R.id.rbDailyService).performClick();
    form.requireView().findViewById(R.id.btnCaptureLocation).performClick();
    waitFor(() -> location.getText().toString().startsWith("Location captured"));
    // The fix is shown to five decimals with the accuracy in whole metres: 12.97 becomes 12.97000
    // and 6f becomes ±6 m.
    assertEquals("Location captured: 12.97000, 77.59000 (±6 m)", location.getText().toString());

    // The terms, once loaded, are read and accepted from their dialog.
    waitFor(() -> form.getViewModel().submitResult.getValue() instanceof TermsLoaded);
    // The view-terms click waits until submitResult holds TermsLoaded, so the dialog has terms to
    // show.
    form.requireView().findViewById(R.id.btnViewTerms).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // The neutral button of the terms dialog is the accept action here, and it ticks the checkbox.
    waitFor(() -> form.binding.termsCheckbox.isChecked());
    assertTrue(form.binding.termsCheckbox.isChecked());

    // A text file is refused by the server: the screen says so and the submit sends nothing.
    pickDocument(form, "notes.txt");
    // The status starts with "Uploading" while the upload runs, so this wait ends on success or
    // failure alike.
    waitFor(() -> !agreement.getText().toString().startsWith("Uploading"));
    assertEquals("Upload failed. Try again", agreement.getText().toString());
    // Submit stays enabled after the failed upload. The refusal comes from the form's own check,
    // which shows the prompt in the agreement status and records no registration on the server.
    assertTrue(form.requireView().findViewById(R.id.btnSubmitRegistration).isEnabled());
    form.requireView().findViewById(R.id.btnSubmitRegistration).performClick();
    assertEquals("Upload the rent agreement", agreement.getText().toString());
    assertTrue(server.hcfRegistrations().isEmpty());

    pickDocument(form, "lease.pdf");
    // The status shows the document's display name, taken from Documents.query, once the upload is
    // accepted.
    waitFor(() -> "lease.pdf".equals(agreement.getText().toString()));
    assertEquals("lease.pdf", agreement.getText().toString());
    assertTrue(form.requireView().findViewById(R.id.btnSubmitRegistration).isEnabled());
    form.requireView().findViewById(R.id.btnSubmitRegistration).performClick();
    // formState becoming SuccessResponse marks the server's answer to the submit, and the success
    // dialog is then the latest one.
    waitFor(() -> form.getViewModel().formState.getValue() instanceof SuccessResponse);
    AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("The registration was submitted for approval.",
        ((TextView) done.findViewById(android.R.id.message)).getText().toString());

    JsonObject sent = server.hcfRegistrations().get(0).request();
    assertEquals("Lake Clinic", sent.get("hcfName").getAsString());
    assertEquals("RENTED", sent.get("ownershipType").getAsString());
    assertEquals("CLINIC", sent.get("facilityType").getAsString());
    // The registration must carry the url the server gave the uploaded document, which ties the
    // submit to the second, accepted upload.
    assertEquals(server.hcfDocuments().get(0).url(), sent.get("rentAgreementUrl").getAsString());
    assertEquals("lease.pdf", server.hcfDocuments().get(0).fileName());
    // 1e-9 tolerance absorbs floating-point rounding of the captured latitude.
    assertEquals(12.97, sent.get("latitude").getAsDouble(), 1e-9);
    // Confirming the success dialog goes back home.
    done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor(() -> nav.getCurrentDestination().getId() == R.id.homeFragment);
    assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
  }
}
