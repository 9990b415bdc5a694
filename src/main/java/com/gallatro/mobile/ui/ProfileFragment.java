/*
 * Shows a profile screen built on the fragment_profile layout. At attach, it sets up a Hilt
 * context wrapper and a lazily built component, and marks injection as done. It then binds the
 * views by hand in onViewCreated, gives the five profile rows their labels and hooks the retry
 * button to ProfileClickListener. A ProfileFragmentCollectorCoroutine is launched in the view's
 * lifecycle scope. The ProfileViewModel is only created when viewModel is first read, through a
 * store owner that is itself resolved lazily. The binding and row fields are meaningful only
 * between onViewCreated and onDestroyView.
 */
package com.gallatro.mobile.ui;

import kotlin.LazyKt;
import app.codec.ViewBindingUtils;
import app.pickup.ProfileViewModel;
import app.sequence.LiveDataValueSupplier;
import app.ui.ProfileClickListener;
import app.ui.handlers.ProfileFragmentCollectorCoroutine;
import app.ui.handlers.ProfileFragmentEntryPoint;
import app.update.ProfileLazyProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import binding.ProfileRowBinding;
import androidx.lifecycle.LifecycleOwnerKt;

import binding.FragmentProfileBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import db.CoroutineLauncher;

import factory.ProfileFactoryProvider;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Hilt fragment for fragment_profile. Field injection and the component are set up lazily on
 * attach; view fields exist only from onViewCreated until onDestroyView clears the binding.
 */
@AndroidEntryPoint
public final class ProfileFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Hilt wrapper around the base context. ensureContextWrapper creates it once, and it is kept
     * for the fragment's lifetime. onAttach(Activity) uses it to check that a later attach targets
     * the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read once, together with contextWrapper. When true, getContext keeps returning the cached
     * wrapper even after the base context is gone.
     */
    public boolean getContextFixDisabled;
    /**
     * Volatile so the double-checked locking in componentManager works. Without it, another thread
     * could see a non-null reference to a manager that is not fully built.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Non-null only between onViewCreated and onDestroyView. Every read below goes through
     * Intrinsics.checkNotNull, so a read outside that window throws instead of touching stale
     * views.
     */
    public FragmentProfileBinding binding;
    /**
     * These five fields are set only in onViewCreated. Reading one before that hits the null checks
     * below, which throw UninitializedPropertyAccessException naming the field.
     */
    public ProfileRowBinding usernameRow;
    public ProfileRowBinding phoneRow;
    public ProfileRowBinding emailRow;
    public ProfileRowBinding genderRow;
    public ProfileRowBinding dobRow;
    /**
     * Monitor used only by componentManager to build fragmentComponentManager once.
     */
    public final Object componentManagerLock = new Object();
    /**
     * In androidx, Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
     * activity, so both overloads run for one attach. This flag limits the entry-point step to one
     * pass.
     */
    public boolean injected = false;
    /**
     * ViewModelLazy creates or fetches the ProfileViewModel on its first getValue and returns the
     * same instance afterwards.
     */
    public final ViewModelLazy viewModel;

    /**
     * Passing the layout id to the Fragment constructor makes the default onCreateView inflate
     * fragment_profile. That is why no onCreateView override is needed.
     */
    public ProfileFragment() {
        super(com.gallatro.mobile.R.layout.fragment_profile);
        ProfileLazyProvider ownerProducer = new ProfileLazyProvider(19, this);
        ProfileLazyProvider profileLazyProvider = new ProfileLazyProvider(20, ownerProducer);
        // The store owner is resolved once, on first use. LazyThreadSafetyMode.NONE takes no lock,
        // so the first read must not race between threads.
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, profileLazyProvider);
        // ViewModelLazy takes the view model class, then the store, factory and extras producers.
        // All three producers are built on the same storeOwner lazy, so they agree on one owner.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new LiveDataValueSupplier(9, storeOwner), new ProfileFactoryProvider(this, 7, storeOwner), new LiveDataValueSupplier(10, storeOwner));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the views so they are not held past onDestroyView. Any later read of binding fails its
        // checkNotNull.
        this.binding = null;
    }

    /**
     * Inflation goes through a clone of the inflater whose context is the Hilt wrapper. Views
     * inflated for this fragment therefore get a context from which the fragment's component can
     * be reached.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Looks up each required view in a fixed order, and i always holds the id currently being
     * looked up. If, say, imgProfilePhoto is absent, the nested ifs fall through with i equal to
     * that id. The final throw then names it as the missing view.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i = com.gallatro.mobile.R.id.btnRetry;
        MaterialButton materialButton = (MaterialButton) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.btnRetry);
        if (materialButton != null) {
            i = com.gallatro.mobile.R.id.imgProfilePhoto;
            ImageView imageView = (ImageView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.imgProfilePhoto);
            if (imageView != null) {
                i = com.gallatro.mobile.R.id.layoutContent;
                LinearLayout linearLayout = (LinearLayout) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.layoutContent);
                if (linearLayout != null) {
                    i = com.gallatro.mobile.R.id.layoutError;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.layoutError);
                    if (linearLayout2 != null) {
                        i = com.gallatro.mobile.R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.progressBar);
                        if (progressBar != null) {
                            i = com.gallatro.mobile.R.id.rowDob;
                            // The rows are included layouts, so each is found as a plain View and
                            // wrapped with ProfileRowBinding.bind.
                            View viewFindChildViewById = ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.rowDob);
                            if (viewFindChildViewById != null) {
                                ProfileRowBinding dobRowBinding = ProfileRowBinding.bind(viewFindChildViewById);
                                i = com.gallatro.mobile.R.id.rowEmail;
                                View viewFindChildViewById2 = ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.rowEmail);
                                if (viewFindChildViewById2 != null) {
                                    ProfileRowBinding emailRowBinding = ProfileRowBinding.bind(viewFindChildViewById2);
                                    i = com.gallatro.mobile.R.id.rowGender;
                                    View viewFindChildViewById3 = ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.rowGender);
                                    if (viewFindChildViewById3 != null) {
                                        ProfileRowBinding genderRowBinding = ProfileRowBinding.bind(viewFindChildViewById3);
                                        i = com.gallatro.mobile.R.id.rowPhone;
                                        View viewFindChildViewById4 = ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.rowPhone);
                                        if (viewFindChildViewById4 != null) {
                                            ProfileRowBinding phoneRowBinding = ProfileRowBinding.bind(viewFindChildViewById4);
                                            i = com.gallatro.mobile.R.id.rowUsername;
                                            View viewFindChildViewById5 = ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.rowUsername);
                                            if (viewFindChildViewById5 != null) {
                                                ProfileRowBinding usernameRowBinding = ProfileRowBinding.bind(viewFindChildViewById5);
                                                i = com.gallatro.mobile.R.id.textError;
                                                TextView textView = (TextView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.textError);
                                                if (textView != null) {
                                                    i = com.gallatro.mobile.R.id.textFacility;
                                                    TextView textView2 = (TextView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.textFacility);
                                                    if (textView2 != null) {
                                                        i = com.gallatro.mobile.R.id.textFullName;
                                                        TextView textView3 = (TextView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.textFullName);
                                                        if (textView3 != null) {
                                                            i = com.gallatro.mobile.R.id.textRole;
                                                            TextView textView4 = (TextView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.textRole);
                                                            if (textView4 != null) {
                                                                // The root view must be a ScrollView, or this cast
                                                                // throws ClassCastException. The result is not kept.
                                                                ScrollView scrollView = (ScrollView) view;
                                                                this.binding = new FragmentProfileBinding(materialButton, imageView, linearLayout, linearLayout2, progressBar, dobRowBinding, emailRowBinding, genderRowBinding, phoneRowBinding, usernameRowBinding, textView, textView2, textView3, textView4);
                                                                // Each row field is bound again from the root of the
                                                                // matching row binding. usernameRow uses the local
                                                                // binding, and the other four read through
                                                                // this.binding.
                                                                this.usernameRow = ProfileRowBinding.bind(usernameRowBinding.root);
                                                                FragmentProfileBinding fragmentProfileBinding = this.binding;
                                                                Intrinsics.checkNotNull(fragmentProfileBinding);
                                                                this.phoneRow = ProfileRowBinding.bind(fragmentProfileBinding.rowPhone.root);
                                                                FragmentProfileBinding fragmentProfileBinding2 = this.binding;
                                                                Intrinsics.checkNotNull(fragmentProfileBinding2);
                                                                this.emailRow = ProfileRowBinding.bind(fragmentProfileBinding2.rowEmail.root);
                                                                FragmentProfileBinding fragmentProfileBinding3 = this.binding;
                                                                Intrinsics.checkNotNull(fragmentProfileBinding3);
                                                                this.genderRow = ProfileRowBinding.bind(fragmentProfileBinding3.rowGender.root);
                                                                FragmentProfileBinding fragmentProfileBinding4 = this.binding;
                                                                Intrinsics.checkNotNull(fragmentProfileBinding4);
                                                                this.dobRow = ProfileRowBinding.bind(fragmentProfileBinding4.rowDob.root);
                                                                // These fields were assigned just above, so the null
                                                                // checks pass here. Only the label text is set; the
                                                                // row values are left to other code.
                                                                ProfileRowBinding profileRowBinding = this.usernameRow;
                                                                if (profileRowBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("usernameRow");
                                                                    throw null;
                                                                }
                                                                profileRowBinding.label.setText(com.gallatro.mobile.R.string.username);
                                                                ProfileRowBinding profileRowBinding2 = this.phoneRow;
                                                                if (profileRowBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("phoneRow");
                                                                    throw null;
                                                                }
                                                                profileRowBinding2.label.setText(com.gallatro.mobile.R.string.phone);
                                                                ProfileRowBinding profileRowBinding3 = this.emailRow;
                                                                if (profileRowBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("emailRow");
                                                                    throw null;
                                                                }
                                                                profileRowBinding3.label.setText(com.gallatro.mobile.R.string.email_label);
                                                                ProfileRowBinding profileRowBinding4 = this.genderRow;
                                                                if (profileRowBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("genderRow");
                                                                    throw null;
                                                                }
                                                                profileRowBinding4.label.setText(com.gallatro.mobile.R.string.gender);
                                                                ProfileRowBinding profileRowBinding5 = this.dobRow;
                                                                if (profileRowBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("dobRow");
                                                                    throw null;
                                                                }
                                                                profileRowBinding5.label.setText(com.gallatro.mobile.R.string.date_of_birth);
                                                                FragmentProfileBinding fragmentProfileBinding5 = this.binding;
                                                                Intrinsics.checkNotNull(fragmentProfileBinding5);
                                                                // The retry button's behaviour is chosen by mode 4
                                                                // inside ProfileClickListener.
                                                                fragmentProfileBinding5.btnRetry.setOnClickListener(new ProfileClickListener(4, this));
                                                                // The coroutine runs in the view lifecycle owner's
                                                                // scope, which is cancelled when the view is
                                                                // destroyed. That is the same point at which binding
                                                                // is cleared.
                                                                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new ProfileFragmentCollectorCoroutine(this, null, 1), 3);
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
        // Reached only when one lookup returned null. getResourceName turns the id held in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Double-checked locking: the unlocked read avoids taking the monitor once the manager exists.
     * The second check inside the lock stops two threads from each creating a manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Only the first call does work, and later calls are no-ops. It must run after attach, since
     * it wraps whatever super.getContext() returns at that moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Wraps the platform's default factory with Hilt's fragment factory, so view models obtained
     * through the default factory can receive Hilt dependencies.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the component on first call through componentManager and returns the same one
     * afterwards.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns null while super.getContext() is null, unless the fix flag is disabled. In that case the
     * cached wrapper is still returned after the base context is gone.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * The state check lets the first attach through, because the wrapper is still null then. On a
     * later attach, the wrapper's activity must be the new one. For example, attached to activity
     * A and then to B, findActivity returns A, which is not B, so an IllegalStateException is
     * thrown.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Nothing is assigned from the entry point. The cast still fails with ClassCastException
        // if the component is not a ProfileFragmentEntryPoint.
        if (!injected) {
            injected = true;
            ProfileFragmentEntryPoint entryPoint = (ProfileFragmentEntryPoint) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) UnsafeCasts.unsafeCast(this);
            entryPoint.getClass();
        }
    }

    /**
     * The same-activity check is not repeated here. It runs inside onAttach(Activity) when
     * super.onAttach(context) dispatches to it.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ProfileFragmentEntryPoint entryPoint = (ProfileFragmentEntryPoint) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) UnsafeCasts.unsafeCast(this);
            entryPoint.getClass();
        }
    }
}
