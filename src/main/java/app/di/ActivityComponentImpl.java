/*
 * Implements the activity-level component by keeping the application and activity-retained parents
 * and handing them to the child builders it creates. Fragment builders get both parents plus this
 * component. View model builders get only the two parents. getHiltInternalFactoryFactory combines
 * the view model key map with a fresh view model builder. getViewModelKeys rebuilds that map on
 * every call, so callers never share one map instance.
 */
package app.di;

import builders.FragmentComponentBuilderImpl;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Map;

import dagger.internal.LazyClassKeyMap;

/**
 * Activity-level component holding its singleton and activity-retained parents.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {

    public final ApplicationComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * This is the same object as this, stored in a field so it can be handed to child builders as
     * their activity parent.
     */
    public final ActivityComponentImpl self
            = this;

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment components are built beneath all three scopes, so the builder receives the
        // application, retained and activity parents before it is returned.
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
        builder.singletonComponent = singletonComponent;
        builder.activityRetainedComponent = activityRetainedComponent;
        builder.activityComponent = self;
        return builder;
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewBuilder();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call creates a new ViewModelBuilder over the application and retained parents only;
        // this activity component is not passed on to view models.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory
                .newInstance(getViewModelKeys(),
                        (new ViewModelBuilder(singletonComponent, activityRetainedComponent)));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelBuilder(singletonComponent, activityRetainedComponent);
    }

    public ActivityComponentImpl(ApplicationComponent applicationComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public final Map getViewModelKeys() {
        // Keys are fully qualified class names and every value is Boolean.TRUE, so only whether a
        // key is present carries meaning.
        androidx.room.MapBuilder mapBuilder = new androidx.room.MapBuilder(8);
        Boolean value = Boolean.TRUE;
        Map keys = mapBuilder.map;
        keys.put("app.pickup.AuthRepository", value);
        keys.put("app.ui.handlers.ProfileViewModel", value);
        keys.put("app.pickup.HcfViewModel", value);
        keys.put("app.pickup.OperatorHomeViewModel", value);
        keys.put("app.pickup.AlertViewModel", value);
        keys.put("app.pickup.ProfileViewModel", value);
        keys.put("app.pickup.BagScanViewModel", value);
        keys.put("app.pickup.SettingsViewModel", value);
        keys.put("update.AuthViewModel", value);
        // The filled map is wrapped read-only before LazyClassKeyMap.of, so callers cannot alter
        // the key set; an empty map would be replaced by the shared empty map.
        Map map = keys.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(keys);
        return LazyClassKeyMap.of(map);
    }
}
