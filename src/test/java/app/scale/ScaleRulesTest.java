/*
 * Exercises BluetoothScaleManager's reading rules under Robolectric, with a fresh manager and
 * PreferredScaleStore for each test. Tests feed samples through addWeightSample or set the
 * manager's flows directly, then read readingFlow, weightFlow, errorFlow and connectionStateFlow
 * back. WeightWatchdog and AutoReconnectLoop are suspend loops run on a separate thread through
 * await. Each loop is tied to the generation it was started with, so a test ends one by bumping
 * connectionGeneration or by changing the connection state. ScaleDisconnectHandler is driven the
 * same way for unpairing and for Bluetooth being switched off.
 */
package app.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.SystemClock;

import app.location.PermissionHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scale's rules: when a weight counts as stable, when it goes stale, the reconnect back-off, link loss. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScaleRulesTest {
  private BluetoothScaleManager manager;
  private PreferredScaleStore store;

  @Before
  public void setUp() {
    Context context = RuntimeEnvironment.getApplication();
    // The same store is handed to the manager, so a test can change it through clearPreferredScale
    // or savePreferredScale and see the manager's loops react.
    store = new PreferredScaleStore(context.getSharedPreferences("scale_test", Context.MODE_PRIVATE));
    manager = new BluetoothScaleManager(context, new PermissionHelper(context), store);
  }

  /**
   * Bridges a Kotlin suspend function into blocking Java. runBlocking supplies a continuation, the
   * call runs with it, and the calling thread waits until the coroutine finishes. The checked
   * InterruptedException from runBlocking is rethrown as an AssertionError, so lambdas passed to
   * Thread need no throws clause.
   */
  private static void await(Function1<Continuation<Object>, Object> call) {
    try {
      // The continuation is cast unchecked; its result is discarded because callers only need the
      // call to complete.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont));
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void frameWithoutPrefixIsStableOnlyOnceThreeSamplesSettle() {
    // Samples without a stability prefix need three in a row within a small spread. Here 5.00,
    // 5.01 and 5.02 span 0.02 kg, and only the third sample turns STABILIZING into STABLE and
    // publishes 5.02 as the weight.
    manager.addWeightSample(new ParsedMeasurement(5.00, StabilityState.UNKNOWN));
    assertEquals(ReadingState.STABILIZING, manager.readingFlow.getValue().state);
    manager.addWeightSample(new ParsedMeasurement(5.01, StabilityState.UNKNOWN));
    assertEquals(ReadingState.STABILIZING, manager.readingFlow.getValue().state);
    manager.addWeightSample(new ParsedMeasurement(5.02, StabilityState.UNKNOWN));
    assertEquals(ReadingState.STABLE, manager.readingFlow.getValue().state);
    assertEquals(5.02, manager.weightFlow.getValue(), 0.0);
    assertTrue(manager.readingFlow.getValue().isStableReading());
    // A jump beyond 0.02 kg unsettles it again.
    manager.addWeightSample(new ParsedMeasurement(5.20, StabilityState.UNKNOWN));
    assertEquals(ReadingState.STABILIZING, manager.readingFlow.getValue().state);
  }

  @Test
  public void prefixedFrameDecidesStabilityByItself() {
    // A STABLE-prefixed sample is accepted at once, without waiting for three samples, while
    // UNSTABLE ones hold the state at STABILIZING however steady the number is.
    manager.addWeightSample(new ParsedMeasurement(2.5, StabilityState.STABLE));
    assertEquals(ReadingState.STABLE, manager.readingFlow.getValue().state);
    manager.addWeightSample(new ParsedMeasurement(2.5, StabilityState.UNSTABLE));
    manager.addWeightSample(new ParsedMeasurement(2.5, StabilityState.UNSTABLE));
    assertEquals(ReadingState.STABILIZING, manager.readingFlow.getValue().state);
    // A stable empty scale is no stable reading.
    manager.addWeightSample(new ParsedMeasurement(0.0, StabilityState.STABLE));
    assertFalse(manager.readingFlow.getValue().isStableReading());
  }

  @Test
  public void watchdogFlagsStaleWeightOnceTenSecondsPass() throws Exception {
    // Bumping the generation first gives the watchdog a generation of its own; the later bump
    // tells it that it has been replaced.
    long generation = manager.connectionGeneration.incrementAndGet();
    manager.connectionStateFlow.setValue(ConnectionState.CONNECTED);
    long now = SystemClock.elapsedRealtime();
    // The last reading is exactly 10 000 ms older than the now handed to the watchdog, which is
    // the boundary at which it must flag the weight as stale.
    manager.readingFlow.setValue(new ScaleReading(4.0, ReadingState.STABLE, now - 10_000L));
    WeightWatchdog watchdog = new WeightWatchdog(manager, generation, now);
    Thread running = new Thread(() -> await(watchdog::invoke));
    running.start();
    long deadline = System.currentTimeMillis() + 5_000L;
    // Polls for up to 5 s in 50 ms steps instead of sleeping a fixed time, so the test waits only
    // as long as the watchdog needs.
    while (manager.readingFlow.getValue().state != ReadingState.STALE && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
    }
    // A newer generation ends the watchdog at its next check.
    manager.connectionGeneration.incrementAndGet();
    running.join(5_000L);
    assertFalse(running.isAlive());
    ScaleReading reading = manager.readingFlow.getValue();
    assertEquals(ReadingState.STALE, reading.state);
    assertEquals(4.0, reading.weightKg, 0.0);
    // Staleness keeps the last weight of 4.0 but changes the state to STALE and raises error
    // BT-007.
    assertEquals("BT-007", manager.errorFlow.getValue().code);
  }

  @Test
  public void watchdogLeavesFreshWeightAlone() throws Exception {
    long generation = manager.connectionGeneration.incrementAndGet();
    manager.connectionStateFlow.setValue(ConnectionState.CONNECTED);
    long now = SystemClock.elapsedRealtime();
    // At 9 000 ms the reading is still under the 10 s limit when the watchdog starts.
    manager.readingFlow.setValue(new ScaleReading(4.0, ReadingState.STABLE, now - 9_000L));
    Thread running = new Thread(() -> await(new WeightWatchdog(manager, generation, now)::invoke));
    running.start();
    Thread.sleep(1_500L);
    // Leaving CONNECTED is the other way the watchdog loop ends; the 1.5 s sleep lets it run for a
    // while before that happens.
    manager.connectionStateFlow.setValue(ConnectionState.DISCONNECTED);
    running.join(5_000L);
    assertFalse(running.isAlive());
    assertEquals(ReadingState.STABLE, manager.readingFlow.getValue().state);
    assertNull(manager.errorFlow.getValue());
  }

  @Test
  public void reconnectLoopWaitsTheFirstBackoffAndStopsForANewerGeneration() throws Exception {
    // Robolectric's default adapter returns a BluetoothDevice for any well-formed address, so no
    // real device is involved.
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    long generation = manager.connectionGeneration.incrementAndGet();
    AutoReconnectLoop loop = new AutoReconnectLoop(manager, generation, device);
    long started = System.currentTimeMillis();
    Thread running = new Thread(() -> await(loop::invoke));
    running.start();
    // The generation is replaced 200 ms in, inside the first back-off delay, so after waiting the
    // loop must see that it is outdated and stop without connecting.
    Thread.sleep(200L);
    manager.connectionGeneration.incrementAndGet();
    running.join(5_000L);
    assertFalse(running.isAlive());
    // The elapsed time shows that the loop waited out the whole first delay before it checked its
    // generation.
    assertTrue(System.currentTimeMillis() - started >= ReconnectBackoff.delaysMs[0]);
    // No connection was tried for the replaced generation.
    assertEquals(ConnectionState.DISCONNECTED, manager.connectionStateFlow.getValue());
  }

  @Test
  public void reconnectLoopDoesNotRunWithAutoReconnectOff() {
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    // With no preferred scale saved, auto-reconnect is off and the loop returns before the first
    // back-off delay has passed.
    store.clearPreferredScale();
    long started = System.currentTimeMillis();
    await(new AutoReconnectLoop(manager, manager.connectionGeneration.incrementAndGet(), device)::invoke);
    assertTrue(System.currentTimeMillis() - started < ReconnectBackoff.delaysMs[0]);
  }

  @Test
  public void unpairingTheSavedScaleForgetsIt() {
    store.savePreferredScale("00:11:22:33:44:55", "Scale");
    manager.weightFlow.setValue(3.0);
    // Unpairing removes the saved address, turns off the auto-reconnect flag, marks the disconnect
    // as the user's, clears the weight and reports BT-005.
    await(new ScaleDisconnectHandler(manager)::onPairingRemoved);
    assertNull(store.prefs.getString("preferred_scale_address", null));
    assertFalse(store.prefs.getBoolean("preferred_scale_auto_reconnect", true));
    assertTrue(manager.userDisconnected);
    assertNull(manager.weightFlow.getValue());
    assertEquals("BT-005", manager.errorFlow.getValue().code);
    assertEquals(ConnectionState.DISCONNECTED, manager.connectionStateFlow.getValue());
  }

  @Test
  public void bluetoothOffDropsTheLinkUnlessTheUserAlreadyDisconnected() {
    // The first call starts from CONNECTED with userDisconnected still unset.
    manager.connectionStateFlow.setValue(ConnectionState.CONNECTED);
    long generation = manager.connectionGeneration.get();
    await(new ScaleDisconnectHandler(manager)::onBluetoothDisabled);
    // The generation must rise so that any watchdog or reconnect loop belonging to the old link
    // stops.
    assertTrue(manager.connectionGeneration.get() > generation);
    assertEquals(ReadingState.NO_DATA, manager.readingFlow.getValue().state);
    assertEquals("BT-002", manager.errorFlow.getValue().code);

    manager.errorFlow.setValue(null);
    // Once the user has disconnected, Bluetooth going off raises no error.
    manager.userDisconnected = true;
    await(new ScaleDisconnectHandler(manager)::onBluetoothDisabled);
    assertNull(manager.errorFlow.getValue());
  }
}
