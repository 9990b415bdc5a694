/*
 * Collects an activity through activity(), after which build() creates an ActivityComponentImpl
 * from the two parent components given at construction. activity() must be called first. build()
 * checks the field with checkBuilderRequirement, which throws IllegalStateException while it is
 * still null.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component below an activity-retained component.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final ApplicationComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public Activity activity;

    public ActivityComponentBuilderImpl(ApplicationComponent applicationComponent,
                                        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // getClass() on a null activity throws NullPointerException, so null never reaches the
        // field and build's check only fails when activity() was skipped.
        activity.getClass();
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
