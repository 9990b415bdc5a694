/*
 * Holds the parts of an alert dialog as mutable fields: title, icon, message and custom views, the
 * list layouts and adapter, the content layout, and text and listener for each button.
 */
package g;

/**
 * R8 residue of appcompat's AlertController (package-private there): the fields c_2.b() fills.
 */
public class DialogController {
    public android.view.View customView;
    public CharSequence title;
    public android.widget.TextView titleView;
    public android.graphics.drawable.Drawable iconDrawable;
    public android.widget.ImageView iconView;
    public CharSequence message;
    public android.widget.TextView messageView;
    public int listLayout;
    public int multiChoiceLayout;
    public int singleChoiceLayout;
    public android.widget.ListAdapter adapter;
    /**
     * -1 means that no item is checked.
     */
    public int checkedItem = -1;
    public android.widget.ListView listView;
    public android.widget.LinearLayout contentLayout;
    public boolean showContentFlag = true;
    /**
     * Keyed by whichButton. Each entry is a two-element array holding the text, then the listener.
     * Setting the same button again replaces the earlier entry.
     */
    public final android.util.SparseArray<Object[]> buttons = new android.util.SparseArray<>();

    public void setButton(int whichButton, CharSequence text, android.content.DialogInterface.OnClickListener listener) {
        buttons.put(whichButton, new Object[] {text, listener});
    }
}
