/*
 * Drives UpdateManager under Robolectric with an unconfined coroutine scope and a ProfileState
 * kept in a field, so each state the manager publishes is written into that field for the
 * assertions to read. Every manifest comes from ReleaseApks for the same APK bytes and differs
 * only in version code and minimum SDK. step runs one startDownload pass, and download finds the
 * DownloadManager request through the id the manager saved in its preferences, so a test can move
 * that request through the states the system would report. The tests cover which releases are
 * offered, the download's states, the file checks, the manifest cache and the install intent's
 * preconditions.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;
import java.nio.file.Files;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import stubs.MobileApiServer;

/** The direct-download updater's rules: version comparison, the download's state transitions, the APK checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ReleaseApks.PendingDownloads.class)
public class UpdateManagerTest {
  /**
   * ReleaseApks.release derives the manifest's size and checksum from these bytes, so a file with
   * any byte changed still matches the size but fails the checksum.
   */
  private static final byte[] APK = {'P', 'K', 3, 4, 5, 6, 7, 8};

  private Application app;
  /**
   * The setter lambda in setUp replaces this field, and a test may reset it to a fresh
   * ProfileState so that a later read shows only what came after the reset.
   */
  private ProfileState state = new ProfileState();
  private UpdateManager manager;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // The unconfined dispatcher starts the manager's coroutines on the calling thread instead of a
    // worker. The setter returns Unit.INSTANCE because a Kotlin function type ending in Unit must
    // return it when implemented from Java.
    manager = new UpdateManager(app, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
        () -> state, s -> {
          state = s;
          return Unit.INSTANCE;
        });
  }

  /**
   * Keeps everything ReleaseApks gives except versionCode and minSdk, so the version name stays
   * "1.10" even when a test builds version 10 or 12.
   */
  private ReleaseManifest release(int versionCode, int minSdk) {
    ReleaseManifest r = ReleaseApks.release(APK);
    return new ReleaseManifest(versionCode, r.versionName, r.downloadUrl, r.sha256, r.sizeBytes, minSdk, r.notes);
  }

  /**
   * startDownload is a suspend function, so it is called in its static form with the manager first
   * and runBlocking's continuation last; the tests expect its Boolean to be false only after
   * DownloadManager reports a failure.
   */
  private boolean step(ReleaseManifest release) throws InterruptedException {
    return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> UpdateManager.startDownload(manager, release, (Continuation) cont));
  }

  /**
   * A missing "download_id" reads as -1; the id then picks the matching request out of
   * Robolectric's shadow DownloadManager so its status and byte counts can be set.
   */
  private ShadowDownloadManager.ShadowRequest download() {
    long id = manager.prefs.getLong("download_id", -1);
    ShadowDownloadManager downloads = Shadows.shadowOf(manager.downloadManager);
    return Shadows.shadowOf(downloads.getRequest(id));
  }

  @Test
  public void aReleaseIsOfferedOnlyWhenNewerThanTheInstalledAppAndRunnableHere() {
    // The test expects version 10 to count as current, and an unforced publish of a current
    // release leaves the card hidden.
    UpdateManager.publishAvailable(manager, release(10, 24), false);
    assertEquals(DownloadStatus.CURRENT, state.status);
    assertFalse(state.show);

    // minSdk 99 is above the SDK the test runs on, so this newer release is UNAVAILABLE; the
    // forced publish still shows it.
    UpdateManager.publishAvailable(manager, release(11, 99), true);
    assertEquals(DownloadStatus.UNAVAILABLE, state.status);
    assertTrue(state.show);

    // Newer and installable: AVAILABLE, with version, name, notes and size copied from the
    // manifest, the size being the 8 bytes of APK.
    UpdateManager.publishAvailable(manager, release(11, 24), false);
    assertEquals(DownloadStatus.AVAILABLE, state.status);
    assertTrue(state.show);
    assertEquals(11, state.version);
    assertEquals("1.10", state.versionName);
    assertEquals("Stand-in release.", state.notes);
    assertEquals(APK.length, state.sizeBytes);

    // Put off: the same version stays hidden for a day unless the user asks.
    manager.dismissUpdate();
    UpdateManager.publishAvailable(manager, release(11, 24), false);
    assertFalse(state.show);
    // A newer version (12 after dismissing 11) is shown again despite the dismissal.
    UpdateManager.publishAvailable(manager, release(12, 24), false);
    assertTrue(state.show);
  }

  @Test
  public void theDownloadGoesFromPendingThroughProgressToReady() throws Exception {
    ReleaseManifest release = release(11, 24);
    // The first pass enqueues the request: the manifest's URL, the manager's APK file as
    // destination and the package-archive MIME type.
    assertTrue(step(release));
    assertEquals(DownloadStatus.PENDING, state.status);
    ShadowDownloadManager.ShadowRequest request = download();
    assertEquals(Uri.parse(release.downloadUrl), request.getUri());
    assertEquals(Uri.fromFile(manager.getApkFile()), request.getDestination());
    assertEquals("application/vnd.android.package-archive", request.getMimeType());

    request.setStatus(DownloadManager.STATUS_RUNNING);
    // A total size of -1 is unknown to DownloadManager, so the state is DOWNLOADING with progress
    // null rather than a percentage.
    request.setTotalSize(-1);
    assertTrue(step(release));
    assertEquals(DownloadStatus.DOWNLOADING, state.status);
    assertNull(state.progress);
    request.setBytesSoFar(2);
    // 2 of 8 bytes gives progress 25, from 2 * 100 / 8.
    request.setTotalSize(8);
    assertTrue(step(release));
    assertEquals(Integer.valueOf(25), state.progress);

    // The success pass checks the file, so it must hold the manifest's bytes and report this
    // package at version 11 with the expected certificate; otherwise the state would be INVALID
    // instead of READY.
    Files.write(manager.getApkFile().toPath(), APK);
    ReleaseApks.packageFacts(app, manager.getApkFile(), app.getPackageName(), 11, "0a0b0c");
    request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
    assertTrue(step(release));
    assertEquals(DownloadStatus.READY, state.status);
    assertTrue(state.show);
  }

  @Test
  public void aFileThatFailsItsChecksIsInvalidAndAFailedDownloadIsForgotten() throws Exception {
    ReleaseManifest release = release(11, 24);
    step(release);
    // Changing only the last byte keeps the size at 8 and breaks the checksum; the test expects
    // the failed file deleted and the saved id reset to -1 so the next pass starts over.
    byte[] other = APK.clone();
    other[7] = 9;
    Files.write(manager.getApkFile().toPath(), other);
    download().setStatus(DownloadManager.STATUS_SUCCESSFUL);
    assertTrue(step(release));
    assertEquals(DownloadStatus.INVALID, state.status);
    assertEquals(-1, manager.prefs.getLong("download_id", -1));
    assertFalse(manager.getApkFile().exists());

    // After INVALID the next pass enqueues a new request; reporting it FAILED makes step return
    // false and again clears the saved id.
    step(release);
    download().setStatus(DownloadManager.STATUS_FAILED);
    assertFalse(step(release));
    assertEquals(-1, manager.prefs.getLong("download_id", -1));
  }

  /**
   * Returns null when verifyDownloadedApk accepts the file and its exception message otherwise, so
   * each check is told apart by its message.
   */
  private String rejection(File apk, ReleaseManifest release) {
    try {
      UpdateApkUtils.verifyDownloadedApk(app, apk, release);
      return null;
    } catch (IllegalArgumentException e) {
      return e.getMessage();
    }
  }

  @Test
  public void theApkMustMatchTheManifestsSizeAndChecksumAndBeThisAppsSignedUpgrade() throws Exception {
    File apk = manager.getApkFile();
    apk.getParentFile().mkdirs();
    Files.write(apk.toPath(), APK);
    ReleaseManifest release = release(11, 24);
    // The checks run in a fixed order and each assertion satisfies the earlier ones so that only
    // the next fails: size (9 claimed against 8 on disk), checksum (the hash of a single zero
    // byte), whether the file is a package at all (no facts registered yet), package name, version
    // code, then signing certificate.
    ReleaseManifest longer = new ReleaseManifest(11, "1.10", release.downloadUrl, release.sha256, 9, 24, "");
    ReleaseManifest otherHash = new ReleaseManifest(11, "1.10", release.downloadUrl, ReleaseApks.sha256(new byte[1]), 8, 24, "");
    assertEquals("APK size mismatch", rejection(apk, longer));
    assertEquals("APK checksum mismatch", rejection(apk, otherHash));
    assertEquals("Invalid APK", rejection(apk, release));
    ReleaseApks.packageFacts(app, apk, "com.example.mobile", 11, "0a0b0c");
    assertEquals("Wrong APK package", rejection(apk, release));
    ReleaseApks.packageFacts(app, apk, app.getPackageName(), 10, "0a0b0c");
    // A file at version 10 checked against a version-10 release is rejected as not an upgrade.
    assertEquals("APK is not an upgrade", rejection(apk, release(10, 24)));
    ReleaseApks.packageFacts(app, apk, app.getPackageName(), 11, "0d0e0f");
    assertEquals("APK signing certificate mismatch", rejection(apk, release));
    ReleaseApks.packageFacts(app, apk, app.getPackageName(), 11, "0a0b0c");
    assertNull(rejection(apk, release));
  }

  /**
   * checkForUpdates returns before the check ends, so this polls checkInProgress every 50 ms for
   * at most 100 rounds (about five seconds); the assertions run even if the check is still going.
   */
  private void check(boolean force) throws InterruptedException {
    manager.checkForUpdates(force);
    for (int i = 0; i < 100 && manager.checkInProgress; i++) {
      Thread.sleep(50);
    }
  }

  @Test
  public void aCheckReadsTheManifestKeepsItForSixHoursAndAFailedCheckKeepsTheLastGoodOne() throws Exception {
    MobileApiServer server = new MobileApiServer();
    server.start();
    try {
      server.setApk(APK);
      // The manager reads the manifest URL from this system property, so pointing it at the
      // server's manifest makes the first check AVAILABLE and caches the raw manifest under
      // "release".
      System.setProperty("gallatro.update.manifestUrl", server.manifestUrl());
      check(false);
      assertEquals(DownloadStatus.AVAILABLE, state.status);
      assertEquals(release(11, 24), manager.updateInfo);
      String cached = manager.prefs.getString("release", null);
      assertNotNull(cached);

      // Nothing answers now: an unforced check within six hours offers the cached release, a forced one fails.
      System.setProperty("gallatro.update.manifestUrl", "http://127.0.0.1:1/android-release.json");
      // Resetting state means the AVAILABLE read next can only come from this unforced check
      // serving the cached manifest.
      state = new ProfileState();
      check(false);
      assertEquals(DownloadStatus.AVAILABLE, state.status);
      check(true);
      assertEquals(DownloadStatus.FAILED, state.status);
      assertTrue(state.show);
      // The failed forced check reports FAILED and shows it, but leaves the last good cached
      // manifest untouched.
      assertEquals(cached, manager.prefs.getString("release", null));
    } finally {
      // Clearing the property in finally keeps later tests in the same JVM from reading a stopped
      // server's URL.
      System.clearProperty("gallatro.update.manifestUrl");
      server.shutdown();
    }
  }

  /**
   * Same runBlocking bridge as step, for the suspend createInstallIntent.
   */
  private Intent installIntent() throws InterruptedException {
    return (Intent) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> manager.createInstallIntent((Continuation) cont));
  }

  @Test
  public void installingNeedsThePermissionToInstallAndAFileThatStillPassesItsChecks() throws Exception {
    // With no updateInfo there is nothing to install, so the intent is null.
    assertNull(installIntent());
    manager.updateInfo = release(11, 24);
    // With a release known but installs not yet permitted, the intent opens the unknown-sources
    // settings page for this package.
    Intent settings = installIntent();
    assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
    assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());

    // Now permitted, but the two-byte file fails the size check again at install time, so there is
    // no intent, the state becomes INVALID and the file is deleted.
    Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    manager.getApkFile().getParentFile().mkdirs();
    Files.write(manager.getApkFile().toPath(), new byte[] {1, 2});
    assertNull(installIntent());
    assertEquals(DownloadStatus.INVALID, state.status);
    assertFalse(manager.getApkFile().exists());
  }
}
