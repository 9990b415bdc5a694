/*
 * Supplies the activity-retained lifecycle from Hilt's lifecycle module factory.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import dagger.internal.Provider;

/**
 * Provides the activity-retained lifecycle.
 */
public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        // No caching happens here; ActivityRetainedComponentImpl wraps this provider in
        // DoubleCheck for that.
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }

    public ActivityRetainedLifecycleProvider() {
    }
}
