/*
 * Holds the application-wide providers and sets them all up in its constructor, one per field. The
 * index beside each field matches the BindingProvider.get case that builds the same kind of
 * object, so index 1 and case 1 both stand for the ErrorReportQueue. Bindings reach one another
 * only through these fields when get runs, so the component is the shared state that links them.
 * It also creates the builders for activity-retained and service components.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Set;

public final class ApplicationComponent extends SingletonComponentBase {
    public final dagger.internal.Provider appDatabase;
    public final dagger.internal.Provider authApi;
    public final dagger.internal.Provider authInterceptor;
    public final dagger.internal.Provider authRepository;
    public final dagger.internal.Provider bagEventApi;
    public final dagger.internal.Provider bagEventPrefs;
    public final dagger.internal.Provider bagEventRepository;
    public final dagger.internal.Provider configApi;
    /**
     * This is the only input that is not a provider. Bindings that need the application Context
     * read it from here through ApplicationContextModule_ProvideContextFactory.
     */
    public final ApplicationContextModule applicationContextModule;
    public final dagger.internal.Provider dispatchers;
    public final dagger.internal.Provider errorReportApi;
    public final dagger.internal.Provider errorReportRepositoryProvider;
    public final dagger.internal.Provider flushErrorReportsWorkerFactory;
    public final dagger.internal.Provider gson;
    public final dagger.internal.Provider hcfApi;
    public final dagger.internal.Provider hcfRepository;
    public final dagger.internal.Provider locationApi;
    public final dagger.internal.Provider locationRepository;
    public final dagger.internal.Provider mapper;
    public final dagger.internal.Provider okHttpClient;
    public final dagger.internal.Provider profileApi;
    public final dagger.internal.Provider profileRepository;
    public final dagger.internal.Provider qrApi;
    public final dagger.internal.Provider qrPrefs;
    /**
     * qrRealImpl is index 32 and returns whatever the qrRepository provider (index 33) gives,
     * which is a BluetoothScaleManager cast to ScaleService.
     */
    public final dagger.internal.Provider qrRealImpl;
    public final dagger.internal.Provider qrRepository;
    public final dagger.internal.Provider retrofit;
    public final dagger.internal.Provider routeApi;
    public final dagger.internal.Provider routeRepository;
    /**
     * securePrefs is index 6 and builds an AuthPreferences. The EncryptedSharedPreferences store
     * is the sharedPreferences binding at index 7.
     */
    public final dagger.internal.Provider securePrefs;
    public final dagger.internal.Provider sharedPreferences;
    public final dagger.internal.Provider syncVeltaNexWorkerFactory;
    public final dagger.internal.Provider userPrefs;
    public final dagger.internal.Provider appResources;
    public final dagger.internal.Provider prefsCache;
    public final dagger.internal.Provider appInfoProvider;
    public final dagger.internal.Provider workManager;
    /**
     * The child component builders below receive this reference, and it always points to this
     * instance.
     */
    public final ApplicationComponent self = this;

    public ApplicationComponent(ApplicationContextModule applicationContextModule) {
        super();
        // The marker read here becomes the b field of the two worker-factory wrappers built
        // directly below.
        Object uninitialized = ea.e_2.c;
        this.applicationContextModule = applicationContextModule;
        // Every field is assigned after all the fields its binding reads. For example,
        // sharedPreferences, securePrefs, authInterceptor, okHttpClient, gson and retrofit all
        // come before errorReportApi and index 1. BindingProvider.get reads these fields when it
        // is called, so keep this order when you add or move a binding.
        this.sharedPreferences = androidx.work.a_2.g(this, 7);
        this.securePrefs = androidx.work.a_2.g(this, 6);
        this.authInterceptor = androidx.work.a_2.g(this, 5);
        this.okHttpClient = androidx.work.a_2.g(this, 4);
        this.gson = androidx.work.a_2.g(this, 8);
        this.retrofit = androidx.work.a_2.g(this, 3);
        this.errorReportApi = androidx.work.a_2.g(this, 2);
        this.errorReportRepositoryProvider = androidx.work.a_2.g(this, 1);
        // Index 0 gets a BindingProvider created right here, wrapped in ea.e_2 with a holding the
        // binding. Its get returns an AppWorkerFactory with index 0 for the flush worker.
        BindingProvider flushErrorReportsBinding = new BindingProvider(this, 0);
        ea.e_2 flushErrorReportsProvider = new ea.e_2();
        flushErrorReportsProvider.b = uninitialized;
        flushErrorReportsProvider.a = flushErrorReportsBinding;
        this.flushErrorReportsWorkerFactory = flushErrorReportsProvider;
        this.appDatabase = androidx.work.a_2.g(this, 11);
        this.bagEventApi = androidx.work.a_2.g(this, 12);
        this.bagEventPrefs = androidx.work.a_2.g(this, 13);
        this.dispatchers = androidx.work.a_2.g(this, 14);
        this.bagEventRepository = androidx.work.a_2.g(this, 10);
        this.mapper = androidx.work.a_2.g(this, 15);
        // Index 9 follows the same pattern. Its AppWorkerFactory gets index 1, which selects the
        // sync worker, and it runs after bagEventRepository, mapper and
        // errorReportRepositoryProvider have been set.
        BindingProvider syncVeltaNexBinding = new BindingProvider(this, 9);
        ea.e_2 syncVeltaNexProvider = new ea.e_2();
        syncVeltaNexProvider.b = uninitialized;
        syncVeltaNexProvider.a = syncVeltaNexBinding;
        this.syncVeltaNexWorkerFactory = syncVeltaNexProvider;
        this.authApi = androidx.work.a_2.g(this, 17);
        this.configApi = androidx.work.a_2.g(this, 18);
        this.userPrefs = androidx.work.a_2.g(this, 19);
        this.authRepository = androidx.work.a_2.g(this, 16);
        this.locationApi = androidx.work.a_2.g(this, 21);
        this.locationRepository = androidx.work.a_2.g(this, 20);
        this.appResources = androidx.work.a_2.g(this, 22);
        this.prefsCache = androidx.work.a_2.g(this, 23);
        this.profileApi = androidx.work.a_2.g(this, 24);
        this.hcfApi = androidx.work.a_2.g(this, 26);
        this.hcfRepository = androidx.work.a_2.g(this, 25);
        this.appInfoProvider = androidx.work.a_2.g(this, 27);
        this.profileRepository = androidx.work.a_2.g(this, 28);
        this.workManager = androidx.work.a_2.g(this, 29);
        this.routeApi = androidx.work.a_2.g(this, 31);
        this.routeRepository = androidx.work.a_2.g(this, 30);
        this.qrPrefs = androidx.work.a_2.g(this, 34);
        this.qrRepository = androidx.work.a_2.g(this, 33);
        this.qrRealImpl = androidx.work.a_2.g(this, 32);
        this.qrApi = androidx.work.a_2.g(this, 35);
    }

    /**
     * Returns an empty set, so no value is bound for this Hilt option and its default behaviour
     * applies.
     */
    @Override
    public final Set getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Each call creates a new builder, an AppUpdateHelper with index 0, tied to this component.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new AppUpdateHelper(0, this.self);
    }

    /**
     * Each call creates a new ServiceComponentBuilderImpl that holds this component.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(this.self);
    }
}
