/*
 * Handles dialog button taps, choosing the action by index. Index 0 hands the stored Intent to
 * MainActivity to open externally. Any other index treats the target as an HcfRegistrationFragment
 * and the value as a PDF path: it opens the path in an external viewer, then hides the loading
 * indicator and navigates up. Target and value are untyped and cast per index, so callers must
 * pass the matching pair.
 */
package app.di;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.gallatro.mobile.MainActivity;
import com.gallatro.mobile.ui.HcfRegistrationFragment;

import kotlin.text.StringsKt;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int index;
    public final Object target;
    public final Object value;

    public DialogClickHandler(Object target, int index, Object value) {
        this.index = index;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.index;
        Object target = this.target;
        Object value = this.value;
        switch (i) {
            case 0:
                MainActivity activity = (MainActivity) target;
                Intent intent = (Intent) value;
                int idx = MainActivity.DEFAULT_INDEX;
                activity.openExternalIntent(intent);
                return;
            default:
                HcfRegistrationFragment fragment = (HcfRegistrationFragment) target;
                String pdfUrl = (String) value;
                try {
                    // Strips a trailing slash, then a trailing api segment, then another slash,
                    // leaving the server root that relative PDF paths are joined to.
                    String base = StringsKt.removeSuffix("https://api.wastetrack.example/api/", "/");
                    base = StringsKt.removeSuffix(base, "api");
                    base = StringsKt.removeSuffix(base, "/");
                    String pathToLoad = pdfUrl;
                    // The prefix test is case-sensitive. A path starting with http is used as it
                    // is, and any other path is appended directly to the root, which has no
                    // trailing slash, so a relative path needs its own leading slash.
                    if (!StringsKt.startsWith(pdfUrl, "http", false)) {
                        pathToLoad = base.concat(pdfUrl);
                    }
                    Intent pdfIntent = new Intent("android.intent.action.VIEW");
                    pdfIntent.setDataAndType(Uri.parse(pathToLoad), "application/pdf");
                    // The viewer is not kept in the back stack.
                    pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    fragment.startActivity(pdfIntent);
                } catch (Exception e) {
                    Toast.makeText(fragment.requireContext(), "Unable to open PDF", Toast.LENGTH_SHORT).show();
                }
                // Runs whether or not the viewer opened, so the fragment always leaves its loading
                // state and returns to the previous screen.
                fragment.getLoadingIndicator().hide();
                NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
