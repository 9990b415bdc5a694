/*
 * Keeps the change-password screen's views as final fields, each set once by the constructor, and
 * hands the three password inputs and their layouts to FormBinding so that shared form code can
 * reach them. Each input and layout is therefore reachable both through its own field and through
 * the FormBinding base, and both refer to the same object.
 */
package databinding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import views.FormBinding;

/**
 * Views of fragment_change_password that ChangePasswordFragment keeps; as a FormBinding the
 * current, new and confirm fields are the first, middle and last.
 */
public final class FragmentChangePasswordBinding extends FormBinding {
    public final NestedScrollView root;
    public final MaterialButton changePasswordButton;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputEditText currentPasswordInput;
    public final TextInputLayout currentPasswordLayout;
    public final TextView errorText;
    public final MaterialButton logoutButton;
    public final TextInputEditText newPasswordInput;
    public final TextInputLayout newPasswordLayout;
    public final CircularProgressIndicator progressIndicator;

    /**
     * Parameters come in alphabetical order of name, not screen order: confirm comes before
     * current and new. Several parameters share a type, so a swapped pair still compiles.
     */
    public FragmentChangePasswordBinding(NestedScrollView root, MaterialButton changePasswordButton,
            TextInputEditText confirmPasswordInput, TextInputLayout confirmPasswordLayout,
            TextInputEditText currentPasswordInput, TextInputLayout currentPasswordLayout, TextView errorText,
            MaterialButton logoutButton, TextInputEditText newPasswordInput, TextInputLayout newPasswordLayout,
            CircularProgressIndicator progressIndicator) {
        // The base takes the three inputs and then the three layouts, reordered to current, new,
        // confirm. For example, the third parameter, confirmPasswordInput, becomes the base's last
        // input.
        super(currentPasswordInput, newPasswordInput, confirmPasswordInput, currentPasswordLayout,
                newPasswordLayout, confirmPasswordLayout);
        this.root = root;
        this.changePasswordButton = changePasswordButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.currentPasswordInput = currentPasswordInput;
        this.currentPasswordLayout = currentPasswordLayout;
        this.errorText = errorText;
        this.logoutButton = logoutButton;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordLayout = newPasswordLayout;
        this.progressIndicator = progressIndicator;
    }
}
