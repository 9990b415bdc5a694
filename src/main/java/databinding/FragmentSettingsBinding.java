/*
 * Holds settings-screen views in public mutable fields that are null until assigned; there is no
 * constructor and there are no getters, so callers read the fields directly.
 */
package databinding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_settings that SettingsFragment keeps, named by their ids.
 */
public final class FragmentSettingsBinding {
    public MaterialButton btnCheckUpdates;
    public MaterialButton btnPrivacyPolicy;
    public TextView tvBuild;
    public TextView updateChannelDescription;
    public TextView updateSectionTitle;
}
