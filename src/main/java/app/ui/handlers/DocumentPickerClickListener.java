package app.ui.handlers;

import android.view.View;

import com.gallatro.mobile.ui.HcfRegistrationFragment;

/**
 * Each row of the document picker sheet launches its picker and then dismisses the sheet it was
 * built with.
 */
public final class DocumentPickerClickListener implements View.OnClickListener {

    public final int kind;

    public final HcfRegistrationFragment fragment;

    public final e6.h dialog;

    public DocumentPickerClickListener(HcfRegistrationFragment fragment, e6.h dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Only PDF files are offered for the document.
                this.fragment.pdfPickerLauncher.a(new String[] { "application/pdf" });
                this.dialog.dismiss();
                return;
            }
            default: {
                m2.s_2 launcher = this.fragment.photoPickerLauncher;
                androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder()
                        .setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                launcher.a(request);
                this.dialog.dismiss();
                return;
            }
        }
    }
}
