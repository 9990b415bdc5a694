/*
 * Collects a SavedStateHandle and a ViewModelLifecycle through chained setters, then builds a
 * ViewModelComponent2 tied to the application component and its activity-retained parent. Both
 * values must be set before build is called. The lifecycle is only checked, while the handle is
 * passed on.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.internal.Preconditions;

public final class ViewModelBuilder implements ViewModelComponentBuilder {
    public final ApplicationComponent component;
    public final ActivityRetainedComponentImpl parentComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelBuilder(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.component = applicationComponent;
        this.parentComponent = activityRetainedComponentImpl;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponent build() {
        // checkBuilderRequirement throws IllegalStateException naming the missing type when a
        // setter was never called.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponent2(this.component, this.parentComponent, this.savedStateHandle);
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // Calling getClass throws NullPointerException on a null argument, so a null handle fails
        // here rather than at build.
        savedStateHandle.getClass();
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // A null lifecycle fails here in the same way.
        viewModelLifecycle.getClass();
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }
}
