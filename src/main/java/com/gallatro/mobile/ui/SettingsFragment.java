/*
 * Shows a settings screen built on fragment_settings. onViewCreated binds the views, fills the
 * version line from a format string with fixed values, sets the build and update-channel texts,
 * and marks the update section title as a heading. It then hooks both buttons to
 * SettingsClickListener, with mode 0 for check-updates and mode 1 for the privacy policy. An
 * update.AuthViewModel is declared lazily through three SettingsLazyProvider producers. The
 * attach, context-wrapper and component wiring follow the same order as the other Hilt fragments
 * here.
 */
package com.gallatro.mobile.ui;

import app.codec.ViewBindingUtils;
import app.update.AppUpdateViewModel;
import app.ui.handlers.SettingsClickListener;
import app.ui.handlers.SettingsEntryPoint;
import app.ui.handlers.SettingsLazyProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import databinding.FragmentSettingsBinding;

import com.google.android.material.button.MaterialButton;

import androidx.core.view.ViewCompat;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.fragment.app.Fragment;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Hilt fragment for fragment_settings. Views are held in binding from onViewCreated until onDestroyView; the rest
 * of the Hilt wiring matches the other fragments.
 */
@AndroidEntryPoint
public final class SettingsFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Holds five of the six looked-up views. tvVersion is written once in onViewCreated and is not
     * kept in it.
     */
    public FragmentSettingsBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the entry-point step, since super.onAttach(Context) also calls onAttach(Activity)
     * when the fragment is hosted by an activity.
     */
    public boolean injected = false;
    public final androidx.lifecycle.ViewModelLazy viewModel;

    public SettingsFragment() {
        super(com.gallatro.mobile.R.layout.fragment_settings);
        // By ViewModelLazy's parameter order, mode 0 supplies the store, mode 2 the factory and
        // mode 1 the creation extras. The view model is built only on first getValue.
        this.viewModel = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(update.AuthViewModel.class), new SettingsLazyProvider(this, 0), new SettingsLazyProvider(this, 2), new SettingsLazyProvider(this, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the views so they are not held past onDestroyView. Any later read of binding fails its
        // checkNotNull.
        this.binding = null;
    }

    /**
     * The cloned inflater carries the Hilt context wrapper, so views inflated for this fragment
     * can reach its component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * i tracks the id of the lookup in progress. If tvBuild is absent, for example, i holds
     * tvBuild's id when the nesting ends, and the throw below names it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i = com.gallatro.mobile.R.id.btnCheckUpdates;
        MaterialButton materialButton = (MaterialButton) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.btnCheckUpdates);
        if (materialButton != null) {
            i = com.gallatro.mobile.R.id.btnPrivacyPolicy;
            MaterialButton materialButton2 = (MaterialButton) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.btnPrivacyPolicy);
            if (materialButton2 != null) {
                i = com.gallatro.mobile.R.id.tvBuild;
                TextView textView = (TextView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.tvBuild);
                if (textView != null) {
                    i = com.gallatro.mobile.R.id.tvVersion;
                    TextView textView2 = (TextView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.tvVersion);
                    if (textView2 != null) {
                        i = com.gallatro.mobile.R.id.updateChannelDescription;
                        TextView textView3 = (TextView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.updateChannelDescription);
                        if (textView3 != null) {
                            i = com.gallatro.mobile.R.id.updateSectionTitle;
                            TextView textView4 = (TextView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.updateSectionTitle);
                            if (textView4 != null) {
                                // The layout root must be a ScrollView, or this cast throws. The
                                // reference is not stored.
                                ScrollView scrollView = (ScrollView) view;
                                FragmentSettingsBinding settingsViews = new FragmentSettingsBinding();
                                settingsViews.btnCheckUpdates = materialButton;
                                settingsViews.btnPrivacyPolicy = materialButton2;
                                settingsViews.tvBuild = textView;
                                settingsViews.updateChannelDescription = textView3;
                                settingsViews.updateSectionTitle = textView4;
                                this.binding = settingsViews;
                                // The version line is formatted from version_name_code_format with
                                // the fixed arguments "1.9" and 10. It does not read them from the
                                // installed package.
                                textView2.setText(getString(com.gallatro.mobile.R.string.version_name_code_format, "1.9", 10));
                                FragmentSettingsBinding settingsViews2 = this.binding;
                                Intrinsics.checkNotNull(settingsViews2);
                                settingsViews2.tvBuild.setText(com.gallatro.mobile.R.string.release);
                                FragmentSettingsBinding settingsViews3 = this.binding;
                                Intrinsics.checkNotNull(settingsViews3);
                                settingsViews3.updateChannelDescription.setText(com.gallatro.mobile.R.string.update_about_direct);
                                FragmentSettingsBinding settingsViews4 = this.binding;
                                Intrinsics.checkNotNull(settingsViews4);
                                // From here on, every access goes through this.binding with a null
                                // check, not through the locals found above.
                                TextView updateSectionTitle = settingsViews4.updateSectionTitle;
                                // Marks the section title as an accessibility heading.
                                ViewCompat.setAccessibilityHeading(updateSectionTitle, true);
                                FragmentSettingsBinding settingsViews5 = this.binding;
                                Intrinsics.checkNotNull(settingsViews5);
                                // SettingsClickListener picks its action from the mode: 0 for the
                                // check-updates button here, 1 for the privacy-policy button
                                // below.
                                settingsViews5.btnCheckUpdates.setOnClickListener(new SettingsClickListener(this, 0));
                                FragmentSettingsBinding settingsViews6 = this.binding;
                                Intrinsics.checkNotNull(settingsViews6);
                                settingsViews6.btnPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null, and the message shows the resource name of
        // the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Double-checked locking on componentManagerLock. The volatile field lets the unlocked first
     * check see a fully built manager.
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
     * Creates the wrapper and reads the fix flag only on the first call after attach, and leaves
     * both untouched afterwards.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hilt's fragment factory wraps the platform default, so view models created through the
     * default factory can take injected dependencies.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns null while super.getContext() is null, unless the fix flag is disabled.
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
     * A second attach must be to the activity already recorded in the wrapper, or checkState
     * throws IllegalStateException.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SettingsEntryPoint entryPoint = (SettingsEntryPoint) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) UnsafeCasts.unsafeCast(this);
            entryPoint.getClass();
        }
    }

    /**
     * Relies on super.onAttach(context) to run onAttach(Activity), and with it the same-activity
     * check, when the host is an activity.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SettingsEntryPoint entryPoint = (SettingsEntryPoint) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) UnsafeCasts.unsafeCast(this);
            entryPoint.getClass();
        }
    }
}
