/*
 * Implements the activity-retained component, which builds activity components that share this
 * component and its application parent. It also exposes one retained lifecycle obtained through a
 * cached provider.
 */
package app.di;


import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Activity-retained component holding its singleton parent and a cached lifecycle provider.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

    public final ApplicationComponent singletonComponent;
    public final Provider lifecycleProvider;

    public final ActivityRetainedComponentImpl self = this;

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(singletonComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    public ActivityRetainedComponentImpl(ApplicationComponent applicationComponent) {
        this.singletonComponent = applicationComponent;
        // DoubleCheck memoizes the provider, so the lifecycle is created on the first get and that
        // same instance is returned for the life of this component.
        this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }
}
