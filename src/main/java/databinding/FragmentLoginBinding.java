/*
 * Keeps the login screen's views as final fields, each set once by the constructor, and exposes
 * the main ones under a second name that refers to the same object. Code that reads either name
 * sees one view. Username and password also go to FormBinding, in its first and last slots.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import views.FormBinding;

/**
 * Views of fragment_login that LoginFragment keeps, also under the names the login handlers read
 * (usernameInput, passwordInput, loginButton, usernameLayout, passwordLayout, errorContainer,
 * errorText).
 */
public final class FragmentLoginBinding extends FormBinding {
    public final View root;
    /**
     * Typed as a plain View, so only View methods such as click listeners are available without a
     * cast.
     */
    public final View btnForgotPassword;
    public final MaterialButton btnLogin;
    public final TextInputEditText etPassword;
    public final TextInputEditText etUsername;
    public final LinearLayout layoutErrorBanner;
    public final ProgressBar progressBar;
    public final TextInputLayout tilPassword;
    public final TextInputLayout tilUsername;
    public final TextView tvError;

    /**
     * These aliases take the same constructor arguments as the id-named fields, so usernameInput
     * and etUsername, for example, are one EditText.
     */
    public final TextInputEditText usernameInput;
    public final TextInputEditText passwordInput;
    public final MaterialButton loginButton;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout passwordLayout;
    public final LinearLayout errorContainer;
    public final TextView errorText;

    /**
     * Parameters follow alphabetical id order: etPassword comes before etUsername, and both are
     * TextInputEditText, so a swap still compiles.
     */
    public FragmentLoginBinding(View root, View btnForgotPassword, MaterialButton btnLogin,
            TextInputEditText etPassword, TextInputEditText etUsername, LinearLayout layoutErrorBanner,
            ProgressBar progressBar, TextInputLayout tilPassword, TextInputLayout tilUsername, TextView tvError) {
        // Login has no middle input, so that slot is null and the error banner fills the middle
        // layout slot; base code that uses the middle input sees null.
        super(etUsername, null, etPassword, tilUsername, layoutErrorBanner, tilPassword);
        this.root = root;
        this.btnForgotPassword = btnForgotPassword;
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.layoutErrorBanner = layoutErrorBanner;
        this.progressBar = progressBar;
        this.tilPassword = tilPassword;
        this.tilUsername = tilUsername;
        this.tvError = tvError;
        this.usernameInput = etUsername;
        this.passwordInput = etPassword;
        this.loginButton = btnLogin;
        this.usernameLayout = tilUsername;
        this.passwordLayout = tilPassword;
        this.errorContainer = layoutErrorBanner;
        this.errorText = tvError;
    }
}
