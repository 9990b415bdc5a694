/*
 * Injects the location service's dependencies when it is created and exposes a lazily built Hilt
 * service component. componentManager() creates one ServiceComponentManager on first use and
 * generatedComponent() reads from it. onCreate() casts that component to ServiceEntryPoint, takes
 * the application component from it, and copies four singletons into the ForegroundLocationService
 * fields before the base Service runs its own onCreate.
 */
package location;

import android.app.Service;

import com.gallatro.mobile.network.api.ConfigApi;
import com.gallatro.mobile.service.ForegroundLocationService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.di.ApplicationComponent;
import app.di.ServiceComponentImpl;

import app.secure.AppConfigStore;
import app.secure.AuthPreferences;

import app.session.LocationRepository;

public abstract class InjectableService extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked lock in componentManager() cannot hand another thread a
     * reference published before its construction finished.
     */
    public volatile ServiceComponentManager serviceComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (this.serviceComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.serviceComponentManager == null) {
                    this.serviceComponentManager = new ServiceComponentManager(this);
                }
            }
        }

        return this.serviceComponentManager;
    }

    @Override
    public void onCreate() {
        // Guards against injecting twice. The flag is set before the lookups, so a lookup that
        // throws is not retried on a later onCreate call.
        if (!injected) {
            injected = true;
            ServiceEntryPoint entryPoint = (ServiceEntryPoint) generatedComponent();
            // The cast requires the running instance to be a ForegroundLocationService; any other
            // subclass fails here with ClassCastException.
            ForegroundLocationService service = (ForegroundLocationService) UnsafeCasts.unsafeCast(this);
            ApplicationComponent component = ((ServiceComponentImpl) entryPoint).singletonComponent;
            service.locationRepository = (LocationRepository) component.locationRepository.get();
            service.authPreferences = (AuthPreferences) component.securePrefs.get();
            service.appConfigStore = (AppConfigStore) component.bagEventPrefs.get();
            service.configApi = (ConfigApi) component.configApi.get();
        }

        super.onCreate();
    }
}
