/*
 * Collects a SavedStateHandleHolder, then builds an ActivityRetainedComponentImpl from the
 * application component given at construction. savedStateHandleHolder must be called before build.
 * A null argument fails at once through getClass, and build throws IllegalStateException if no
 * holder was set. The setter returns the builder so the calls chain, and a second call keeps the
 * last holder.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component for the application component. Kind 0 is the retained
 * builder; services get their builder from {@link ServiceComponentBuilderImpl}.
 */
public final class AppUpdateHelper implements ActivityRetainedComponentBuilder {
    public final int kind;
    public final ApplicationComponent singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public AppUpdateHelper(int kind, ApplicationComponent applicationComponent) {
        this.kind = kind;
        this.singletonComponent = applicationComponent;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        holder.getClass();
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // The holder is checked but not handed on: the retained component keeps no saved state.
        dagger.internal.Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
