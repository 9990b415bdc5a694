/*
 * Checks the login form before any network call. The username is trimmed and all its whitespace is
 * removed, while the password is taken as typed. If a field is blank, a ValidationFailedState
 * naming the blank fields is written to the view model's auth state flow, and nothing is
 * submitted. Only when both fields are non-blank is a SuspendTask with the cleaned username and
 * the raw password launched in the view model's scope. The binding must be non-null, so these
 * clicks are valid only while the fragment's view exists.
 */
package app.ui.handlers;

import android.view.View;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.LoginFragment;

import java.util.regex.Pattern;

import app.codec.ErrorType;
import app.location.SuspendTask;
import app.pickup.AuthRepository;
import app.pickup.LoginError;
import app.pickup.ValidationFailedState;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import databinding.FragmentLoginBinding;
import db.CoroutineLauncher;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.Snackbar;

/**
 * kind 1 (the login button) validates and submits the login form; any other kind only shows the
 * contact-admin snackbar.
 */
public final class LoginClickListener implements View.OnClickListener {

    public final int kind;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        LoginFragment loginFragment = this.fragment;
        switch (i) {
            case 1:
                FragmentLoginBinding binding = loginFragment.binding;
                Intrinsics.checkNotNull(binding);
                String str = StringsKt.trim(String.valueOf(binding.usernameInput.getText())).toString();
                Pattern patternCompile = Pattern.compile("\\s");
                Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                Intrinsics.checkNotNullParameter(str, "input");
                // Every whitespace character is removed, not only the ends. For example, "  jo hn
                // " trims to "jo hn" and then becomes "john".
                String strReplaceAll = patternCompile.matcher(str).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
                FragmentLoginBinding binding2 = loginFragment.binding;
                Intrinsics.checkNotNull(binding2);
                // The password is not trimmed, so leading and trailing spaces are sent as typed. A
                // password made only of spaces is still rejected by isBlank below.
                String string = String.valueOf(binding2.passwordInput.getText());
                AuthRepository viewModel = loginFragment.getViewModel();
                LoginError emptyPassword = LoginError.EMPTY_PASSWORD;
                LoginError emptyUsername = LoginError.EMPTY_USERNAME;
                MutableStateFlow loginFragmentFlowCollector = viewModel.authState;
                // The case where both fields are blank is checked first, so the flow receives one
                // state carrying both errors rather than only the username error.
                if (StringsKt.isBlank(strReplaceAll) && StringsKt.isBlank(string)) {
                    ValidationFailedState validationFailedState = new ValidationFailedState(SetsKt.setOf(new ErrorType[]{emptyUsername, emptyPassword}));
                    loginFragmentFlowCollector.getClass();
                    // Writing to the state flow is what shows the field errors: the fragment's
                    // observer reads the error set and marks each field it contains.
                    loginFragmentFlowCollector.setValue(validationFailedState);
                    return;
                }
                if (StringsKt.isBlank(strReplaceAll)) {
                    ValidationFailedState validationFailedState2 = new ValidationFailedState(SetsKt.setOf(emptyUsername));
                    loginFragmentFlowCollector.getClass();
                    loginFragmentFlowCollector.setValue(validationFailedState2);
                    return;
                } else if (StringsKt.isBlank(string)) {
                    ValidationFailedState validationFailedState3 = new ValidationFailedState(SetsKt.setOf(emptyPassword));
                    loginFragmentFlowCollector.getClass();
                    loginFragmentFlowCollector.setValue(validationFailedState3);
                    return;
                } else {
                    // The task receives the username with its whitespace removed, not the raw text
                    // of the field.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new SuspendTask(viewModel, strReplaceAll, string), 3);
                    return;
                }
            default:
                FragmentLoginBinding binding3 = loginFragment.binding;
                Intrinsics.checkNotNull(binding3);
                View view2 = binding3.root;
                // 0 is the Snackbar long length. This branch only shows a message and touches no
                // state.
                Snackbar.make(view2, view2.getResources().getText(R.string.contact_admin_to_reset_password), 0).show();
                return;
        }
    }
}
