package app.bridge;

import android.os.Bundle;
import androidx.activity.result.ActivityResult;

/** Stands for androidx.core.os.BundleCompat.getParcelable, typed to ActivityResult, key first. */
public final class BundleBridge {

    private BundleBridge() {
    }

    public static ActivityResult getParcelable(String key, Bundle bundle) {
        return androidx.core.os.BundleCompat.getParcelable(bundle, key, ActivityResult.class);
    }
}
