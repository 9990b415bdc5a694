package databinding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_settings that SettingsFragment keeps, under the names it uses: P
 * btnCheckUpdates, Q btnPrivacyPolicy, R tvBuild, S updateChannelDescription, T
 * updateSectionTitle.
 */
public final class FragmentSettingsBinding {
    public MaterialButton P;
    public MaterialButton Q;
    public TextView R;
    public TextView S;
    public TextView T;
}
