package update;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import app.secure.SessionStateHolder;
import app.update.DownloadStatus;
import app.update.ProfileState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** MainActivity's view model: the download monitor exists only while a download runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthViewModelTest {
  private AuthViewModel viewModel;

  @Before
  public void setUp() {
    // Nothing listens here: a check fails at once instead of reaching the network.
    System.setProperty("gallatro.update.manifestUrl", "http://127.0.0.1:1/android-release.json");
    Application application = RuntimeEnvironment.getApplication();
    SessionStateHolder session = new SessionStateHolder(application.getSharedPreferences("session", Context.MODE_PRIVATE));
    viewModel = new AuthViewModel(application, session);
  }

  @After
  public void tearDown() {
    System.clearProperty("gallatro.update.manifestUrl");
  }

  private static ProfileState state(DownloadStatus status, boolean show) {
    return new ProfileState().copy(status, null, show, null, 7, null, "", "", 0L, false, false, show);
  }

  @Test
  public void installMonitorExistsOnlyWhileADownloadRuns() {
    assertNull(viewModel.getInstallMonitor());
    viewModel.getAppUpdateState().setValue(state(DownloadStatus.DOWNLOADING, true));
    AuthViewModel.InstallMonitor monitor = viewModel.getInstallMonitor();
    assertNotNull(monitor);
    viewModel.getAppUpdateState().setValue(state(DownloadStatus.PENDING, true));
    assertSame(monitor, viewModel.getInstallMonitor());
    viewModel.getAppUpdateState().setValue(state(DownloadStatus.READY, true));
    assertNull(viewModel.getInstallMonitor());
  }
}
