/*
 * Shows the login form and connects it to an AuthRepository view model and to injected settings.
 * Attaching the fragment builds a component-wrapped context and fills sharedPreferences and
 * appSettings once. onViewCreated then checks that every required child view exists, builds the
 * binding, and attaches the username filter, a touch listener, two button listeners and a shared
 * text watcher. It also starts a collector coroutine tied to the view's lifecycle. onDestroyView
 * clears the binding, so handlers may use it only between onViewCreated and onDestroyView.
 */
package com.gallatro.mobile.ui;

import app.ui.KeyboardDismissListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.pickup.AuthRepository;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import db.CoroutineLauncher;

import app.di.ApplicationComponent;
import app.di.FragmentComponentImpl;

import androidx.fragment.app.Fragment;

import databinding.FragmentLoginBinding;

import app.codec.ViewBindingUtils;

import app.session.LocationRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import app.ui.handlers.FormTextWatcher;
import app.ui.handlers.LoginClickListener;
import app.ui.handlers.LoginEntryPoint;
import app.ui.handlers.LoginFragmentCollectorCoroutine;
import app.ui.handlers.LoginStateSupplier;
import app.ui.handlers.WhitespaceInputFilter;

@AndroidEntryPoint
public final class LoginFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first initializeComponentContext call and kept after that; getContext returns
     * it, and onAttach(Activity) checks it against a newly attached activity.
     */
    public ContextWrapper componentContext;
    /**
     * Read together with componentContext. While it is false, getContext returns null once the
     * base context is gone instead of returning the stored wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked locking in componentManager() publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds a value only from the end of onViewCreated until onDestroyView. Listeners and
     * coroutines that run outside that window see null.
     */
    public FragmentLoginBinding binding;
    /**
     * Filled by inject() on the first attach and null before that.
     */
    public SharedPreferences sharedPreferences;
    public LocationRepository appSettings;
    public final Object componentManagerLock = new Object();
    /**
     * Stops inject() from running twice when both onAttach overloads are called during a single
     * attach.
     */
    public boolean injected = false;
    /**
     * Creates the view model on its first getValue call, using the three LoginStateSupplier
     * instances built in the constructor.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * One filter instance is created per fragment and reused each time the view is recreated.
     */
    public final WhitespaceInputFilter usernameFilter;

    public LoginFragment() {
        // Passing the layout id lets the default onCreateView inflate fragment_login, so
        // onViewCreated receives that view tree.
        super(com.gallatro.mobile.R.layout.fragment_login);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthRepository.class);
        LoginStateSupplier storeProducer = new LoginStateSupplier(this, 0);
        LoginStateSupplier extrasProducer = new LoginStateSupplier(this, 1);
        LoginStateSupplier factoryProducer = new LoginStateSupplier(this, 2);
        // ViewModelLazy takes its producers in the order store, factory, extras. The factory
        // producer is therefore passed before the extras producer, unlike the order in which they
        // are declared above.
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        usernameFilter = new WhitespaceInputFilter();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so dropping the binding here releases the destroyed
        // views.
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the component wrapper so that views inflated through it get
        // the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Look up every required view; the id of the first missing one is reported below.
        int id = com.gallatro.mobile.R.id.btnForgotPassword;
        // Each lookup sets id first and only then searches. If the search fails, id already names
        // the missing view when control falls through to the throw.
        View btnForgotPassword = ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.btnForgotPassword);
        if (btnForgotPassword != null) {
            id = com.gallatro.mobile.R.id.btnLogin;
            MaterialButton btnLogin = (MaterialButton) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.btnLogin);
            if (btnLogin != null) {
                id = com.gallatro.mobile.R.id.cardLogin;
                // cardLogin is only checked for presence and is not kept in the binding. The same
                // applies to ivLogo, tvAppSubtitle, tvAppTitle, tvSecurityNotice and viewHeader.
                if ((CardView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.cardLogin) != null) {
                    id = com.gallatro.mobile.R.id.etPassword;
                    TextInputEditText etPassword = (TextInputEditText) ViewBindingUtils.findChildViewById(view,
                            com.gallatro.mobile.R.id.etPassword);
                    if (etPassword != null) {
                        id = com.gallatro.mobile.R.id.etUsername;
                        TextInputEditText etUsername = (TextInputEditText) ViewBindingUtils.findChildViewById(view,
                                com.gallatro.mobile.R.id.etUsername);
                        if (etUsername != null) {
                            id = com.gallatro.mobile.R.id.ivLogo;
                            if ((ImageView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.ivLogo) != null) {
                                id = com.gallatro.mobile.R.id.layoutErrorBanner;
                                LinearLayout layoutErrorBanner = (LinearLayout) ViewBindingUtils.findChildViewById(view,
                                        com.gallatro.mobile.R.id.layoutErrorBanner);
                                if (layoutErrorBanner != null) {
                                    NestedScrollView loginScroll = (NestedScrollView) ViewBindingUtils.findChildViewById(view,
                                            com.gallatro.mobile.R.id.loginScroll);
                                    id = com.gallatro.mobile.R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindingUtils.findChildViewById(view,
                                            com.gallatro.mobile.R.id.progressBar);
                                    if (progressBar != null) {
                                        id = com.gallatro.mobile.R.id.tilPassword;
                                        TextInputLayout tilPassword = (TextInputLayout) ViewBindingUtils.findChildViewById(view,
                                                com.gallatro.mobile.R.id.tilPassword);
                                        if (tilPassword != null) {
                                            id = com.gallatro.mobile.R.id.tilUsername;
                                            TextInputLayout tilUsername = (TextInputLayout) ViewBindingUtils.findChildViewById(view,
                                                    com.gallatro.mobile.R.id.tilUsername);
                                            if (tilUsername != null) {
                                                id = com.gallatro.mobile.R.id.tvAppSubtitle;
                                                if ((TextView) ViewBindingUtils.findChildViewById(view,
                                                        com.gallatro.mobile.R.id.tvAppSubtitle) != null) {
                                                    id = com.gallatro.mobile.R.id.tvAppTitle;
                                                    if ((TextView) ViewBindingUtils.findChildViewById(view,
                                                            com.gallatro.mobile.R.id.tvAppTitle) != null) {
                                                        id = com.gallatro.mobile.R.id.tvError;
                                                        TextView tvError = (TextView) ViewBindingUtils.findChildViewById(view,
                                                                com.gallatro.mobile.R.id.tvError);
                                                        if (tvError != null) {
                                                            id = com.gallatro.mobile.R.id.tvSecurityNotice;
                                                            if ((TextView) ViewBindingUtils.findChildViewById(view,
                                                                    com.gallatro.mobile.R.id.tvSecurityNotice) != null) {
                                                                id = com.gallatro.mobile.R.id.viewHeader;
                                                                if (ViewBindingUtils.findChildViewById(view,
                                                                        com.gallatro.mobile.R.id.viewHeader) != null) {
                                                                    // Reached only when every checked view was found, so
                                                                    // all ten references passed here are non-null.
                                                                    binding = new FragmentLoginBinding(view, btnForgotPassword,
                                                                            btnLogin, etPassword, etUsername, layoutErrorBanner,
                                                                            progressBar, tilPassword, tilUsername, tvError);
                                                                    // setFilters replaces the field's whole filter
                                                                    // array, so any filters set on etUsername in the
                                                                    // layout no longer apply.
                                                                    etUsername.setFilters(new InputFilter[]{usernameFilter});
                                                                    FragmentLoginBinding fragmentLoginBinding = binding;
                                                                    Intrinsics.checkNotNull(fragmentLoginBinding);
                                                                    View root = fragmentLoginBinding.root;
                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                    // The touch listener is given the fragment, so it
                                                                    // can reach the fragment's state when the root view
                                                                    // is touched.
                                                                    root.setOnTouchListener(new KeyboardDismissListener(2, this));
                                                                    FragmentLoginBinding fragmentLoginBinding2 = binding;
                                                                    Intrinsics.checkNotNull(fragmentLoginBinding2);
                                                                    // Both buttons use LoginClickListener with the
                                                                    // fragment. The integer argument gives the
                                                                    // forgot-password button and the login button
                                                                    // separate listeners.
                                                                    fragmentLoginBinding2.btnForgotPassword.setOnClickListener(
                                                                            new LoginClickListener(this, 0));
                                                                    FragmentLoginBinding fragmentLoginBinding3 = binding;
                                                                    Intrinsics.checkNotNull(fragmentLoginBinding3);
                                                                    fragmentLoginBinding3.btnLogin.setOnClickListener(
                                                                            new LoginClickListener(this, 1));
                                                                    // A single watcher is registered on both fields, so
                                                                    // an edit in either field triggers the same
                                                                    // callback.
                                                                    FormTextWatcher formTextWatcher = new FormTextWatcher(3, this);
                                                                    FragmentLoginBinding fragmentLoginBinding4 = binding;
                                                                    Intrinsics.checkNotNull(fragmentLoginBinding4);
                                                                    fragmentLoginBinding4.etPassword.addTextChangedListener(formTextWatcher);
                                                                    FragmentLoginBinding fragmentLoginBinding5 = binding;
                                                                    Intrinsics.checkNotNull(fragmentLoginBinding5);
                                                                    fragmentLoginBinding5.etUsername.addTextChangedListener(formTextWatcher);
                                                                    // The coroutine runs in the view lifecycle owner's
                                                                    // scope, so it is cancelled when the view is
                                                                    // destroyed rather than when the fragment is.
                                                                    CoroutineLauncher.launch(
                                                                            LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                                                                            null, new LoginFragmentCollectorCoroutine(this, 2), 3);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the view that was being looked up when the chain stopped. For example, if
        // btnForgotPassword is present and btnLogin is missing, the message ends in
        // "com.gallatro.mobile:id/btnLogin".
        String resourceName = view.getResources().getResourceName(id);
        // Thrown when any required view is absent, so a mismatch between the layout and this code
        // fails right away instead of failing later inside a listener.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final AuthRepository getViewModel() {
        // The first call asks the suppliers for a store and factory and creates or fetches the
        // AuthRepository. Later calls return the same instance.
        return (AuthRepository) viewModel$delegate.getValue();
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper, so later attaches keep the original one.
        // onAttach(Activity) relies on this when it compares activities.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement LoginEntryPoint; otherwise this cast throws
            // ClassCastException during attach.
            LoginEntryPoint entryPoint = (LoginEntryPoint) generatedComponent();
            LoginFragment fragment = (LoginFragment) UnsafeCasts.unsafeCast(this);
            ApplicationComponent component = ((FragmentComponentImpl) entryPoint).singletonComponent;
            // Both values are taken from the singleton component's providers when the fragment is
            // first attached, not each time a view is created.
            fragment.sharedPreferences = (SharedPreferences) component.sharedPreferences.get();
            fragment.appSettings = (LocationRepository) component.locationRepository.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that view models needing injection can be built for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the fix enabled reports no context. With the fix disabled, the
        // old wrapper is still returned after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if the fragment is attached again to an activity other than
        // the one its existing wrapper belongs to.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injection runs after the context wrapper exists, because generatedComponent() needs the
        // fragment attached.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // In androidx this super call can itself call onAttach(Activity); the injected flag keeps
        // that from injecting twice.
        inject();
    }
}
