/*
 * Receives permission request results for PermissionsFragment. Kind 0 and unknown kinds take a
 * single Boolean result, kind 1 a map of results. Each kind refreshes the fragment's permission
 * status first and only then calls onGrantClicked when the result counts as granted.
 */
package app.ui.handlers;

import com.gallatro.mobile.ui.PermissionsFragment;

import java.util.Collection;
import java.util.Map;

public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback {

    public final int kind;

    public final PermissionsFragment fragment;

    public PermissionResultCallback(PermissionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object output) {
        switch (this.kind) {
            case 0: {
                // Unboxes the single-permission result; the status is refreshed whether or not it
                // was granted.
                boolean granted = (Boolean) output;
                PermissionsFragment fragment = this.fragment;
                fragment.refreshPermissionStatus();
                if (granted) {
                    fragment.onGrantClicked();
                }
                return;
            }
            case 1: {
                Map result = (Map) output;
                PermissionsFragment fragment = this.fragment;
                fragment.refreshPermissionStatus();
                Collection values = result.values();
                // An empty result map holds no denial, so it also continues to onGrantClicked.
                if (values != null && values.isEmpty()) {
                    fragment.onGrantClicked();
                } else {
                    // Continue only when every requested permission was granted
                    for (Object element : values) {
                        Boolean granted = (Boolean) element;
                        // Example: a map with values true and false returns at the false entry, so
                        // onGrantClicked is never reached.
                        if (!granted) {
                            return;
                        }
                    }
                    fragment.onGrantClicked();
                }
                return;
            }
            default: {
                boolean granted = (Boolean) output;
                PermissionsFragment fragment = this.fragment;
                fragment.refreshPermissionStatus();
                if (granted) {
                    fragment.onGrantClicked();
                }
                return;
            }
        }
    }
}
