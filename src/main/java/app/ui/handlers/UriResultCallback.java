/*
 * Passes a picked document's Uri to the fragment's onDocumentPicked; both kinds behave the same.
 */
package app.ui.handlers;

import android.net.Uri;

import com.gallatro.mobile.ui.HcfRegistrationFragment;

public final class UriResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final HcfRegistrationFragment fragment;

    public UriResultCallback(HcfRegistrationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0: {
                HcfRegistrationFragment fragment = this.fragment;
                Uri uri = (Uri) result;
                // A null result, which the pickers return when closed without a choice, is
                // ignored, so onDocumentPicked only ever gets a real Uri.
                if (uri != null) {
                    fragment.onDocumentPicked(uri);
                }
                return;
            }
            default: {
                HcfRegistrationFragment fragment = this.fragment;
                Uri uri = (Uri) result;
                if (uri != null) {
                    fragment.onDocumentPicked(uri);
                }
                return;
            }
        }
    }
}
