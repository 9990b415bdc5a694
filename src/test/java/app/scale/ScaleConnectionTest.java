/*
 * Connects BluetoothScaleManager to a simulated BluetoothScale and watches its flows.
 * connectDevice is a suspend call that the test runs through runBlocking; once it returns, the
 * link is up and the scale's address is saved as the preferred one. Frames the scale sends are
 * parsed on the manager's side and show up in readingFlow and weightFlow, so the test polls until
 * a value arrives. Powering the scale off must move the manager to RECONNECTING and mark the last
 * reading stale.
 */
package app.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import app.location.PermissionHelper;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.BluetoothScale;

/** A paired scale as the app connects to it: frames on the socket become weights, a dropped link a reconnect. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScaleConnectionTest {
  private BluetoothScaleManager manager;
  private PreferredScaleStore store;

  @Before
  public void setUp() {
    Context context = RuntimeEnvironment.getApplication();
    store = new PreferredScaleStore(context.getSharedPreferences("scale_connection_test", Context.MODE_PRIVATE));
    manager = new BluetoothScaleManager(context, new PermissionHelper(context), store);
  }

  @After
  public void tearDown() {
    // Disconnecting after each test closes the link, so no reader or reconnect attempt keeps
    // running into the next test.
    await(manager::disconnect);
  }

  private static void await(Function1<Continuation<Object>, Object> call) {
    try {
      // The suspend call runs in place with runBlocking; an interruption is rethrown as
      // AssertionError, so callers need not declare it.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont));
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // The loop only waits; it never fails, and the asserts after each call report a value that
    // never arrived.
    long deadline = System.currentTimeMillis() + 5_000L;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
    }
  }

  @Test
  public void framesFromTheConnectedScaleBecomeTheWeightAndALostLinkReconnects() throws Exception {
    BluetoothScale scale = new BluetoothScale("00:11:22:33:44:55", "Field scale");
    // connectDevice returns only once the connection attempt is over, so the state can be checked
    // right after.
    await(cont -> manager.connectDevice(scale.device(), cont));
    assertEquals(ConnectionState.CONNECTED, manager.connectionStateFlow.getValue());
    assertEquals("Field scale", manager.deviceNameFlow.getValue());
    // A successful connect stores the address under preferred_scale_address in the manager's
    // preferences.
    assertEquals("00:11:22:33:44:55", store.prefs.getString("preferred_scale_address", null));

    // A settling frame, then a stable one.
    scale.sendReading(3.40, false);
    // Double.valueOf(...).equals compares without unboxing, so a reading with no weight yet is
    // simply unequal instead of throwing.
    waitFor(() -> Double.valueOf(3.40).equals(manager.readingFlow.getValue().weightKg));
    // A frame not flagged as stable gives a STABILIZING reading.
    assertEquals(ReadingState.STABILIZING, manager.readingFlow.getValue().state);
    scale.sendReading(12.5, true);
    waitFor(() -> Double.valueOf(12.5).equals(manager.readingFlow.getValue().weightKg));
    // weightFlow carries the weight once the frame is stable.
    assertEquals(12.5, manager.weightFlow.getValue(), 0.0);
    assertEquals(ReadingState.STABLE, manager.readingFlow.getValue().state);

    // Switching the scale off drops the socket, which the manager treats as a lost link.
    scale.powerOff();
    waitFor(() -> manager.connectionStateFlow.getValue() == ConnectionState.RECONNECTING);
    assertEquals(ConnectionState.RECONNECTING, manager.connectionStateFlow.getValue());
    assertEquals(ReadingState.STALE, manager.readingFlow.getValue().state);
    // When the link drops, the last reading becomes STALE and weightFlow goes back to null, so no
    // old weight can be used.
    assertNull(manager.weightFlow.getValue());
  }
}
