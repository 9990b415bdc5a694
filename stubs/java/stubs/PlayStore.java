// Stands for the Play Store's in-app update service as the app-update library reaches it: Play Core's own
// FakeAppUpdateManager, answering "no update available" until a test offers one (setUpdateAvailable and the
// download/install steps are FakeAppUpdateManager's). The app takes its manager straight from
// AppUpdateManagerFactory.create, so a test hands this one over through Robolectric:
// @Config(shadows = PlayStore.ShadowAppUpdateManagerFactory.class,
//         instrumentedPackages = "com.google.android.play.core.appupdate").
package stubs;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The newest PlayStore constructed becomes the manager every shadowed factory call returns.
 */
public final class PlayStore extends FakeAppUpdateManager {
  private static volatile PlayStore installed;

  /** A store with no update for the app; AppUpdateManagerFactory hands this one to the app from now on. */
  public PlayStore(Context context) {
    super(context);
    setUpdateNotAvailable();
    installed = this;
  }

  /** Makes AppUpdateManagerFactory hand out the PlayStore made last. */
  @Implements(AppUpdateManagerFactory.class)
  public static final class ShadowAppUpdateManagerFactory {
    @Implementation
    protected static AppUpdateManager create(Context context) {
      PlayStore store = installed;
      // The real factory always returns a manager; this shadow throws until one exists.
      if (store == null) {
        throw new IllegalStateException("Make a stubs.PlayStore before the app asks for its update manager");
      }
      return store;
    }
  }
}
