package com.gallatro.mobile.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.gallatro.mobile.network.model.HcfRegistrationRequest;
import com.gallatro.mobile.network.model.HcfRegistrationResponse;
import com.gallatro.mobile.network.model.TermsResponse;
import com.google.gson.JsonParser;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.MobileApiServer;

/** Facility registration over HcfApi against the stand-in server: terms, document upload, register, refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HcfApiTest {
  private MobileApiServer server;
  private HcfApi api;

  @Before
  public void setUp() throws Exception {
    server = new MobileApiServer();
    server.start();
    RequestBody body = RequestBody.create("{\"username\":\"driver1\",\"password\":\"Driver#2024\"}",
        MediaType.get("application/json"));
    String token;
    try (Response response = new OkHttpClient().newCall(
        new Request.Builder().url(server.url() + "auth/login").post(body).build()).execute()) {
      token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("accessToken").getAsString();
    }
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
        chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
    api = new Retrofit.Builder().baseUrl(server.url()).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(HcfApi.class);
  }

  @After
  public void tearDown() throws Exception {
    server.shutdown();
  }

  @SuppressWarnings("unchecked")
  private static <T> T call(Function2<Object, Object, Object> block) throws Exception {
    return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
  }

  private static HcfRegistrationRequest request(String name, String ownership, String agreementUrl, String termsVersion) {
    // The model's order: name, address, pincode, state, contact phone, email, doctor.
    return new HcfRegistrationRequest(name, "1 Lake Road", "560001", "Karnataka", "+919876543210",
        "clinic@example.org", "Dr. Rao", null, null, true, 12, null, ownership, agreementUrl, true, termsVersion,
        12.97, 77.59, 9.5f, "DAILY", null, null, "CLINIC", "MR-1", 12);
  }

  private static int status(Function2<Object, Object, Object> block) throws Exception {
    try {
      call(block);
      fail("expected an HTTP error");
      return 0;
    } catch (HttpException e) {
      return e.code();
    }
  }

  @Test
  public void rentedFacilityRegistersWithUploadedAgreement() throws Exception {
    TermsResponse terms = call((s, c) -> api.getLatestTerms(null, (kotlin.coroutines.Continuation) c));
    assertEquals("2025-06-01", terms.getVersion());
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", "lease.pdf",
        RequestBody.create(new byte[] {'%', 'P', 'D', 'F'}, MediaType.get("application/pdf")));
    Map<String, String> uploaded = call((s, c) -> api.uploadRentAgreement(part, (kotlin.coroutines.Continuation) c));
    String url = uploaded.get("url");
    assertTrue(url.contains("/documents/hcf/"));
    HcfRegistrationResponse response = call((s, c) -> api.registerHcf(
        request("Lake Clinic", "RENTED", url, terms.getVersion()), (kotlin.coroutines.Continuation) c));
    assertEquals("PENDING_APPROVAL", response.getStatus());
    assertEquals(1, server.hcfRegistrations().size());
    assertEquals("Lake Clinic", server.hcfRegistrations().get(0).request().get("hcfName").getAsString());
  }

  @Test
  public void refusals() throws Exception {
    // Stale terms, rented premises without an agreement, a duplicate, a file that is neither PDF nor image.
    assertEquals(409, status((s, c) -> api.registerHcf(request("A", "OWNED", null, "1999-01-01"), (kotlin.coroutines.Continuation) c)));
    assertEquals(400, status((s, c) -> api.registerHcf(request("B", "RENTED", null, "2025-06-01"), (kotlin.coroutines.Continuation) c)));
    call((s, c) -> api.registerHcf(request("C", "OWNED", null, "2025-06-01"), (kotlin.coroutines.Continuation) c));
    assertEquals(409, status((s, c) -> api.registerHcf(request("C", "OWNED", null, "2025-06-01"), (kotlin.coroutines.Continuation) c)));
    MultipartBody.Part text = MultipartBody.Part.createFormData("file", "a.txt",
        RequestBody.create("hello", MediaType.get("text/plain")));
    assertEquals(415, status((s, c) -> api.uploadRentAgreement(text, (kotlin.coroutines.Continuation) c)));
    server.setTerms(java.util.List.of());
    assertEquals(404, status((s, c) -> api.getLatestTerms(null, (kotlin.coroutines.Continuation) c)));
  }
}
