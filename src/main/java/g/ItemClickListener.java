/*
 * Forwards a click on a dialog list row to the params' item click listener.
 */
package g;

/**
 * R8 residue of appcompat's AlertParams list click listener: hands the position to the params' listener.
 */
public class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final DialogController controller;

    public ItemClickListener(DialogParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        // Only the position is passed on and the dialog argument is always null; if
        // onItemClickListener is null, the click throws NullPointerException.
        params.onItemClickListener.onClick(null, position);
    }
}
