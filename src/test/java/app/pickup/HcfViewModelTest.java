/*
 * Registers a facility through HcfRegistrationFragment's real form logic, without running the
 * fragment lifecycle. The test inflates and binds the layout itself and puts a real HcfViewModel
 * into the fragment by reflection. It fills the form as the handlers would: it sets the text
 * fields, calls ToggleListener and RadioGroupListener directly and pushes the captured location
 * and upload state into the view model. HcfRegistrationClickListener then submits the form.
 * Requests go to a local MobileApiServer. Results are read from the view model's submitResult
 * state (terms) and formState state (registration), and from the registrations the server
 * recorded.
 */
package app.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;

import app.databinding.HcfRegistrationBinding;
import app.error.ErrorMapper;
import app.location.ErrorReportQueue;
import app.location.LocationFetcher;
import app.secure.SessionStateHolder;
import app.session.HcfRepository;
import app.ui.handlers.HcfRegistrationClickListener;
import app.ui.handlers.RadioGroupListener;
import app.ui.handlers.ToggleListener;

import com.gallatro.mobile.R;
import com.gallatro.mobile.network.api.ErrorReportApi;
import com.gallatro.mobile.network.api.HcfApi;
import com.gallatro.mobile.ui.HcfRegistrationFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

import stubs.MobileApiServer;

/**
 * Facility registration as the form joins it: HcfViewModel loads the terms from the stand-in
 * server, the form's handlers fill the draft, and the submit click runs HcfRegistrationJob.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HcfViewModelTest {
  private MobileApiServer server;
  private HcfApi api;
  private HcfViewModel viewModel;
  private HcfRegistrationFragment fragment;
  private HcfRegistrationBinding binding;

  @Before
  public void setUp() throws Exception {
    server = new MobileApiServer();
    server.start();
    Retrofit retrofit = server.signedInRetrofit("driver1", "Driver#2024");
    api = retrofit.create(HcfApi.class);
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("hcf", Context.MODE_PRIVATE);
    ErrorMapper mapper = new ErrorMapper();
    // Building the view model starts the terms load, which is why each test first waits for
    // TermsLoaded in submitResult.
    viewModel = new HcfViewModel(new SavedStateHandle(), app,
        new HcfRepository(null, api, mapper, Dispatchers.getIO()), new LocationFetcher(app),
        new SessionStateHolder(prefs), mapper,
        new ErrorReportQueue(retrofit.create(ErrorReportApi.class), prefs, new Gson()));

    // The form as the fragment builds it, without the Hilt host: its layout bound, and the view
    // model put where getViewModel() keeps it.
    fragment = new HcfRegistrationFragment();
    // The layout is inflated against the app theme so that its themed attributes resolve without
    // an activity.
    View root = LayoutInflater.from(new ContextThemeWrapper(app, R.style.Theme_Gallatro))
        .inflate(R.layout.fragment_hcf_registration, null, false);
    binding = HcfRegistrationBinding.bind(root);
    // The fragment's handlers and validators read the views through this binding, so it must be
    // set before any listener runs.
    fragment.binding = binding;
    // The fragment's viewModel field cannot be set directly from here, so it is set by reflection;
    // without it every handler below would find no view model.
    Field field = HcfRegistrationFragment.class.getDeclaredField("viewModel");
    field.setAccessible(true);
    field.set(fragment, viewModel);
  }

  @After
  public void tearDown() throws Exception {
    server.shutdown();
  }

  private static void await(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue("state not reached in time", condition.getAsBoolean());
  }

  private void fillForm(String name) {
    binding.hcfNameInput.setText(name);
    binding.addressInput.setText("1 Lake Road");
    binding.pincodeInput.setText("560001");
    binding.stateInput.setText("Karnataka");
    binding.doctorNameInput.setText("Dr. Rao");
    binding.contactPhoneInput.setText("+919876543210");
    binding.emailInput.setText("clinic@example.org");
    // The facility type is set on the fragment directly, without going through its selection
    // widget.
    fragment.facilityType = "CLINIC";
    // CapturedState carries latitude, longitude and accuracy; without it validateLocation refuses
    // the form.
    viewModel.mutableProfile.setValue(new CapturedState(12.97, 77.59, 9.5f));
    // Index 1 of ToggleListener is the terms checkbox; the request later carries termsAccepted as
    // true.
    new ToggleListener(1, fragment).onCheckedChanged(binding.termsCheckbox, true);
    // Index 1 of RadioGroupListener is the collection service group; rbDailyService is sent as
    // DAILY.
    new RadioGroupListener(fragment, 1).onCheckedChanged(null, R.id.rbDailyService);
  }

  @SuppressWarnings("unchecked")
  private String uploadAgreement() throws Exception {
    // The body is only the four bytes of a PDF header, which is enough for the server to accept
    // the upload and return a URL.
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", "lease.pdf",
        RequestBody.create(new byte[] {'%', 'P', 'D', 'F'}, MediaType.get("application/pdf")));
    // The upload API is a suspend call, so it runs in place with runBlocking; its result is a map
    // whose url entry the registration must echo.
    Map<String, String> uploaded = (Map<String, String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, c) -> api.uploadRentAgreement(part, (kotlin.coroutines.Continuation) c));
    // What the fragment does with a finished upload.
    viewModel.mutableLocation.setValue(new UploadedState(uploaded.get("url"), "lease.pdf"));
    // Returning the URL lets the caller check that the registration request carries exactly this
    // value.
    return uploaded.get("url");
  }

  @Test
  public void rentedFacilityRegistersWithAcceptedTermsAndUploadedAgreement() throws Exception {
    await(() -> viewModel.submitResult.getValue() instanceof TermsLoaded);
    fillForm("Lake Clinic");
    // Index 0 of RadioGroupListener is the ownership group; choosing rbRented shows the agreement
    // section and makes the upload required.
    new RadioGroupListener(fragment, 0).onCheckedChanged(null, R.id.rbRented);
    assertEquals(View.VISIBLE, binding.rentAgreementLayout.getVisibility());
    String url = uploadAgreement();

    // Index 2 of HcfRegistrationClickListener is the submit action: it validates the form and, if
    // every check passes, starts the registration.
    new HcfRegistrationClickListener(fragment, 2).onClick(null);
    await(() -> viewModel.formState.getValue() instanceof SuccessResponse);

    assertEquals("PENDING_APPROVAL", ((SuccessResponse) viewModel.formState.getValue()).response.getStatus());
    assertEquals(1, server.hcfRegistrations().size());
    JsonObject sent = server.hcfRegistrations().get(0).request();
    assertEquals("Lake Clinic", sent.get("hcfName").getAsString());
    // The chosen radio buttons and checkbox reach the request as the strings RENTED, DAILY and
    // true.
    assertEquals("RENTED", sent.get("ownershipType").getAsString());
    assertEquals(url, sent.get("rentAgreementUrl").getAsString());
    assertEquals("DAILY", sent.get("collectionServiceType").getAsString());
    assertEquals("CLINIC", sent.get("facilityType").getAsString());
    assertTrue(sent.get("termsAccepted").getAsBoolean());
  }

  @Test
  public void serverRefusalEndsInTheErrorState() throws Exception {
    await(() -> viewModel.submitResult.getValue() instanceof TermsLoaded);
    fillForm("Twice Clinic");
    new HcfRegistrationClickListener(fragment, 2).onClick(null);
    await(() -> viewModel.formState.getValue() instanceof SuccessResponse);
    // The same facility again: the server refuses it as a duplicate.
    new HcfRegistrationClickListener(fragment, 2).onClick(null);
    await(() -> viewModel.formState.getValue() instanceof SubmitError);
    assertFalse(((SubmitError) viewModel.formState.getValue()).message.isEmpty());
    // Only the first registration was recorded, so the refused one left no entry.
    assertEquals(1, server.hcfRegistrations().size());
  }

  @Test
  public void termsThatCannotLoadEndInTermsError() throws Exception {
    // With an empty terms list on the server, the load started by the click with index 0 ends in
    // TermsError rather than TermsLoaded.
    server.setTerms(java.util.List.of());
    new HcfRegistrationClickListener(fragment, 0).onClick(null);
    await(() -> viewModel.submitResult.getValue() instanceof TermsError);
  }

  @Test
  public void formRules() throws Exception {
    await(() -> viewModel.submitResult.getValue() instanceof TermsLoaded);
    fillForm("Rules Clinic");
    // The filled form passes every check, so each refusal below comes from the single field that
    // was changed.
    assertTrue(fragment.validateFields());

    // Pincode: six digits; e-mail: well formed; phone: 10 to 13 digits; code: optional, upper case.
    binding.pincodeInput.setText("56001");
    // A five-digit pincode fails; six digits pass.
    assertFalse(fragment.validateSecondInput());
    binding.pincodeInput.setText("560001");
    binding.emailInput.setText("clinic@");
    // An e-mail with nothing after the at sign is refused.
    assertFalse(fragment.validateThirdInput());
    binding.emailInput.setText("clinic@example.org");
    binding.contactPhoneInput.setText("12345");
    // A five-digit phone number is shorter than the allowed 10 to 13 digits.
    assertFalse(fragment.validateFields());
    binding.contactPhoneInput.setText("+919876543210");
    binding.codeInput.setText("");
    // An empty code passes because the field is optional; lower-case ab fails, and HCF-42 with its
    // hyphen passes.
    assertTrue(fragment.validateCodeInput());
    binding.codeInput.setText("ab");
    assertFalse(fragment.validateCodeInput());
    binding.codeInput.setText("HCF-42");
    assertTrue(fragment.validateCodeInput());
    binding.hcfNameInput.setText(" ");
    // A name of only spaces is treated as empty.
    assertFalse(fragment.validateFirstInput());
    binding.hcfNameInput.setText("Rules Clinic");

    // Bedded needs a bed count of at least one; switching it off empties the field.
    new ToggleListener(0, fragment).onCheckedChanged(null, true);
    binding.bedsInput.setText("0");
    assertFalse(fragment.validateBeds());
    binding.bedsInput.setText("12");
    assertTrue(fragment.validateBeds());
    new ToggleListener(0, fragment).onCheckedChanged(null, false);
    // Switching bedded off clears the count, and an empty count is then valid.
    assertEquals("", binding.bedsInput.getText().toString());
    assertTrue(fragment.validateBeds());

    // Rented premises need the uploaded agreement; going back to owned drops it.
    new RadioGroupListener(fragment, 0).onCheckedChanged(null, R.id.rbRented);
    // Rented premises with no upload in the view model fail validatePremises until an agreement is
    // uploaded.
    assertFalse(fragment.validatePremises());
    uploadAgreement();
    assertTrue(fragment.validatePremises());
    // NO_ID clears the ownership choice, and the upload state in the view model goes back to
    // UploadIdle, so an earlier agreement is not sent.
    new RadioGroupListener(fragment, 0).onCheckedChanged(null, android.view.View.NO_ID);
    assertTrue(viewModel.location.getValue() instanceof UploadIdle);

    // A location that was not captured blocks the submit, and so does a rented facility without
    // its agreement: nothing reaches the server.
    viewModel.mutableProfile.setValue(ProfileIdle.INSTANCE);
    assertFalse(fragment.validateLocation());
    new HcfRegistrationClickListener(fragment, 2).onClick(null);
    assertTrue(server.hcfRegistrations().isEmpty());
  }
}
