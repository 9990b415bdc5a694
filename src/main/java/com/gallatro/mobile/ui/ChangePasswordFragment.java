/*
 * Shows a change-password form with current, new and confirm inputs, a change-password button, a
 * logout button, an error line and a progress spinner. onCreateView builds a view binding that
 * lives until onDestroyView, and onViewCreated hooks click listeners and text watchers onto it and
 * starts a coroutine in the view lifecycle scope. setLoading and hideErrorText are static helpers
 * that toggle that form for a given fragment. The remaining members are Hilt plumbing: a lazily
 * built component manager, a context wrapper made on attach, a one-time injection step, and a
 * Hilt-wrapped ViewModel factory from which ProfileViewModel is resolved on first use.
 */
package com.gallatro.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallatro.mobile.R;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import databinding.FragmentChangePasswordBinding;

import db.CoroutineLauncher;

import app.di.FragmentComponentImpl;

import factories.DefaultFactoryProducer;

import app.ui.handlers.ChangePasswordClickListener;
import app.ui.handlers.ChangePasswordCoroutine;
import app.ui.handlers.ChangePasswordEntryPoint;
import app.ui.handlers.FormTextWatcher;
import app.ui.handlers.ProfileViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;

import producers.OwnerProducer;

import kotlin.LazyKt;
import app.codec.ViewBindingUtils;

import app.session.SessionInitializer;

import app.sequence.LiveDataValueSupplier;

/**
 * Hilt entry point; the component manager, wrapped context and inject step below work together so
 * Hilt can serve this fragment and its ViewModel factory.
 */
@AndroidEntryPoint
public final class ChangePasswordFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Hilt context wrapper built once, on the first attach, from the base context and returned by
     * getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Hilt flag read together with the wrapper; when true, getContext keeps returning the cached
     * wrapper even after the base context has gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through
     * checkNotNull, so touching it outside that window throws NullPointerException.
     */
    public FragmentChangePasswordBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first inject call so that repeated attach callbacks inject only once.
     */
    public boolean injected = false;
    /**
     * ViewModelLazy computes its value on first access, so ProfileViewModel is resolved then and
     * not at construction.
     */
    public final ViewModelLazy viewModel$delegate;

    public ChangePasswordFragment() {
        OwnerProducer producer = new OwnerProducer(13, this);
        OwnerProducer producer2 = new OwnerProducer(14, producer);
        // LazyThreadSafetyMode.NONE does no locking, so this lazy must only be read from a single
        // thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, producer2);
        // The same lazy is given to the store, factory and creation-extras producers of
        // ViewModelLazy, so they share one value computed at most once.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new LiveDataValueSupplier(1, lazy), new DefaultFactoryProducer(this, 3, lazy), new LiveDataValueSupplier(2, lazy));
    }

    /**
     * Prepares the form for a pending request: true shows the spinner and disables both buttons
     * and all three inputs, false hides the spinner and re-enables them. Example: setLoading(f,
     * true) leaves the spinner VISIBLE and five controls disabled. Throws NullPointerException
     * once the view is destroyed.
     */
    public static final void setLoading(ChangePasswordFragment fragment, boolean loading) {
        FragmentChangePasswordBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        CircularProgressIndicator progressIndicator = binding.progressIndicator;
        // GONE rather than INVISIBLE, so the idle spinner takes no layout space.
        progressIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        FragmentChangePasswordBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        View logoutButton = binding2.logoutButton;
        logoutButton.setEnabled(!loading);
        FragmentChangePasswordBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        MaterialButton changePasswordButton = binding3.changePasswordButton;
        changePasswordButton.setEnabled(!loading);
        FragmentChangePasswordBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        TextInputEditText confirmPasswordInput = binding4.confirmPasswordInput;
        confirmPasswordInput.setEnabled(!loading);
        FragmentChangePasswordBinding binding5 = fragment.binding;
        Intrinsics.checkNotNull(binding5);
        TextInputEditText newPasswordInput = binding5.newPasswordInput;
        newPasswordInput.setEnabled(!loading);
        FragmentChangePasswordBinding binding6 = fragment.binding;
        Intrinsics.checkNotNull(binding6);
        TextInputEditText currentPasswordInput = binding6.currentPasswordInput;
        currentPasswordInput.setEnabled(!loading);
    }

    /**
     * Removes the error line from the layout (GONE); like setLoading, it needs a live binding.
     */
    public static final void hideErrorText(ChangePasswordFragment fragment) {
        FragmentChangePasswordBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextView errorText = binding.errorText;
        errorText.setVisibility(View.GONE);
    }

    // Releases the view binding once the view is destroyed
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // From here the static helpers and any binding access throw until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with Hilt's wrapper lets views inflated for this fragment see its
        // component context, so Hilt-enabled views can be injected.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // onCreateView has just set the binding, so these null checks hold here.
        FragmentChangePasswordBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.logoutButton.setOnClickListener(new ChangePasswordClickListener(this, 0));
        FragmentChangePasswordBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        MaterialButton changePasswordButton = binding2.changePasswordButton;
        changePasswordButton.setOnClickListener(new ChangePasswordClickListener(this, 1));
        FragmentChangePasswordBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        TextInputEditText confirmPasswordInput = binding3.confirmPasswordInput;
        confirmPasswordInput.addTextChangedListener(new FormTextWatcher(0, this));
        FragmentChangePasswordBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        TextInputEditText newPasswordInput = binding4.newPasswordInput;
        newPasswordInput.addTextChangedListener(new FormTextWatcher(1, this));
        FragmentChangePasswordBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        TextInputEditText currentPasswordInput = binding5.currentPasswordInput;
        currentPasswordInput.addTextChangedListener(new FormTextWatcher(2, this));
        ChangePasswordCoroutine changePasswordCoroutine = new ChangePasswordCoroutine(this, null, 1);
        // Launched in the view lifecycle scope rather than the fragment's, so the coroutine is
        // cancelled when the view is destroyed and does not outlive the binding.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, changePasswordCoroutine, 3);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Does its work once; later calls keep the first wrapper and flag. Both onAttach overloads and
     * getContext call it.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext because this class's getContext calls back into this method
            // and would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hilt field injection; the provided dependency is fetched but not kept
    public final void inject() {
        if (!injected) {
            // The flag is set before the lookup, so if the lookup throws, later calls do not
            // retry.
            injected = true;
            // Throws ClassCastException unless the component built by componentManager implements
            // ChangePasswordEntryPoint.
            ChangePasswordEntryPoint entryPoint = (ChangePasswordEntryPoint) generatedComponent();
            ChangePasswordFragment fragment = (ChangePasswordFragment) UnsafeCasts.unsafeCast(this);
            SessionInitializer sessionInitializer = (SessionInitializer) ((FragmentComponentImpl) entryPoint).singletonComponent.authRepository.get();
            fragment.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so Hilt-annotated ViewModels get
        // their dependencies; other ViewModels fall back to the super factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on the first call, then delegates to it.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null. With the fix enabled (flag
        // false) this returns null. With it disabled (flag true) it falls through and returns the
        // wrapper from the earlier attach.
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
        // Refuses a reattach to a different activity: a first attach passes with no wrapper, a
        // reattach to the same activity passes, and one to another activity throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // androidx Fragment.onAttach(Context) forwards to onAttach(Activity) when an activity
        // hosts the fragment, so the overload above may already have run; the null check and the
        // injected flag then make these calls no-ops.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the parent, since the FragmentManager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_change_password, viewGroup, false);
        // i always holds the id being looked up, so the first missing child names itself in the
        // NullPointerException thrown at the end.
        int i = R.id.changePasswordButton;
        MaterialButton materialButton = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.changePasswordButton);
        if (materialButton != null) {
            i = R.id.confirmPasswordInput;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindingUtils.findChildViewById(view, R.id.confirmPasswordInput);
            if (textInputEditText != null) {
                i = R.id.confirmPasswordLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindingUtils.findChildViewById(view, R.id.confirmPasswordLayout);
                if (textInputLayout != null) {
                    i = R.id.currentPasswordInput;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindingUtils.findChildViewById(view, R.id.currentPasswordInput);
                    if (textInputEditText2 != null) {
                        i = R.id.currentPasswordLayout;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindingUtils.findChildViewById(view, R.id.currentPasswordLayout);
                        if (textInputLayout2 != null) {
                            i = R.id.errorText;
                            TextView textView = (TextView) ViewBindingUtils.findChildViewById(view, R.id.errorText);
                            if (textView != null) {
                                i = R.id.lockIcon;
                                ImageView imageView = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.lockIcon);
                                if (imageView != null) {
                                    i = R.id.logoutButton;
                                    MaterialButton materialButton2 = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.logoutButton);
                                    if (materialButton2 != null) {
                                        i = R.id.messageText;
                                        TextView textView2 = (TextView) ViewBindingUtils.findChildViewById(view, R.id.messageText);
                                        if (textView2 != null) {
                                            i = R.id.newPasswordInput;
                                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindingUtils.findChildViewById(view, R.id.newPasswordInput);
                                            if (textInputEditText3 != null) {
                                                i = R.id.newPasswordLayout;
                                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindingUtils.findChildViewById(view, R.id.newPasswordLayout);
                                                if (textInputLayout3 != null) {
                                                    i = R.id.progressIndicator;
                                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindingUtils.findChildViewById(view, R.id.progressIndicator);
                                                    if (circularProgressIndicator != null) {
                                                        i = R.id.requirementsText;
                                                        TextView textView3 = (TextView) ViewBindingUtils.findChildViewById(view, R.id.requirementsText);
                                                        if (textView3 != null) {
                                                            i = R.id.titleText;
                                                            TextView textView4 = (TextView) ViewBindingUtils.findChildViewById(view, R.id.titleText);
                                                            if (textView4 != null) {
                                                                // The root must be a NestedScrollView, or this cast
                                                                // throws ClassCastException.
                                                                this.binding = new FragmentChangePasswordBinding((NestedScrollView) view, materialButton, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2, textView, materialButton2, textInputEditText3, textInputLayout3, circularProgressIndicator);
                                                                NestedScrollView scrollView = (NestedScrollView) view;
                                                                Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                                                                return scrollView;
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
        // Reached when any of the fourteen required children is missing. Example: if errorText is
        // absent, lookups stop there with i = R.id.errorText, and the message ends with that id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
