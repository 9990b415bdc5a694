/*
 * Implements the fragment-level component, holding the application parent and the activity
 * component. It builds views attached to fragments and gets its view model factory from the
 * activity, so fragments and their activity resolve view models from the same keys and parents.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-level component delegating view model factories to its activity component.
 */
public final class FragmentComponentImpl extends FragmentComponentBase {

    public final ApplicationComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Each call returns a new ViewBuilder, and no parent component is passed to it.
        return new ViewBuilder();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity component, which builds a fresh factory over the same key map
        // and parents on every call.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    public FragmentComponentImpl(ApplicationComponent applicationComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                 ActivityComponentImpl activityComponentImpl) {
        this.singletonComponent = applicationComponent;
        this.activityComponent = activityComponentImpl;
    }
}
