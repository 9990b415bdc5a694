/*
 * Collects two login flows for the login fragment, selected by kind. Kind 0 draws each PickupState
 * on the form. A processing state shows the progress bar and locks the inputs. Processing and
 * empty states clear the error displays. Validation failures mark the fields. Error states show
 * the error's log string, either inline or in a snackbar, depending on its type. Any other kind
 * handles session events. A login success routes from the login screen to location disclosure,
 * permissions or home, and an idle event routes to the password change screen. Both branches
 * return Unit.INSTANCE directly.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.LoginFragment;

import java.util.Objects;
import java.util.Set;

import app.codec.ErrorType;
import androidx.navigation.fragment.NavHostFragment;
import androidx.core.content.ContextCompat;
import app.codec.PermissionStatus;
import app.error.AppError;
import app.pickup.IdleState;
import app.pickup.LoginError;
import app.pickup.ErrorState;
import app.pickup.SessionStatus;
import app.pickup.ProcessingState;
import app.pickup.EmptyState;
import app.pickup.LoginSuccessEvent;
import app.pickup.PickupState;
import app.pickup.ValidationFailedState;
import app.session.LocationRepository;
import databinding.FragmentLoginBinding;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.Snackbar;

public final class LoginStateObserver implements FlowCollector {

    public final int kind;
    public final LoginFragment fragment;

    public LoginStateObserver(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CharSequence destinationLabel;
        switch (this.kind) {
            case 0:
                PickupState loginUiState = (PickupState) obj;
                // z is true only for ProcessingState. Every other state enables the button and
                // both inputs again, so the form unlocks as soon as any state other than
                // processing arrives.
                boolean z = loginUiState instanceof ProcessingState;
                LoginFragment loginFragment = this.fragment;
                FragmentLoginBinding binding = loginFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.progressBar.setVisibility(z ? View.VISIBLE : View.GONE);
                FragmentLoginBinding binding2 = loginFragment.binding;
                Intrinsics.checkNotNull(binding2);
                View view = binding2.loginButton;
                boolean z2 = !z;
                view.setEnabled(z2);
                FragmentLoginBinding binding3 = loginFragment.binding;
                Intrinsics.checkNotNull(binding3);
                // While processing, the button label is emptied. It is restored from the login
                // string on the next state that is not processing.
                binding3.loginButton.setText(z ? "" : loginFragment.getString(R.string.login));
                FragmentLoginBinding binding4 = loginFragment.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.usernameInput.setEnabled(z2);
                FragmentLoginBinding binding5 = loginFragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.passwordInput.setEnabled(z2);
                // Field errors and the error box are reset only here, for processing and empty
                // states. The branches below only set them.
                if (z || (loginUiState instanceof EmptyState)) {
                    FragmentLoginBinding binding6 = loginFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    binding6.usernameLayout.setError(null);
                    FragmentLoginBinding binding7 = loginFragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    binding7.passwordLayout.setError(null);
                    FragmentLoginBinding binding8 = loginFragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    binding8.errorContainer.setVisibility(View.GONE);
                }
                // Each error in the set marks its own field. A set holding both EMPTY_USERNAME and
                // EMPTY_PASSWORD marks both fields at once.
                if (loginUiState instanceof ValidationFailedState) {
                    Set set = ((ValidationFailedState) loginUiState).errors;
                    if (set.contains(LoginError.EMPTY_USERNAME)) {
                        FragmentLoginBinding binding9 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding9);
                        binding9.usernameLayout.setError(loginFragment.getString(R.string.please_enter_username));
                    }
                    if (set.contains(LoginError.EMPTY_PASSWORD)) {
                        FragmentLoginBinding binding10 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding10);
                        binding10.passwordLayout.setError(loginFragment.getString(R.string.please_enter_password));
                    }
                } else if (loginUiState instanceof ErrorState) {
                    // Invalid credentials, a locked account and an inactive account show the
                    // inline error box. Network and server errors show a long snackbar on the root
                    // view instead. Each of the five shows the AppError's log string, and any
                    // other error type changes nothing here.
                    ErrorState errorState = (ErrorState) loginUiState;
                    AppError appError = errorState.appError;
                    ErrorType errorType = errorState.error;
                    if (Intrinsics.areEqual(errorType, LoginError.INVALID_CREDENTIALS)) {
                        FragmentLoginBinding binding11 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding11);
                        binding11.errorContainer.setVisibility(View.VISIBLE);
                        FragmentLoginBinding binding12 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding12);
                        binding12.errorText.setText(appError.toLogString());
                    } else if (Intrinsics.areEqual(errorType, LoginError.ACCOUNT_LOCKED)) {
                        FragmentLoginBinding binding13 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding13);
                        binding13.errorContainer.setVisibility(View.VISIBLE);
                        FragmentLoginBinding binding14 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding14);
                        binding14.errorText.setText(appError.toLogString());
                    } else if (Intrinsics.areEqual(errorType, LoginError.ACCOUNT_INACTIVE)) {
                        FragmentLoginBinding binding15 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding15);
                        binding15.errorContainer.setVisibility(View.VISIBLE);
                        FragmentLoginBinding binding16 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding16);
                        binding16.errorText.setText(appError.toLogString());
                    } else if (Intrinsics.areEqual(errorType, LoginError.NETWORK_ERROR)) {
                        FragmentLoginBinding binding17 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding17);
                        // 0 is the Snackbar long length. This message is not kept in the error
                        // box, so it does not persist after the snackbar closes.
                        Snackbar.make(binding17.root, appError.toLogString(), 0).show();
                    } else if (Intrinsics.areEqual(errorType, LoginError.SERVER_ERROR)) {
                        FragmentLoginBinding binding18 = loginFragment.binding;
                        Intrinsics.checkNotNull(binding18);
                        Snackbar.make(binding18.root, appError.toLogString(), 0).show();
                    }
                }
                return Unit.INSTANCE;
            default:
                SessionStatus loginEvent = (SessionStatus) obj;
                Objects.toString(loginEvent);
                boolean z3 = loginEvent instanceof LoginSuccessEvent;
                LoginFragment loginFragment2 = this.fragment;
                if (z3) {
                    try {
                        // findNavController throws IllegalStateException when the fragment has no
                        // nav controller. The catch below swallows that and any failure to
                        // navigate, so the event is dropped without any visible effect.
                        NavController navController = NavHostFragment.findNavController(loginFragment2);
                        NavDestination destination = navController.getCurrentDestination();
                        CharSequence charSequence = destination != null ? destination.getLabel() : null;
                        NavDestination destination2 = navController.getCurrentDestination();
                        if (destination2 != null) {
                            Integer num = new Integer(destination2.getId());
                        }
                        Objects.toString(charSequence);
                        NavDestination destination3 = navController.getCurrentDestination();
                        // Navigation happens only while the current destination is still the login
                        // screen. A repeated success event after leaving that screen therefore
                        // does nothing.
                        if (destination3 != null && destination3.getId() == R.id.loginFragment) {
                            SharedPreferences sharedPreferences = loginFragment2.sharedPreferences;
                            if (sharedPreferences == null) {
                                // The exception thrown here when preferences were never injected
                                // is also caught below, so the success event is ignored rather
                                // than crashing.
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                            // The flag defaults to false when it is absent, so a first login after
                            // install never goes straight to home.
                            boolean z4 = sharedPreferences.getBoolean("onboarding_complete", false);
                            LocationRepository locationRepository = loginFragment2.appSettings;
                            if (locationRepository == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("locationRepository");
                                throw null;
                            }
                            // Routing works as follows. Without consent, the user goes to
                            // disclosure. With consent but fine location missing, or on Android 10
                            // and later with background location missing, the user also goes to
                            // disclosure. If PermissionStatus.allGranted passes and onboarding is
                            // complete, the user goes to home, and otherwise to permissions. For
                            // example, with consent, both location permissions granted and
                            // onboarding false, the permissions screen opens.
                            if (locationRepository.hasLocationConsent()) {
                                Context context = loginFragment2.requireContext();
                                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") != PackageManager.PERMISSION_GRANTED)) {
                                    navController.navigate(R.id.action_loginFragment_to_locationDisclosureFragment, null);
                                } else if (PermissionStatus.allGranted(loginFragment2.requireContext()) && z4) {
                                    navController.navigate(R.id.action_loginFragment_to_homeFragment, null);
                                } else {
                                    navController.navigate(R.id.action_loginFragment_to_permissionsFragment, null);
                                }
                            } else {
                                navController.navigate(R.id.action_loginFragment_to_locationDisclosureFragment, null);
                            }
                            NavDestination destination4 = navController.getCurrentDestination();
                            if (destination4 != null) {
                                destinationLabel = destination4.getLabel();
                            } else {
                                destinationLabel = null;
                            }
                            NavDestination destination5 = navController.getCurrentDestination();
                            if (destination5 != null) {
                                Integer num2 = new Integer(destination5.getId());
                            }
                            Objects.toString(destinationLabel);
                        }
                    } catch (Exception ignored) {
                    }
                } else if (loginEvent instanceof IdleState) {
                    try {
                        NavController navController2 = NavHostFragment.findNavController(loginFragment2);
                        NavDestination destination6 = navController2.getCurrentDestination();
                        if (destination6 != null && destination6.getId() == R.id.loginFragment) {
                            // This navigates by destination id rather than by an action from the
                            // login screen. Exceptions are swallowed, just as in the success
                            // branch.
                            navController2.navigate(R.id.changePasswordFragment, null);
                        }
                    } catch (Exception ignored) {
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
