package app.codec;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.activity.result.ActivityResult;

public abstract class BundleCompat {

        public static Object getParcelableCompat(String str, Bundle bundle)
        {
            // API 34 and later use the typed lookup. Earlier levels return the value only when it
            // is an ActivityResult, and return null otherwise or when the key is absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return androidx.core.os.BundleCompat.getParcelable(bundle, str, ActivityResult.class);
            }
            Class<ActivityResult> cls = ActivityResult.class;
            Parcelable parcelable = bundle.getParcelable(str);
            if (cls.isInstance(parcelable)) {
                return parcelable;
            }
            return null;
        }
}
