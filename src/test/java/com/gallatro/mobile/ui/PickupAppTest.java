/*
 * Base class for scan-and-weigh tests. openPickup sets a location fix, starts ML Kit's init
 * provider by hand, signs in, opens the pickup or verify card and connects a fake Bluetooth scale.
 * openScanner and scanAndSave then drive a capture: a scale reading, a QR frame, waiting for the
 * code and a GPS fix, and Save. scanAndSave uses the scale that openPickup creates, so openPickup
 * must run first. endMlKit clears ML Kit's static context after every test.
 */
package com.gallatro.mobile.ui;

import android.content.ContentProvider;
import android.content.pm.ProviderInfo;

import app.pickup.BagScanViewModel;
import app.pickup.LocationReady;
import app.scale.BluetoothScaleManager;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.scanner.QrScannerFragment;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.lang.reflect.Field;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.BluetoothScale;
import stubs.CameraFrame;
import stubs.FusedLocation;

/**
 * A signed-in driver on the scan-and-weigh screen with the scale connected and a GPS fix. Subclasses run with
 * {@code @Config(shadows = FusedLocation.ShadowLocationServices.class, instrumentedPackages =
 * {"com.google.android.gms.location", "com.google.android.libraries.barhopper"})}: ML Kit's bundled barcode decoder
 * then finds its native library inert and fails, as it cannot load on a JVM.
 */
public abstract class PickupAppTest extends SignedInAppTest {
  /**
   * QR payloads that subclasses feed to the scanner as bag labels; the tests use them verbatim.
   */
  protected static final String ACTIVE_YELLOW = "SCB2|nYx7al9OTTyisQ-ejXxrAQ|Y|C36dQYosT26x016afC9LEQ|7a470c69713a5f87";
  protected static final String ACTIVE_RED = "SCB2|nYx7al9OTTyisQ-ejXxrAg|R|C36dQYosT26x016afC9LEQ|752d2be1a2aa47f7";

  /**
   * Set by openPickup; it is null until then.
   */
  protected BluetoothScale scale;

  /** ML Kit keeps its context in a static; clear it as a new process would, so the next test's provider can start it. */
  @After
  public void endMlKit() throws ReflectiveOperationException {
    // Every field of type MlKitContext is cleared with set(null, null), which addresses static
    // fields.
    for (Field field : MlKitContext.class.getDeclaredFields()) {
      if (field.getType() == MlKitContext.class) {
        field.setAccessible(true);
        field.set(null, null);
      }
    }
  }

  /** Signs in with consent and permissions stored and opens the given home card's screen with the scale connected. */
  protected ScanWeighFragment openPickup(boolean verify) throws Exception {
    // Places the fake fused location at a fixed fix so the screen's GPS status can become ready.
    new FusedLocation().moveTo(12.97, 77.59, 6f);
    // What Android does at process start for the provider that ML Kit's AAR manifest contributes.
    ProviderInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveContentProvider("com.gallatro.mobile.mlkitinitprovider", 0);
    // Robolectric creates the provider class named in the resolved entry and calls create with its
    // info, which runs the provider's onCreate.
    Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
    HomeFragment home = openHome("driver1", "Driver#2024");
    (verify ? home.binding.cardVerify : home.binding.cardPickup).performClick();
    ScanWeighFragment pickup = pickupShown();
    // connectDevice is a suspend function, so it is called through runBlocking with the
    // continuation c, and openPickup returns only after the scale is connected.
    BluetoothScaleManager manager = (BluetoothScaleManager) pickup.getViewModel().scaleService;
    scale = new BluetoothScale("00:11:22:33:44:55", "Field scale");
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> manager.connectDevice(scale.device(), c));
    return pickup;
  }

  protected ScanWeighFragment pickupShown() throws InterruptedException {
    // binding is null until the fragment's view exists, so the test waits for both the fragment
    // and its binding.
    waitFor(() -> shown() instanceof ScanWeighFragment && ((ScanWeighFragment) shown()).binding != null);
    return (ScanWeighFragment) shown();
  }

  /** Capture on the scan-and-weigh screen: the scanner opens with its frame analyzer bound to the camera. */
  protected QrScannerFragment openScanner(ScanWeighFragment pickup) throws InterruptedException {
    pickup.binding.captureButton.performClick();
    // qrAnalyzer becomes non-null once the analyzer is bound to the camera, so analyze can be
    // called right after.
    waitFor(() -> shown() instanceof QrScannerFragment && ((QrScannerFragment) shown()).qrAnalyzer != null);
    return (QrScannerFragment) shown();
  }

  /** Puts kg on the scale, shows the label to the camera and saves the bag; back on the scan-and-weigh screen. */
  protected ScanWeighFragment scanAndSave(ScanWeighFragment pickup, String code, double kg) throws Exception {
    // The weight must have reached the view model, compared exactly with kg, before the scanner
    // opens, so the saved bag carries this weight.
    scale.sendReading(kg, true);
    BagScanViewModel vm = pickup.getViewModel();
    waitFor(() -> vm.getWeight().getValue().weightKg != null && vm.getWeight().getValue().weightKg == kg);
    QrScannerFragment scanner = openScanner(pickup);
    scanner.qrAnalyzer.analyze(CameraFrame.ofQrCode(code, 300));
    // Save is pressed only once the scanned code is recorded and the GPS status is LocationReady.
    waitFor(() -> code.equals(vm.scannedCode.getValue()) && vm.getGpsStatus().getValue() instanceof LocationReady);
    scanner.binding.btnSave.performClick();
    // The screen shown after saving is returned, and callers continue with that instance.
    return pickupShown();
  }
}
