/*
 * Drives the home screen. On attach it builds a dependency-injection context wrapper and takes a
 * LocationRepository from the singleton component. Once the view exists, it checks that every
 * required child view is present, keeps the ones it uses in a HomeBinding, wires six click
 * listeners and starts a coroutine tied to the view lifecycle. It tries to start the foreground
 * location service after the view is built and again on every resume. The service starts only when
 * tracking is on, the location permissions are granted and location is enabled. inject must run
 * before onViewCreated or onResume, because ensureLocationService throws while locationRepository
 * is unset.
 */
package com.gallatro.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.gallatro.mobile.R;
import com.gallatro.mobile.service.ForegroundLocationService;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import databinding.HomeBinding;

import app.di.FragmentComponentImpl;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.ui.handlers.HomeClickListener;
import app.ui.handlers.HomeEntryPoint;
import app.ui.handlers.HomeFragmentCoroutine;
import app.ui.handlers.HomeFragmentProvider;

import initializers.LazyOwnerInitializer;

import java.util.Set;

import androidx.fragment.app.Fragment;

import app.pickup.AuthRepository;
import app.pickup.OperatorHomeViewModel;

import producers.ViewModelFactoryProducer;

import app.codec.LocationManagers;
import androidx.core.content.ContextCompat;
import kotlin.LazyKt;
import app.codec.ViewBindingUtils;

import app.sequence.LiveDataValueSupplier;

import services.ForegroundServiceStarter;

import app.session.LocationRepository;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

/**
 * Holds two lazily created view models, a view binding that exists only between onViewCreated and
 * onDestroyView, and the injected LocationRepository. The component manager and context wrapper
 * below are created on first use and then reused for the rest of the instance's life.
 */
@AndroidEntryPoint
public final class HomeFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Context wrapper that getContext returns; initializeComponentContext creates it once from the
     * base context, and nothing here resets it.
     */
    public ContextWrapper componentContext;
    /**
     * Read once, at the same time componentContext is created. When true, getContext keeps
     * returning the existing wrapper even after the base context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * volatile so the double-checked creation in componentManager publishes a fully built manager
     * to any thread that reads the field without the lock.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Assigned by inject() during onAttach. It stays null before the first attach, and
     * ensureLocationService throws in that case.
     */
    public LocationRepository locationRepository;
    /**
     * Non-null only between onViewCreated and onDestroyView. Each use re-reads the field through
     * checkNotNull, so a use after the view is gone fails at once.
     */
    public HomeBinding binding;
    /**
     * Private monitor for componentManager, so creating the manager does not lock on the fragment
     * itself.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so a second onAttach call for the same instance does not inject
     * again.
     */
    public boolean injected = false;
    /**
     * Lazily created view model of class AuthRepository; nothing is built until the field's value
     * is first read.
     */
    public final ViewModelLazy homeViewModel;
    /**
     * Lazily created OperatorHomeViewModel whose store, factory and extras producers all draw on
     * the shared owner lazy built in the constructor.
     */
    public final ViewModelLazy locationViewModel;

    public HomeFragment() {
        // Passing the layout id lets the base Fragment inflate fragment_home itself, so this class
        // has no onCreateView override.
        super(R.layout.fragment_home);
        KClass homeViewModelClass = Reflection.getOrCreateKotlinClass(AuthRepository.class);
        HomeFragmentProvider homeFragmentProvider1 = new HomeFragmentProvider(this, 0);
        HomeFragmentProvider homeFragmentProvider2 = new HomeFragmentProvider(this, 1);
        HomeFragmentProvider factoryProviderMarker = new HomeFragmentProvider(this, 2);
        // ViewModelLazy takes the class, then the store producer, the factory producer and the
        // extras producer. So provider 0 supplies the store, provider 2 the factory and provider 1
        // the extras.
        this.homeViewModel = new ViewModelLazy(homeViewModelClass, homeFragmentProvider1, factoryProviderMarker, homeFragmentProvider2);
        HomeFragmentProvider homeFragmentProvider = new HomeFragmentProvider(this, 3);
        // The initializer wraps provider 3. The lazy built from it uses LazyThreadSafetyMode.NONE,
        // which does no locking, so it must not be first read from two threads at once.
        LazyOwnerInitializer ownerInitializer = new LazyOwnerInitializer(16, homeFragmentProvider);
        // The view model owner is resolved lazily and shared by the producers below.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInitializer);
        KClass locationViewModelClass = Reflection.getOrCreateKotlinClass(OperatorHomeViewModel.class);
        // All three producers for the second view model share ownerLazy, so they resolve the same
        // owner, and that owner is computed only once.
        LiveDataValueSupplier storeSupplier = new LiveDataValueSupplier(5, ownerLazy);
        LiveDataValueSupplier extrasSupplier = new LiveDataValueSupplier(6, ownerLazy);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this, 5, ownerLazy);
        this.locationViewModel = new ViewModelLazy(locationViewModelClass, storeSupplier, factoryProducer, extrasSupplier);
    }

    /**
     * Drops the binding because the views it holds belong to the view hierarchy being destroyed,
     * while the fragment instance may live on and create a new view later.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the component context wrapper, so views inflated for this
        // fragment receive that wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checks on each resume, so the service can start once the conditions hold after
        // returning from elsewhere. On first display this runs after the call made in
        // onViewCreated.
        ensureLocationService();
    }

    /**
     * Builds the binding by hand from the view the base class inflated. Each required child is
     * looked up in turn, and missingId is set to the id about to be checked. The first lookup that
     * returns null therefore leaves the nested ifs with that id and reaches the throw at the end.
     * The inner block runs only when every lookup succeeds.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Seeded with the first id, so a missing actionCardsContainer is reported under its own
        // name.
        int missingId = R.id.actionCardsContainer;
        // The lookup searches within view. The cast means a child with the right id but the wrong
        // widget type fails with ClassCastException rather than the missing-view error.
        LinearLayout actionCardsContainerLinear = (LinearLayout) ViewBindingUtils.findChildViewById(view, R.id.actionCardsContainer);
        if (actionCardsContainerLinear != null) {
            missingId = R.id.avatarView;
            ShapeableImageView avatarViewShapeable = (ShapeableImageView) ViewBindingUtils.findChildViewById(view, R.id.avatarView);
            if (avatarViewShapeable != null) {
                missingId = R.id.btnSettings;
                MaterialButton btnSettingsMaterial = (MaterialButton) ViewBindingUtils.findChildViewById(view, R.id.btnSettings);
                if (btnSettingsMaterial != null) {
                    missingId = R.id.cardGreeting;
                    MaterialCardView cardGreetingMaterial = (MaterialCardView) ViewBindingUtils.findChildViewById(view, R.id.cardGreeting);
                    if (cardGreetingMaterial != null) {
                        missingId = R.id.cardMyRoute;
                        MaterialCardView cardMyRouteMaterial = (MaterialCardView) ViewBindingUtils.findChildViewById(view, R.id.cardMyRoute);
                        if (cardMyRouteMaterial != null) {
                            missingId = R.id.cardPickup;
                            MaterialCardView cardPickupMaterial = (MaterialCardView) ViewBindingUtils.findChildViewById(view, R.id.cardPickup);
                            if (cardPickupMaterial != null) {
                                missingId = R.id.cardRegister;
                                MaterialCardView cardRegisterMaterial = (MaterialCardView) ViewBindingUtils.findChildViewById(view, R.id.cardRegister);
                                if (cardRegisterMaterial != null) {
                                    // cardStatus, like cardGreeting, headerContainer, the icons
                                    // and several of the text views, only has to exist; it is not
                                    // kept in the binding.
                                    missingId = R.id.cardStatus;
                                    MaterialCardView cardStatusMaterial = (MaterialCardView) ViewBindingUtils.findChildViewById(view, R.id.cardStatus);
                                    if (cardStatusMaterial != null) {
                                        missingId = R.id.cardVerify;
                                        MaterialCardView cardVerifyMaterial = (MaterialCardView) ViewBindingUtils.findChildViewById(view, R.id.cardVerify);
                                        if (cardVerifyMaterial != null) {
                                            missingId = R.id.headerContainer;
                                            LinearLayout headerContainerLinear = (LinearLayout) ViewBindingUtils.findChildViewById(view, R.id.headerContainer);
                                            if (headerContainerLinear != null) {
                                                missingId = R.id.iconPending;
                                                ImageView iconPendingImage = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.iconPending);
                                                if (iconPendingImage != null) {
                                                    missingId = R.id.iconSync;
                                                    ImageView iconSyncImage = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.iconSync);
                                                    if (iconSyncImage != null) {
                                                        missingId = R.id.imgLogo;
                                                        ImageView imgLogoImage = (ImageView) ViewBindingUtils.findChildViewById(view, R.id.imgLogo);
                                                        if (imgLogoImage != null) {
                                                            missingId = R.id.textAppName;
                                                            TextView textAppNameText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textAppName);
                                                            if (textAppNameText != null) {
                                                                missingId = R.id.textAppSubtitle;
                                                                TextView textAppSubtitleText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textAppSubtitle);
                                                                if (textAppSubtitleText != null) {
                                                                    missingId = R.id.textGreetingSubtitle;
                                                                    TextView textGreetingSubtitleText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textGreetingSubtitle);
                                                                    if (textGreetingSubtitleText != null) {
                                                                        missingId = R.id.textGreetingTitle;
                                                                        TextView textGreetingTitleText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textGreetingTitle);
                                                                        if (textGreetingTitleText != null) {
                                                                            missingId = R.id.textMyRouteSubtitle;
                                                                            TextView textMyRouteSubtitleText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textMyRouteSubtitle);
                                                                            if (textMyRouteSubtitleText != null) {
                                                                                missingId = R.id.textMyRouteTitle;
                                                                                TextView textMyRouteTitleText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textMyRouteTitle);
                                                                                if (textMyRouteTitleText != null) {
                                                                                    missingId = R.id.textPendingValue;
                                                                                    TextView textPendingValueText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textPendingValue);
                                                                                    if (textPendingValueText != null) {
                                                                                        missingId = R.id.textPickupSubtitle;
                                                                                        TextView textPickupSubtitleText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textPickupSubtitle);
                                                                                        if (textPickupSubtitleText != null) {
                                                                                            missingId = R.id.textPickupTitle;
                                                                                            TextView textPickupTitleText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textPickupTitle);
                                                                                            if (textPickupTitleText != null) {
                                                                                                missingId = R.id.textRegisterSubtitle;
                                                                                                TextView textRegisterSubtitleText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textRegisterSubtitle);
                                                                                                if (textRegisterSubtitleText != null) {
                                                                                                missingId = R.id.textRegisterTitle;
                                                                                                TextView textRegisterTitleText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textRegisterTitle);
                                                                                                if (textRegisterTitleText != null) {
                                                                                                missingId = R.id.textSyncValue;
                                                                                                TextView textSyncValueText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textSyncValue);
                                                                                                if (textSyncValueText != null) {
                                                                                                missingId = R.id.textVerifySubtitle;
                                                                                                TextView textVerifySubtitleText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textVerifySubtitle);
                                                                                                if (textVerifySubtitleText != null) {
                                                                                                missingId = R.id.textVerifyTitle;
                                                                                                TextView textVerifyTitleText = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textVerifyTitle);
                                                                                                if (textVerifyTitleText != null) {
                                                                                                // The root itself must be a NestedScrollView; any
                                                                                                // other root type throws ClassCastException here.
                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) view;
                                                                                                // The binding keeps only nine views: the avatar, the
                                                                                                // settings button, four action cards and three text
                                                                                                // views.
                                                                                                this.binding = new HomeBinding(
                                                                                                avatarViewShapeable, btnSettingsMaterial, cardMyRouteMaterial,
                                                                                                cardPickupMaterial, cardRegisterMaterial, cardVerifyMaterial,
                                                                                                textGreetingTitleText, textPendingValueText, textSyncValueText);
                                                                                                // Runs only after the binding exists; onResume
                                                                                                // repeats the same check later.
                                                                                                ensureLocationService();
                                                                                                HomeBinding homeBinding = this.binding;
                                                                                                // The field was just assigned, so each checkNotNull
                                                                                                // in this block passes; it would fail only if the
                                                                                                // binding were cleared between steps.
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNull(homeBinding);
                                                                                                // Each listener receives this fragment and a
                                                                                                // distinct index: pickup 1, verify 2, register 3,
                                                                                                // route 4, settings 5, avatar 0.
                                                                                                homeBinding.cardPickup.setOnClickListener(new HomeClickListener(this, 1));

                                                                                                homeBinding = this.binding;
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNull(homeBinding);
                                                                                                homeBinding.cardVerify.setOnClickListener(new HomeClickListener(this, 2));

                                                                                                homeBinding = this.binding;
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNull(homeBinding);
                                                                                                homeBinding.cardRegister.setOnClickListener(new HomeClickListener(this, 3));

                                                                                                homeBinding = this.binding;
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNull(homeBinding);
                                                                                                homeBinding.cardMyRoute.setOnClickListener(new HomeClickListener(this, 4));

                                                                                                homeBinding = this.binding;
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNull(homeBinding);
                                                                                                homeBinding.btnSettings.setOnClickListener(new HomeClickListener(this, 5));

                                                                                                homeBinding = this.binding;
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNull(homeBinding);
                                                                                                homeBinding.avatarView.setOnClickListener(new HomeClickListener(this, 0));

                                                                                                // The coroutine is launched in the view lifecycle
                                                                                                // owner's lifecycleScope, so it is cancelled when
                                                                                                // the view is destroyed rather than living as long
                                                                                                // as the fragment. getViewLifecycleOwner is valid
                                                                                                // here because the view already exists.
                                                                                                db.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new HomeFragmentCoroutine(this, null, 5), 3);

                                                                                                // Returns so the success path skips the missing-view
                                                                                                // error below.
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
        // Reached only when a lookup failed. getResourceName turns missingId into its full
        // resource name, so a missing textSyncValue is reported by that id's name rather than a
        // bare number.
        String resourceNameString = view.getResources().getResourceName(missingId);
        String message = "Missing required view with ID: ".concat(resourceNameString);
        NullPointerException nullPointerException = new NullPointerException(message);
        throw nullPointerException;
    }

    /**
     * Double-checked creation. The unlocked null test avoids locking once the manager exists, and
     * the second test inside the lock makes sure two racing threads still create only one manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {

            Object object;
            object = this.componentLock;

            synchronized (object) {
            if (this.fragmentComponentManager == null) {
                this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    /**
     * Starts the service only when tracking is enabled, fine location checks 0, background
     * location also checks 0 on API 29 and up, and LocationManagers.isLocationEnabled(context) is true. In every other case it
     * returns without doing anything.
     */
    public final void ensureLocationService() {
        LocationRepository locationRepository = this.locationRepository;
        // The repository is assigned by inject() in onAttach. Before that, this branch throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (locationRepository == null) {
            String errorMsg = "locationRepository";
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(errorMsg);
            throw null;
        }

        // With tracking off, the check ends here without touching permissions.
        boolean hasTracking = locationRepository.isTrackingEnabled();
        if (hasTracking) {
            Context context = this.requireContext();
            String permFine = "android.permission.ACCESS_FINE_LOCATION";
            // A result of 0 is PackageManager.PERMISSION_GRANTED; any other value ends the check.
            int result = ContextCompat.checkSelfPermission(context, permFine);
            if (result == 0) {
                // Starts true, so devices below API 29, which have no separate background
                // permission, pass this step on the fine-location grant alone. For example, on API
                // 28 with fine location granted, the block below is skipped.
                boolean canUseBackground = true;
                int sdk = Build.VERSION.SDK_INT;
                boolean sdkTooHigh = sdk >= 29;
                // From API 29, background location is a separate permission that must also be
                // granted. On API 29 with it denied, canUseBackground becomes false and nothing
                // starts.
                if (sdkTooHigh) {
                    String permBg = "android.permission.ACCESS_BACKGROUND_LOCATION";
                    int bgResult = ContextCompat.checkSelfPermission(context, permBg);
                    boolean bgGranted = bgResult == 0;
                    canUseBackground = bgGranted;
                }
                if (canUseBackground) {
                    // Location turned off on the device also stops here, even with every
                    // permission granted.
                    boolean locationReady = LocationManagers.isLocationEnabled(context);
                    if (locationReady) {
                        // Loads the service class before it is started.
                        Set set = ForegroundLocationService.activeIds;
                        // requireContext is called again rather than reusing context; both calls
                        // return this fragment's current context.
                        ForegroundServiceStarter.start(requireContext());
                    }
                }
            }
        }
    }

    /**
     * Runs at most once per instance. The null test means later calls keep the first wrapper and
     * the first contextFixDisabled value, even across a later attach.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * injected is set before the lookup, so calls from both onAttach overloads, which can each run
     * for a single attach, inject only once. The repository comes from the singleton component
     * reached through the fragment component.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            HomeEntryPoint entryPoint = (HomeEntryPoint) generatedComponent();
            ((HomeFragment) UnsafeCasts.unsafeCast(this)).locationRepository =
                    (LocationRepository) ((FragmentComponentImpl) entryPoint).singletonComponent.locationRepository.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested from this fragment without their own
        // factory go through the dependency-injection factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, which creates the manager on the first call.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base context is null and the fix is not disabled, returns null. Otherwise it
        // returns the wrapper, so with the fix disabled, a detached fragment that already built a
        // wrapper keeps handing it out.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Reattaching to a different activity fails this check, because the wrapper was built for
        // the first activity and initializeComponentContext never replaces it.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up before injection, so a later getContext and the inflater both see
        // the same wrapper.
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the activity overload, without the same-activity check; inject's flag
        // keeps a second call from injecting again.
        initializeComponentContext();
        inject();
    }
}
