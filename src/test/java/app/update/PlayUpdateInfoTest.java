package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.PlayStore;

/** What the update card shows for the Play Store's answer about the app. */
@RunWith(RobolectricTestRunner.class)
@Config(
    application = Application.class,
    shadows = PlayStore.ShadowAppUpdateManagerFactory.class,
    instrumentedPackages = "com.google.android.play.core.appupdate")
public class PlayUpdateInfoTest {
  @Test
  public void noUpdateIsCurrentAndAHighPriorityUpdateIsImmediate() {
    Application app = RuntimeEnvironment.getApplication();
    PlayStore store = new PlayStore(app);
    AppUpdateViewModel viewModel = new AppUpdateViewModel(app);

    viewModel.handleUpdateInfo(store.getAppUpdateInfo().getResult(), false);
    ProfileState state = viewModel.getUiStateFlow().getValue();
    assertEquals(DownloadStatus.CURRENT, state.status);
    assertFalse(state.show);

    store.setUpdateAvailable(12, AppUpdateType.IMMEDIATE);
    store.setUpdatePriority(4);
    AppUpdateInfo offered = store.getAppUpdateInfo().getResult();
    viewModel.handleUpdateInfo(offered, false);
    state = viewModel.getUiStateFlow().getValue();
    assertEquals(DownloadStatus.AVAILABLE, state.status);
    assertEquals(12, state.version);
    assertEquals(UpdateType.IMMEDIATE, state.updateType);
    assertTrue(state.show);
  }
}
