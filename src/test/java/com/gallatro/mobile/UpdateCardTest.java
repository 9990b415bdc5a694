/*
 * Drives the update card on the login screen through SignedInAppTest's activity, with
 * DownloadManager shadowed by ReleaseApks.PendingDownloads and the Play Core update manager
 * factory by PlayStore's shadow; listing the appupdate package as instrumented lets Robolectric
 * apply that shadow to its classes. Before each test the server publishes APK as the release and
 * PlayStore is created afresh. A test reads the card through the view model's update state and the
 * card's views, acts as DownloadManager would on the enqueued request, then advances the main
 * looper a second so the download poll sees the change.
 */
package com.gallatro.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import app.update.DownloadStatus;
import app.update.ProfileState;
import app.update.ReleaseApks;
import app.update.UpdateManager;

import com.gallatro.mobile.ui.SignedInAppTest;
import com.google.android.play.core.install.model.AppUpdateType;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import stubs.PlayStore;

/**
 * The update card on the login screen: the check on resume against the stand-in release host, the download through
 * DownloadManager, the checks of the file, the install intent, retry, and the Play Store's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(
    shadows = {ReleaseApks.PendingDownloads.class, PlayStore.ShadowAppUpdateManagerFactory.class},
    instrumentedPackages = "com.google.android.play.core.appupdate")
public class UpdateCardTest extends SignedInAppTest {
  // The manifest's size and checksum come from these bytes, so a copy with one byte changed fails
  // the checksum at the same size.
  private static final byte[] APK = {'P', 'K', 3, 4, 'u', 'p', 'd', 8};

  private Application app;
  private PlayStore store;

  @Before
  public void publish() {
    server.setApk(APK);
    app = RuntimeEnvironment.getApplication();
    store = new PlayStore(app);
  }

  // aFailedCheckOffersRetry points the manifest URL elsewhere; this puts the server's manifest
  // back for the tests that follow.
  @After
  public void manifestBack() {
    System.setProperty("gallatro.update.manifestUrl", server.manifestUrl());
  }

  private ProfileState state() {
    return activity.authViewModel().getAppUpdateState().getValue();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  // True only if the card is visible and its title equals the string formatted with these
  // arguments, so it checks both the state and its values, such as version "1.10" or 50 percent.
  private boolean cardShows(int titleRes, Object... args) {
    return activity.findViewById(R.id.appUpdateCard).getVisibility() == View.VISIBLE
        && activity.getString(titleRes, args).equals(text(R.id.updateTitle));
  }

  /** Lets the download poll (once a second) see the download's new state. */
  private void aSecondLater() {
    // idleFor runs the main-looper tasks that come due within the next second, which includes the
    // download's next poll.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void resumeOffersTheReleaseWithItsVersionNotesAndSize() throws InterruptedException {
    openLogin();
    // The card's notes line is the short formatted size, a middle dot, then the manifest's notes.
    waitFor(() -> cardShows(R.string.update_available_version, "1.10"));
    assertTrue(cardShows(R.string.update_available_version, "1.10"));
    assertEquals(Formatter.formatShortFileSize(activity, APK.length) + " · Stand-in release.", text(R.id.updateNotes));
    assertEquals(activity.getString(R.string.update_download), text(R.id.updateAction));
  }

  @Test
  public void anInstalledReleaseIsCurrentAndShownOnlyWhenAskedFor() throws InterruptedException {
    // With version 11 installed the release is CURRENT, so the unforced check on resume keeps the
    // card hidden, while a forced check shows it with a Done button and no action.
    ReleaseApks.installedVersion(app, 11);
    openLogin();
    waitFor(() -> state().status == DownloadStatus.CURRENT);
    assertEquals(DownloadStatus.CURRENT, state().status);
    assertEquals(View.GONE, activity.findViewById(R.id.appUpdateCard).getVisibility());
    activity.authViewModel().checkForUpdates(true);
    waitFor(() -> cardShows(R.string.update_current));
    assertTrue(cardShows(R.string.update_current));
    assertEquals(activity.getString(R.string.update_done), text(R.id.updateLater));
    assertEquals(View.GONE, activity.findViewById(R.id.updateAction).getVisibility());
  }

  @Test
  public void thePlayStoreOffersNothingUntilItHasAnImportantUpdate() throws InterruptedException {
    openLogin();
    waitFor(() -> state().status == DownloadStatus.AVAILABLE);
    // The Play Store's first answer has no update, which the test expects to turn the direct
    // check's AVAILABLE into CURRENT and hide the card; version 12 as an immediate update with
    // priority 4 then brings it back as important with an update-now action.
    activity.authViewModel().handleUpdateInfo(store.getAppUpdateInfo().getResult(), false);
    waitFor(() -> state().status == DownloadStatus.CURRENT);
    assertEquals(View.GONE, activity.findViewById(R.id.appUpdateCard).getVisibility());
    store.setUpdateAvailable(12, AppUpdateType.IMMEDIATE);
    store.setUpdatePriority(4);
    activity.authViewModel().handleUpdateInfo(store.getAppUpdateInfo().getResult(), false);
    waitFor(() -> cardShows(R.string.update_important));
    assertTrue(cardShows(R.string.update_important));
    assertEquals(activity.getString(R.string.update_now), text(R.id.updateAction));
  }

  /** Presses Download and returns the download DownloadManager was given, once it is pending. */
  private ShadowDownloadManager.ShadowRequest startDownload() throws InterruptedException {
    openLogin();
    waitFor(() -> cardShows(R.string.update_available_version, "1.10"));
    activity.findViewById(R.id.updateAction).performClick();
    // The click enqueues the request, whose id under "download_id" finds it in the shadow
    // DownloadManager.
    waitFor(() -> state().status == DownloadStatus.PENDING);
    assertTrue(cardShows(R.string.update_pending));
    UpdateManager manager = activity.authViewModel().getUpdateManager();
    DownloadManager downloads = manager.downloadManager;
    DownloadManager.Request request =
        Shadows.shadowOf(downloads).getRequest(manager.prefs.getLong("download_id", -1));
    ShadowDownloadManager.ShadowRequest download = Shadows.shadowOf(request);
    assertEquals("https://releases.example/downloads/app-release.apk", download.getUri().toString());
    return download;
  }

  /** DownloadManager's part: the bytes land where the app asked, and the download is done. */
  private File finish(ShadowDownloadManager.ShadowRequest download, byte[] bytes) throws Exception {
    // The destination is a file URI; its path is the file the manager will check.
    File apk = new File(download.getDestination().getPath());
    Files.write(apk.toPath(), bytes);
    download.setBytesSoFar(bytes.length);
    download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
    aSecondLater();
    return apk;
  }

  @Test
  public void theDownloadShowsProgressAndTheCheckedFileLeadsToTheInstaller() throws Exception {
    Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    ShadowDownloadManager.ShadowRequest download = startDownload();
    download.setStatus(DownloadManager.STATUS_RUNNING);
    // 4 of the 8 bytes gives 50 percent on the card.
    download.setBytesSoFar(4);
    download.setTotalSize(APK.length);
    aSecondLater();
    waitFor(() -> cardShows(R.string.update_downloading_percent, 50));
    assertTrue(cardShows(R.string.update_downloading_percent, 50));

    File apk = new File(download.getDestination().getPath());
    // The package facts are registered for the destination path before the file is written, so the
    // success poll's package checks pass.
    ReleaseApks.packageFacts(app, apk, app.getPackageName(), 11, "0a0b0c");
    finish(download, APK);
    waitFor(() -> cardShows(R.string.update_ready));
    assertTrue(cardShows(R.string.update_ready));
    assertEquals(activity.getString(R.string.update_install), text(R.id.updateAction));

    // Install permission was granted at the start, so Install opens the installer with ACTION_VIEW
    // on a content URI from the app's own provider, with read permission granted to the receiver.
    activity.findViewById(R.id.updateAction).performClick();
    waitFor(() -> state().status == DownloadStatus.INSTALLING);
    Intent install = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("content://com.gallatro.mobile.updates/updates/app-update.apk", install.getData().toString());
    assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
  }

  @Test
  public void aFileThatIsNotTheReleaseIsInvalidAndRetryOffersTheReleaseAgain() throws Exception {
    ShadowDownloadManager.ShadowRequest download = startDownload();
    File apk = new File(download.getDestination().getPath());
    ReleaseApks.packageFacts(app, apk, app.getPackageName(), 11, "0a0b0c");
    byte[] tampered = APK.clone();
    tampered[7] = 9;
    // Same size, wrong checksum: the card shows invalid with Retry and the file is deleted; Retry
    // returns to offering the release.
    finish(download, tampered);
    waitFor(() -> cardShows(R.string.update_invalid));
    assertTrue(cardShows(R.string.update_invalid));
    assertFalse(apk.exists());
    assertEquals(activity.getString(R.string.update_retry), text(R.id.updateAction));
    activity.findViewById(R.id.updateAction).performClick();
    waitFor(() -> cardShows(R.string.update_available_version, "1.10"));
    assertTrue(cardShows(R.string.update_available_version, "1.10"));
  }

  @Test
  public void aFailedCheckOffersRetry() throws InterruptedException {
    // A manifest path the server doesn't serve makes the check on resume fail with the card
    // hidden; only the forced check shows the failure with Retry.
    System.setProperty("gallatro.update.manifestUrl", server.rootUrl() + "downloads/missing.json");
    openLogin();
    waitFor(() -> state().status == DownloadStatus.FAILED);
    assertEquals(View.GONE, activity.findViewById(R.id.appUpdateCard).getVisibility());
    activity.authViewModel().checkForUpdates(true);
    waitFor(() -> cardShows(R.string.update_failed));
    assertTrue(cardShows(R.string.update_failed));
    assertEquals(activity.getString(R.string.update_retry), text(R.id.updateAction));
    // Restoring the real manifest before pressing Retry lets the repeated check succeed and offer
    // the release again.
    System.setProperty("gallatro.update.manifestUrl", server.manifestUrl());
    activity.findViewById(R.id.updateAction).performClick();
    waitFor(() -> cardShows(R.string.update_available_version, "1.10"));
    assertTrue(cardShows(R.string.update_available_version, "1.10"));
  }
}
