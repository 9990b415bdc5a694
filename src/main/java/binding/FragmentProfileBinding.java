package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_profile that ProfileFragment keeps, also under the names StateObserver reads
 * (loadingLayout, errorLayout, contentLayout, errorText, nameText, roleText, facilityText,
 * avatarImage).
 */
public final class FragmentProfileBinding {
    public final MaterialButton btnRetry;
    public final ImageView imgProfilePhoto;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutError;
    public final ProgressBar progressBar;
    public final ProfileRowBinding rowDob;
    public final ProfileRowBinding rowEmail;
    public final ProfileRowBinding rowGender;
    public final ProfileRowBinding rowPhone;
    public final ProfileRowBinding rowUsername;
    public final TextView textError;
    public final TextView textFacility;
    public final TextView textFullName;
    public final TextView textRole;

    public final ProgressBar loadingLayout;
    public final LinearLayout errorLayout;
    public final LinearLayout contentLayout;
    public final TextView errorText;
    public final TextView nameText;
    public final TextView roleText;
    public final TextView facilityText;
    public final ImageView avatarImage;

    public FragmentProfileBinding(MaterialButton btnRetry, ImageView imgProfilePhoto, LinearLayout layoutContent,
            LinearLayout layoutError, ProgressBar progressBar, ProfileRowBinding rowDob, ProfileRowBinding rowEmail,
            ProfileRowBinding rowGender, ProfileRowBinding rowPhone, ProfileRowBinding rowUsername,
            TextView textError, TextView textFacility, TextView textFullName, TextView textRole) {
        this.btnRetry = btnRetry;
        this.imgProfilePhoto = imgProfilePhoto;
        this.layoutContent = layoutContent;
        this.layoutError = layoutError;
        this.progressBar = progressBar;
        this.rowDob = rowDob;
        this.rowEmail = rowEmail;
        this.rowGender = rowGender;
        this.rowPhone = rowPhone;
        this.rowUsername = rowUsername;
        this.textError = textError;
        this.textFacility = textFacility;
        this.textFullName = textFullName;
        this.textRole = textRole;
        this.loadingLayout = progressBar;
        this.errorLayout = layoutError;
        this.contentLayout = layoutContent;
        this.errorText = textError;
        this.nameText = textFullName;
        this.roleText = textRole;
        this.facilityText = textFacility;
        this.avatarImage = imgProfilePhoto;
    }
}
