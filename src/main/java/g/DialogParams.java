/*
 * Collects a dialog's settings before it is built: texts, icon and custom view, and three button
 * texts with their listeners. It also holds a list adapter with its checked state and click
 * listener, and whether the dialog can be cancelled.
 */
package g;

/**
 * R8 residue of appcompat's AlertController.AlertParams (package-private there).
 */
public class DialogParams {
    public final android.content.Context context;
    public final android.view.LayoutInflater inflater;
    public android.view.View customView;
    public CharSequence title;
    public android.graphics.drawable.Drawable icon;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public android.content.DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public android.content.DialogInterface.OnClickListener negativeButtonListener;
    public String neutralButtonText;
    public android.content.DialogInterface.OnClickListener neutralButtonListener;
    public android.widget.ListAdapter adapter;
    public boolean checkable;
    /**
     * -1 means that no item starts checked.
     */
    public int checkedItem = -1;
    public android.content.DialogInterface.OnClickListener onItemClickListener;
    public android.widget.LinearLayout contentLayout;
    /**
     * Dialogs are cancelable unless a caller clears this.
     */
    public boolean cancelable = true;
    public l.m_2 keyListener;

    public DialogParams(android.content.Context context) {
        this.context = context;
        // The inflater is obtained once from the same context at construction, so it inflates with
        // that context's theme.
        this.inflater = android.view.LayoutInflater.from(context);
    }
}
