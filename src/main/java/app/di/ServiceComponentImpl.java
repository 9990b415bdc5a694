/*
 * Implements the service-level component, keeping the application component as its parent and
 * exposing the location service entry point.
 */
package app.di;

import location.ServiceEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Service-level component holding its singleton parent.
 */
public final class ServiceComponentImpl implements ServiceEntryPoint, ServiceComponent, GeneratedComponent {
    public final ApplicationComponent singletonComponent;

    public ServiceComponentImpl(ApplicationComponent applicationComponent) {
        this.singletonComponent = applicationComponent;
    }
}
