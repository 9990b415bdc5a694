/*
 * Static-only wrapper around one Context call.
 */
package permission;

import android.content.Context;

/** Stands for androidx.core AppOpsManagerCompat's API 29 getOpPackageName(Context). */
public final class AttributionTags {

    private AttributionTags() {
    }

    public static String getTag(Context context) {
        // Context.getOpPackageName is available from API 29.
        return context.getOpPackageName();
    }
}
