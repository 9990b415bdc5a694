/*
 * Immutable holder: the constructor stores six views in public final fields, so a binding cannot
 * be rewired once it is made. The middle pair is typed as plain View rather than as an input and a
 * layout, which lets one class carry both screens. Code that reads middleInput has to allow for
 * null, and it has to cast wherever it needs the text-field API.
 */
package views;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The form views FormTextWatcher and ChangePasswordClickListener share between the login and the
 * change-password screens. Change password: first = current, middle = new, last = confirm
 * password. Login: first = username, last = password, middleLayout = the error banner, and no
 * middle input.
 */
public class FormBinding {
    public final TextInputEditText firstInput;
    /** The new-password field (a TextInputEditText); null on the login screen. */
    public final View middleInput;
    public final TextInputEditText lastInput;
    public final TextInputLayout firstInputLayout;
    /** The new-password TextInputLayout, or the login error banner. */
    public final View middleLayout;
    public final TextInputLayout lastInputLayout;

    /**
     * Arguments come as the three inputs, then the three layouts, each in first, middle, last
     * order. Swapping two arguments of the same type still compiles but wires the wrong fields.
     */
    public FormBinding(TextInputEditText firstInput, View middleInput, TextInputEditText lastInput,
            TextInputLayout firstInputLayout, View middleLayout, TextInputLayout lastInputLayout) {
        this.firstInput = firstInput;
        this.middleInput = middleInput;
        this.lastInput = lastInput;
        this.firstInputLayout = firstInputLayout;
        this.middleLayout = middleLayout;
        this.lastInputLayout = lastInputLayout;
    }
}
