/*
 * Robolectric tests of the error-report path from end to end: ErrorReportingExceptionHandler,
 * ErrorReportQueue with its flush, and ErrorMapper. Each queue is built from the app's real
 * dependency graph after the API base-URL system property is set. That lets the same code talk
 * either to a local MobileApiServer, started fresh for every test, or to a closed loopback port. A
 * queue's state lives only in a shared-preferences file, so tests can seed it directly, and two
 * queues over one file see the same reports. Suspend calls are run to completion with runBlocking.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import app.di.ApplicationComponent;
import app.error.AppError;
import app.error.ErrorContext;
import app.error.ErrorMapper;

import com.gallatro.mobile.network.api.ErrorReportApi;
import com.gallatro.mobile.network.model.MobileErrorReportRequest;
import com.google.gson.Gson;

import hiltsupport.AppComponentSupplier;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Response;

import stubs.MobileApiServer;

/**
 * The error-report job: a crash is queued in the shared preferences and handed on, the flush sends
 * the queue to errors/mobile and keeps what was not accepted, and ErrorMapper turns server error
 * bodies and network failures into the app's messages. The API and Gson come from the app's own
 * component, pointed at the stand-in server or at a closed port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorReportQueueTest {
  /**
   * Nothing listens on loopback port 1, so a call here fails with a connection error. The last
   * test shows that error is a ConnectException. Tests use this address to mean the server is
   * down.
   */
  private static final String DOWN = "http://127.0.0.1:1/api/";

  private MobileApiServer server;

  /**
   * A new server for each test gives every test an empty errorReports list to count against.
   */
  @Before
  public void startServer() throws Exception {
    server = new MobileApiServer();
    server.start();
  }

  @After
  public void stopServer() throws Exception {
    // The base-URL property is process-wide. Clearing it keeps later tests from building their API
    // against this test's server.
    System.clearProperty("gallatro.api.baseUrl");
    server.shutdown();
  }

  /**
   * A queue over the app component's error-report API (pointed at the given base URL) and Gson. The
   * store is a plain preferences file: the app's encrypted one needs AndroidKeyStore, which
   * Robolectric does not have.
   */
  private static ErrorReportQueue queueAt(String baseUrl) {
    // The property is set before the component is built, so the API taken from that component just
    // below is created with this URL in effect.
    System.setProperty("gallatro.api.baseUrl", baseUrl);
    Application app = RuntimeEnvironment.getApplication();
    // Each call builds a new component. This is what lets one test hold a queue on the closed port
    // and another on the live server.
    ApplicationComponent component = (ApplicationComponent) new AppComponentSupplier(7, app).get();
    // Every queue uses the same file name, so a queue built later in a test sees the reports an
    // earlier one stored.
    return new ErrorReportQueue((ErrorReportApi) component.errorReportApi.get(),
        app.getSharedPreferences("error_reports_test", Context.MODE_PRIVATE), (Gson) component.gson.get());
  }

  /**
   * Runs the suspend flush on this thread and unboxes its Boolean. The tests show it is true only
   * when every queued report was accepted, and false when the send fails or a report is refused.
   */
  private static boolean flush(ErrorReportQueue queue) throws Exception {
    return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> ErrorReportQueueExtKt.flush(queue, cont));
  }

  /**
   * Every argument other than the title and the client report id is a constant or null, so reports
   * made here differ only in those two.
   */
  private static MobileErrorReportRequest report(String title, String id) {
    return new MobileErrorReportRequest(title, null, null, "APP-001", null, "TEST", "ERROR", "1.9 (10)", id, null);
  }

  @Test
  public void aCrashIsQueuedHandedOnAndSentByTheFlushOnceTheServerIsUp() throws Exception {
    // The queue points at the closed port, so any send the handler starts fails and the report
    // stays queued.
    ErrorReportQueue down = queueAt(DOWN);
    AtomicReference<Throwable> handedOn = new AtomicReference<>();
    // The lambda takes the place of the next handler in the chain. Recording what it receives
    // shows that the crash is passed on after it is queued.
    ErrorReportingExceptionHandler handler = new ErrorReportingExceptionHandler((thread, e) -> handedOn.set(e), down);
    IllegalStateException crash = new IllegalStateException("boom");

    handler.uncaughtException(Thread.currentThread(), crash);

    // assertSame requires the very same throwable to be passed on, not a wrapper or a copy.
    assertSame(crash, handedOn.get());
    // Queueing, and any flush it starts, may finish on another thread. The loop polls every 20 ms
    // for up to five seconds until a report is stored and no flush is running.
    long until = System.currentTimeMillis() + 5_000;
    while ((down.getQueuedReports().isEmpty() || down.isFlushing.get()) && System.currentTimeMillis() < until) {
      Thread.sleep(20);
    }
    List<MobileErrorReportRequest> queued = ErrorReportQueueExtKt.pendingReports(down);
    assertEquals(1, queued.size());
    // The title is the category, a colon, then a fixed phrase ending in the exception's simple
    // class name. The exception's message appears in the stack trace instead.
    assertEquals("MOBILE_APP_CRASH: Unhandled mobile crash: IllegalStateException", queued.get(0).getTitle());
    assertTrue(queued.get(0).getStackTrace().contains("boom"));

    // Server down: the flush fails and the report stays in the store.
    assertFalse(flush(down));
    assertEquals(1, down.getQueuedReports().size());

    // Server up: a queue over the same preferences sends it and drops it.
    ErrorReportQueue up = queueAt(server.url());
    assertTrue(flush(up));
    assertTrue(up.getQueuedReports().isEmpty());
    assertEquals(1, server.errorReports().size());
    // Matching client report ids show that the server received the report stored by the first
    // queue, not a new one made by the second.
    assertEquals(queued.get(0).getClientReportId(), server.errorReports().get(0).clientReportId());
  }

  @Test
  public void theFlushDropsEachAcceptedReportAndKeepsTheRejectedOneAndThoseAfterIt() throws Exception {
    ErrorReportQueue up = queueAt(server.url());
    // Writing the JSON straight to the queue's key seeds the store without going through
    // submitReport and its trimming and repeat rules.
    up.preferences.edit().putString("mobile_error_report_queue_v2",
        up.gson.toJson(List.of(report("first", "r1"), report(" ", "r2"), report("third", "r3")))).commit();

    // The blank title is refused (400), so the flush stops there.
    assertFalse(flush(up));

    // Sending goes in queue order and stops at the first refusal, so r3 is never tried even though
    // its title is valid.
    assertEquals(1, server.errorReports().size());
    assertEquals("r1", server.errorReports().get(0).clientReportId());
    List<MobileErrorReportRequest> left = ErrorReportQueueExtKt.pendingReports(up);
    assertEquals(2, left.size());
    // The refused report stays at the head, ahead of the untried one, so a later flush would meet
    // it first again.
    assertEquals("r2", left.get(0).getClientReportId());
    assertEquals("r3", left.get(1).getClientReportId());
  }

  /**
   * Runs submitReport to completion with a fixed category and screen name. Those two strings
   * become the report title, as asserted below.
   */
  private static void submit(ErrorReportQueue queue, AppError error, Throwable cause) throws Exception {
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> queue.submitReport(error, cause, "SCAN", "ScanWeighFragment", cont));
  }

  /**
   * While the server is down the queue keeps only the newest 20 reports, the same error is not queued again
   * within ten minutes, secrets are redacted, and errors that are not reportable are never queued.
   */
  @Test
  public void theQueueKeepsTheNewestTwentyAndSkipsRepeatsAndUnreportableErrors() throws Exception {
    // The queue points at the closed port, so nothing submitted here can be sent and the queue can
    // only grow or be trimmed.
    ErrorReportQueue down = queueAt(DOWN);
    List<MobileErrorReportRequest> old = new java.util.ArrayList<>();
    // The store is filled to its limit of 20 before the first submission.
    for (int i = 0; i < 20; i++) {
      old.add(report("old " + i, "old" + i));
    }
    down.preferences.edit().putString("mobile_error_report_queue_v2", down.gson.toJson(old)).commit();
    // This error passes false then true in the two flag positions, unlike the APP-043 error below,
    // and it is the one that gets queued. Its last argument carries the token and bearer values
    // that must not reach the message.
    AppError error = new AppError("APP-042", "Scan failed", false, true, null, "token=abc123 Bearer xyz.789");
    IllegalStateException cause = new IllegalStateException("bad frame");

    submit(down, error, cause);
    List<MobileErrorReportRequest> queued = ErrorReportQueueExtKt.pendingReports(down);
    // Adding one report to a full queue of 20 makes 21, so the oldest (old0) is dropped, old1
    // moves to the front, and the new report sits at index 19.
    assertEquals(20, queued.size());
    assertEquals("old1", queued.get(0).getClientReportId());
    MobileErrorReportRequest newest = queued.get(19);
    // The title comes from the category and screen passed to submitReport, not from the AppError's
    // own text.
    assertEquals("SCAN: ScanWeighFragment", newest.getTitle());
    // Only the absence of the two values is checked; the test does not pin down what replaces
    // them.
    assertFalse(newest.getMessage().contains("abc123"));
    assertFalse(newest.getMessage().contains("xyz.789"));

    // The same error again, straight away and so inside the repeat window, must not add a second
    // copy.
    submit(down, error, cause);
    // An error with the opposite flags is not reportable, so it is never queued, whatever the
    // window.
    submit(down, new AppError("APP-043", "Offline", true, false, null, null), cause);
    List<MobileErrorReportRequest> after = ErrorReportQueueExtKt.pendingReports(down);
    assertEquals(20, after.size());
    // The size is still 20 and the last id is unchanged, so neither later submit added a report
    // and nothing more was trimmed.
    assertEquals(newest.getClientReportId(), after.get(19).getClientReportId());
  }

  @Test
  public void serverErrorBodiesAndNetworkFailuresMapToTheAppsMessages() throws Exception {
    // An HTTP error body: the server's code (upper-cased) and message are kept.
    Response<Object> notFound = Response.error(404, ResponseBody.create(
        "{\"errorCode\":\"qr_not_found\",\"message\":\"This QR code is not registered\"}", MediaType.get("application/json")));
    // fromThrowable reads the JSON error body from the response wrapped in the HttpException.
    AppError http = ErrorMapper.fromThrowable(new HttpException(notFound), ErrorContext.GENERAL);
    assertEquals("QR_NOT_FOUND", http.code);
    assertEquals("This QR code is not registered", http.message);
    // A 404 that carries a server error code is not offered as retryable.
    assertFalse(http.retryable);

    // A message that looks internal is not shown; the status supplies code and text.
    AppError hidden = ErrorMapper.fromResponse(500, "{\"message\":\"NullPointerException at line 3\"}", ErrorContext.GENERAL);
    assertEquals("API-500", hidden.code);
    assertEquals("The service could not complete the request. Try again", hidden.message);
    // A 500 is both retryable and reportable, unlike the 404 and the offline case below.
    assertTrue(hidden.retryable && hidden.reportable);

    // 401 reads as wrong credentials on login and as an expired session elsewhere.
    assertEquals("The username or password is incorrect", ErrorMapper.fromResponse(401, null, ErrorContext.LOGIN).message);
    assertEquals("Your session has expired. Log in again", ErrorMapper.fromResponse(401, null, ErrorContext.GENERAL).message);

    // A real call to a closed port fails with a connection error: no internet.
    ErrorReportQueue down = queueAt(DOWN);
    try {
      // The Retrofit API is called directly, outside the queue, so the raw exception reaches the
      // catch.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> down.api.reportMobileError(report("x", "r9"), cont));
      // fail throws an AssertionError, which is an Error rather than an Exception, so the catch
      // below does not swallow it.
      fail("the call to a closed port succeeded");
    } catch (Exception e) {
      // runBlocking rethrows the call's own exception, so the catch sees the ConnectException
      // itself and not a wrapper.
      assertTrue(e instanceof java.net.ConnectException);
      AppError offline = ErrorMapper.fromThrowable(e, ErrorContext.GENERAL);
      assertEquals("NET-001", offline.code);
      assertEquals("No internet connection. Check mobile data or Wi-Fi and try again", offline.message);
      assertTrue(offline.retryable);
      // A network failure is retryable but not reportable, which by the previous test means it
      // never enters the report queue.
      assertFalse(offline.reportable);
    }

    // Any other IOException: the connection was interrupted.
    AppError interrupted = ErrorMapper.fromThrowable(new java.io.IOException("reset"), ErrorContext.GENERAL);
    // NET-004 rather than NET-001 tells a connection that dropped apart from having no connection
    // at all.
    assertEquals("NET-004", interrupted.code);
    assertEquals("The connection was interrupted. Try again", interrupted.message);
  }
}
