/*
 * Array adapter for the choice labels of a dialog list.
 */
package g;

/**
 * R8 residue of appcompat's AlertController.CheckedItemAdapter (package-private there).
 */
public class ChoiceAdapter extends android.widget.ArrayAdapter<CharSequence> {
    public ChoiceAdapter(android.content.Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        // A null array becomes an empty one, so the adapter shows no rows instead of failing on
        // null.
        super(context, resource, textViewResourceId, objects == null ? new CharSequence[0] : objects);
    }
}
