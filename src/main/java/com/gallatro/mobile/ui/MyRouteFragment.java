/*
 * Shows the current route screen: separate containers for content, loading, errors and the
 * no-route state, plus a waypoint list and route header texts. The AlertViewModel is obtained
 * lazily from an owner that is also resolved lazily, and all three ViewModelLazy producers share
 * that owner. onViewCreated checks that every required view exists, copies the views into the
 * binding field by field, attaches the retry listener and starts a collector coroutine tied to the
 * view's lifecycle. Attaching the fragment sets up the component-wrapped context; no fields are
 * injected.
 */
package com.gallatro.mobile.ui;

import app.ui.RetryClickListener;

import app.update.OwnerProducer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.sequence.LiveDataValueSupplier;

import app.pickup.AlertViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import db.CoroutineLauncher;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.fragment.app.Fragment;

import databinding.FragmentMyRouteBinding;

import viewmodel.FactoryProducer;

import kotlin.LazyKt;
import app.codec.ViewBindingUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import app.ui.handlers.MyRouteEntryPoint;
import app.ui.handlers.MyRouteFragmentCollectorCoroutine;

@AndroidEntryPoint
public final class MyRouteFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initializeComponentContext and returned by getContext; onAttach(Activity)
     * compares its activity with a newly attached one.
     */
    public ContextWrapper componentContext;
    /**
     * Captured together with componentContext, and it decides whether getContext returns null
     * after the fragment is detached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked locking in componentManager() publishes the manager safely.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds a value only between the end of onViewCreated and onDestroyView. Code that runs
     * outside that window finds null.
     */
    public FragmentMyRouteBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps the component check to a single run even if both onAttach overloads are called.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel$delegate;

    public MyRouteFragment() {
        super(com.gallatro.mobile.R.layout.fragment_my_route);
        OwnerProducer ownerProducer = new OwnerProducer(17, this);
        OwnerProducer ownerInitializer = new OwnerProducer(18, ownerProducer);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner has to be read from one thread.
        // The view model producers read it there.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInitializer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AlertViewModel.class);
        // All three producers are given the same lazy owner, so the store, the extras and the
        // factory come from one resolved owner.
        LiveDataValueSupplier storeProducer = new LiveDataValueSupplier(7, owner);
        LiveDataValueSupplier extrasProducer = new LiveDataValueSupplier(8, owner);
        FactoryProducer factoryProducer = new FactoryProducer(this, 6, owner);
        // ViewModelLazy expects its producers in the order store, factory, extras, which is why
        // factoryProducer comes before extrasProducer.
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view tree while the fragment itself may stay alive.
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the component wrapper so that views inflated through it
        // receive the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Look up every required view; the id of the first missing one is reported below.
        int id = com.gallatro.mobile.R.id.btnRetry;
        // btnRetry is needed only for its click listener and is not stored in the binding.
        View btnRetry = (MaterialButton) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.btnRetry);
        if (btnRetry != null) {
            id = com.gallatro.mobile.R.id.cardRouteHeader;
            // cardRouteHeader is checked for presence only, and no reference to it is kept.
            if ((MaterialCardView) ViewBindingUtils.findChildViewById(view, com.gallatro.mobile.R.id.cardRouteHeader) != null) {
                id = com.gallatro.mobile.R.id.contentContainer;
                // Each lookup sets id before searching, so a failed lookup leaves id pointing at
                // the missing view.
                NestedScrollView contentContainer = (NestedScrollView) ViewBindingUtils.findChildViewById(view,
                        com.gallatro.mobile.R.id.contentContainer);
                if (contentContainer != null) {
                    id = com.gallatro.mobile.R.id.errorContainer;
                    LinearLayout errorContainer = (LinearLayout) ViewBindingUtils.findChildViewById(view,
                            com.gallatro.mobile.R.id.errorContainer);
                    if (errorContainer != null) {
                        id = com.gallatro.mobile.R.id.loadingContainer;
                        FrameLayout loadingContainer = (FrameLayout) ViewBindingUtils.findChildViewById(view,
                                com.gallatro.mobile.R.id.loadingContainer);
                        if (loadingContainer != null) {
                            id = com.gallatro.mobile.R.id.noRouteContainer;
                            LinearLayout noRouteContainer = (LinearLayout) ViewBindingUtils.findChildViewById(view,
                                    com.gallatro.mobile.R.id.noRouteContainer);
                            if (noRouteContainer != null) {
                                id = com.gallatro.mobile.R.id.recyclerWaypoints;
                                RecyclerView recyclerWaypoints = (RecyclerView) ViewBindingUtils.findChildViewById(view,
                                        com.gallatro.mobile.R.id.recyclerWaypoints);
                                if (recyclerWaypoints != null) {
                                    id = com.gallatro.mobile.R.id.textErrorMessage;
                                    TextView textErrorMessage = (TextView) ViewBindingUtils.findChildViewById(view,
                                            com.gallatro.mobile.R.id.textErrorMessage);
                                    if (textErrorMessage != null) {
                                        id = com.gallatro.mobile.R.id.textFacilityName;
                                        TextView textFacilityName = (TextView) ViewBindingUtils.findChildViewById(view,
                                                com.gallatro.mobile.R.id.textFacilityName);
                                        if (textFacilityName != null) {
                                            id = com.gallatro.mobile.R.id.textRouteName;
                                            TextView textRouteName = (TextView) ViewBindingUtils.findChildViewById(view,
                                                    com.gallatro.mobile.R.id.textRouteName);
                                            if (textRouteName != null) {
                                                id = com.gallatro.mobile.R.id.textStopsCount;
                                                TextView textStopsCount = (TextView) ViewBindingUtils.findChildViewById(view,
                                                        com.gallatro.mobile.R.id.textStopsCount);
                                                if (textStopsCount != null) {
                                                    id = com.gallatro.mobile.R.id.textTimeframe;
                                                    TextView textTimeframe = (TextView) ViewBindingUtils.findChildViewById(view,
                                                            com.gallatro.mobile.R.id.textTimeframe);
                                                    if (textTimeframe != null) {
                                                        id = com.gallatro.mobile.R.id.viewRouteColor;
                                                        View viewRouteColor = ViewBindingUtils.findChildViewById(view,
                                                                com.gallatro.mobile.R.id.viewRouteColor);
                                                        if (viewRouteColor != null) {
                                                            // The layout's root must be a CoordinatorLayout; any
                                                            // other root type makes this cast throw
                                                            // ClassCastException.
                                                            CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                                            // The binding is filled field by field with the
                                                            // eleven views found above, and each of them is
                                                            // known to be non-null at this point.
                                                            FragmentMyRouteBinding bind = new FragmentMyRouteBinding();
                                                            bind.contentContainer = contentContainer;
                                                            bind.errorContainer = errorContainer;
                                                            bind.loadingContainer = loadingContainer;
                                                            bind.noRouteContainer = noRouteContainer;
                                                            bind.recyclerWaypoints = recyclerWaypoints;
                                                            bind.textErrorMessage = textErrorMessage;
                                                            bind.textFacilityName = textFacilityName;
                                                            bind.textRouteName = textRouteName;
                                                            bind.textStopsCount = textStopsCount;
                                                            bind.textTimeframe = textTimeframe;
                                                            bind.viewRouteColor = viewRouteColor;
                                                            binding = bind;
                                                            // The listener is given the fragment so that a retry
                                                            // can reach the fragment's state.
                                                            btnRetry.setOnClickListener(new RetryClickListener(3, this));
                                                            // The collector runs in the view lifecycle owner's
                                                            // scope, so it is cancelled when the view is
                                                            // destroyed.
                                                            CoroutineLauncher.launch(
                                                                    LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                                                                    null, new MyRouteFragmentCollectorCoroutine(this, null, 1), 3);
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
        // id names the view that was being looked up when the chain stopped. For example, if
        // loadingContainer is missing, the message ends in
        // "com.gallatro.mobile:id/loadingContainer".
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // A missing view stops view creation with an error that names the missing view, instead of
        // leaving a partly filled binding.
        throw new NullPointerException(message);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check avoids taking the lock once the manager exists; the locked recheck
        // stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initializeComponentContext() {
        // Later calls keep the first wrapper, which gives the activity comparison in
        // onAttach(Activity) something fixed to check against.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models needing injection, such as the
        // AlertViewModel, can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment returns null here; with it disabled, the old
        // wrapper is still returned.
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
        // Throws IllegalStateException when the fragment is reattached to a different activity
        // than the one its wrapper was made for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag makes the component check run once per fragment instance, on whichever onAttach
        // overload runs first.
        if (!injected) {
            injected = true;
            // This fragment has no injected fields; only the component type is checked.
            MyRouteEntryPoint entryPoint = (MyRouteEntryPoint) generatedComponent();
            MyRouteFragment fragment = (MyRouteFragment) UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // In androidx, the super call above can route into onAttach(Activity), which sets injected
        // first, so this block is skipped in that case.
        if (!injected) {
            injected = true;
            // This fragment has no injected fields; only the component type is checked.
            MyRouteEntryPoint entryPoint = (MyRouteEntryPoint) generatedComponent();
            MyRouteFragment fragment = (MyRouteFragment) UnsafeCasts.unsafeCast(this);
        }
    }
}
