/*
 * Wraps one included profile row view and its two child TextViews, which bind resolves by id once
 * so that callers read fields instead of calling findViewById again.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatro.mobile.R;

/**
 * One item_profile_row included in fragment_profile: P is the row (a LinearLayout), Q its label
 * and valueText its value.
 */
public final class ProfileRowBinding {
    public final LinearLayout root;
    public final TextView label;
    public final TextView valueText;

    public ProfileRowBinding(LinearLayout row, TextView label, TextView valueText) {
        this.root = row;
        this.label = label;
        this.valueText = valueText;
    }

    /** Binds an included row; throws if the row lacks its label or value. */
    public static ProfileRowBinding bind(View view) {
        TextView label = view.findViewById(R.id.textRowLabel);
        TextView value = view.findViewById(R.id.textRowValue);
        // Either lookup can miss. The message names the first missing id, checking the label
        // before the value, by its resource entry name.
        if (label == null || value == null) {
            int missing = label == null ? R.id.textRowLabel : R.id.textRowValue;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missing)));
        }
        // The cast assumes the passed root is a LinearLayout; any other view type throws
        // ClassCastException here.
        return new ProfileRowBinding((LinearLayout) view, label, value);
    }
}
