/*
 * Runs the splash step: once its view exists, it launches a LaunchBlock in the view lifecycle
 * scope. collectState then feeds the AuthRepository view model's _tokenState into a StateObserver.
 * Field injection runs through injectDependencies from both onAttach overloads, and the injected
 * flag keeps it to one pass. That pass fills locationRepository from the singleton component. The
 * layout is inflated by the Fragment constructor, and no view references are kept.
 */
package com.gallatro.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.work.LaunchBlock;

import app.pickup.AuthRepository;
import app.pickup.StateObserver;
import app.di.FragmentComponentImpl;
import app.session.LocationRepository;
import app.ui.handlers.SplashEntryPoint;
import app.ui.handlers.SplashLazyProvider;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import db.CoroutineLauncher;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@AndroidEntryPoint
public final class SplashFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Null until injectDependencies runs during attach, then fixed for the fragment's lifetime.
     */
    public LocationRepository locationRepository;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModel;

    public SplashFragment() {
        super(com.gallatro.mobile.R.layout.fragment_splash);
        // Keyed to AuthRepository. Modes 0, 2 and 1 of SplashLazyProvider supply the store,
        // factory and extras, in ViewModelLazy's parameter order.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthRepository.class), new SplashLazyProvider(this, 0), new SplashLazyProvider(this, 2), new SplashLazyProvider(this, 1));
    }

    /**
     * The inflater is cloned with the Hilt wrapper, so inflated views can reach this fragment's
     * component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // onViewCreated keeps no view references, so nothing needs clearing later. It only launches the
        // coroutine.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new LaunchBlock(this, null, 8), 3);
    }

    /**
     * Follows the session state of the shared sign-in view model until the view drops below
     * STARTED; StateObserver navigates once the state is known.
     */
    public final Object collectState(Continuation<? super Unit> continuation) {
        // getValue creates the view model on first call or returns the existing one.
        AuthRepository repository = (AuthRepository) viewModel.getValue();
        // getViewLifecycleOwner throws while no view exists, so this must run between
        // onViewCreated and onDestroyView.
        return repository._tokenState.collect(new StateObserver(this, LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner())), continuation);
    }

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

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Only the first call assigns the field. The component must be a FragmentComponentImpl, or the
     * cast throws ClassCastException, and the repository comes from its singleton component's
     * provider.
     */
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            SplashEntryPoint entryPoint = (SplashEntryPoint) generatedComponent();
            ((SplashFragment) UnsafeCasts.unsafeCast(this)).locationRepository = (LocationRepository) ((FragmentComponentImpl) entryPoint).singletonComponent.locationRepository.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns null while no base context exists, unless the fix flag is disabled. In that case the
     * cached wrapper is returned.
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
     * Checks that a re-attach targets the activity stored in the wrapper before creating the
     * wrapper and injecting.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDependencies();
    }

    /**
     * When hosted by an activity, super.onAttach(context) also runs onAttach(Activity), so the
     * injected flag keeps injection to one run.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectDependencies();
    }
}
