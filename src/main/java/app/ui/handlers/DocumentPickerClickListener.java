/*
 * Handles the two options of the document picker bottom sheet: kind 0 opens pdfPickerLauncher for
 * PDF files, any other kind opens photoPickerLauncher limited to images, and both then dismiss the
 * sheet that holds the option.
 */
package app.ui.handlers;

import android.view.View;

import com.gallatro.mobile.ui.HcfRegistrationFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.activity.result.ActivityResultLauncher;

public final class DocumentPickerClickListener implements View.OnClickListener {

    public final int kind;

    public final HcfRegistrationFragment fragment;

    public final BottomSheetDialog dialog;

    public DocumentPickerClickListener(HcfRegistrationFragment fragment, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The launcher receives an array of MIME types, and only application/pdf is
                // offered.
                this.fragment.pdfPickerLauncher.launch(new String[] { "application/pdf" });
                this.dialog.dismiss();
                return;
            }
            default: {
                ActivityResultLauncher launcher = this.fragment.photoPickerLauncher;
                // ImageOnly limits the system photo picker to still images, with no video.
                androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder()
                        .setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                launcher.launch(request);
                // The sheet is dismissed once the picker is launched; the chosen item arrives
                // later through the launcher's own callback.
                this.dialog.dismiss();
                return;
            }
        }
    }
}
