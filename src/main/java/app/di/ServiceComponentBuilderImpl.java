/*
 * Collects a service, then builds a ServiceComponentImpl from the application component given at
 * construction. service() must come before build(), which throws IllegalStateException through
 * checkBuilderRequirement when the field is still null. The setter returns the builder so the two
 * calls chain.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component for the application component.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final ApplicationComponent singletonComponent;
    public Service service;

    public ServiceComponentBuilderImpl(ApplicationComponent applicationComponent) {
        this.singletonComponent = applicationComponent;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        // getClass() throws NullPointerException for a null service, so the field is either unset
        // or non-null.
        service.getClass();
        this.service = service;
        return this;
    }

    @Override
    public final ServiceComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(this.service, Service.class);
        return new ServiceComponentImpl(singletonComponent);
    }
}
