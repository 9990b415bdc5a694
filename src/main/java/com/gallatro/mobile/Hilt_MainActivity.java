/*
 * Hilt base class for MainActivity. It creates the activity component manager lazily, fills
 * MainActivity's fields from singleton-scoped providers the first time a context becomes
 * available, and ties a SavedStateHandleHolder to the activity's lifetime. The listener registered
 * in the constructor fires inside super.onCreate, so the fields are set before any subclass code
 * in onCreate runs. View models are created through Hilt's activity factory, which wraps the
 * default factory.
 */
package com.gallatro.mobile;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.di.ApplicationComponent;
import app.secure.AppConfigStore;
import app.secure.EncryptedPrefsHolder;
import app.session.LocationRepository;
import app.session.SessionInitializer;

import com.gallatro.mobile.network.api.ConfigApi;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MainActivity, the class Hilt's Gradle plugin would have put under it. The activity
 * component is made on first use, the activity's fields are injected once its context is
 * available (before onCreate), and view models come from Hilt's factory.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the fields are filled, so any later call to inject returns at once and never
     * overwrites them.
     */
    private boolean injected = false;

    public Hilt_MainActivity() {
        super();
        // The listener is registered in the constructor because it must already exist when
        // ComponentActivity dispatches context availability during onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the application holds no Hilt component; savedStateHandleHolder then stays
        // null, and onDestroy has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras; a holder that is
            // already valid keeps the extras it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Clearing drops the extras handed to the holder, so it does not hold this instance's
            // state after destruction.
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures that only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Sets the activity's injected fields from the singleton bindings of its component, as the
     * MainActivity injector does. Runs once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // Holds only if the generated component is an ActivityComponentImpl; any other
            // component type throws ClassCastException here.
            ActivityComponentImpl component = (ActivityComponentImpl) generatedComponent();
            ApplicationComponent singleton = component.singletonComponent;
            // The assignment still casts to MainActivity, so a different subclass of this base
            // fails here with ClassCastException.
            MainActivity activity = UnsafeCasts.unsafeCast(this);
            // Each get() returns the instance held by the singleton component's provider, and each
            // cast must match the type that provider builds.
            activity.authRepository = (SessionInitializer) singleton.authRepository.get();
            activity.configApi = (ConfigApi) singleton.configApi.get();
            activity.locationRepository = (LocationRepository) singleton.locationRepository.get();
            // bagEventPrefs builds AppConfigStore and prefsCache builds EncryptedPrefsHolder.
            activity.appConfigStore = (AppConfigStore) singleton.bagEventPrefs.get();
            activity.settingsStore = (EncryptedPrefsHolder) singleton.prefsCache.get();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passing the default factory lets Hilt fall back to it for view models it does not
        // provide itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
