/*
 * Closes the dialog whose button was pressed; kind is stored, but every kind, including unknown
 * ones, does the same dismiss.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
