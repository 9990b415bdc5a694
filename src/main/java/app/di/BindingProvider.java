/*
 * Builds each object of the application graph on demand. get switches on the index fixed at
 * construction and builds that object, fetching its dependencies through the component's provider
 * fields. This class caches nothing, so whether repeated requests share an instance depends on how
 * the component wraps its providers. Networking is built in layers: AuthPreferences feeds
 * AuthInterceptor, which feeds OkHttpClient, which together with Gson feeds Retrofit, and each API
 * interface is created from Retrofit.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkManagerImpl;

import app.veltanex.BagEventSyncDao;
import app.veltanex.HcfDao;
import app.veltanex.UserProfileDao;
import app.error.ErrorMapper;
import app.location.ErrorReportQueue;
import app.location.LocationFetcher;
import app.location.PermissionHelper;
import app.network.AuthInterceptor;
import app.scale.BluetoothScaleManager;
import app.scale.PreferredScaleStore;
import app.scale.ScaleService;
import app.secure.AppConfigStore;
import app.secure.AuthPreferences;
import app.secure.EncryptedPrefsHolder;
import app.secure.EncryptedSharedPreferences;
import app.secure.SessionStateHolder;
import app.session.BagSyncRepository;
import app.session.HcfRepository;
import app.session.LocationRepository;
import app.session.ProfileRepository;
import app.session.RouteRepository;
import app.session.SessionInitializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.gallatro.mobile.database.AppDatabase;
import com.gallatro.mobile.network.api.AuthApi;
import com.gallatro.mobile.network.api.BagEventApi;
import com.gallatro.mobile.network.api.ConfigApi;
import com.gallatro.mobile.network.api.ErrorReportApi;
import com.gallatro.mobile.network.api.HcfApi;
import com.gallatro.mobile.network.api.LocationApi;
import com.gallatro.mobile.network.api.ProfileApi;
import com.gallatro.mobile.network.api.QrApi;
import com.gallatro.mobile.network.api.RouteApi;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import dagger.internal.Preconditions;
import androidx.room.Room;

/** Supplies the application component's bindings, one per index. */
public final class BindingProvider implements dagger.internal.Provider {
    /**
     * Chooses the branch of get. Valid values are 0 to 35, and any other value makes get throw.
     */
    public final int caseIndex;
    /**
     * This is read on every get call, not at construction, so dependencies are whatever the
     * component's fields hold at that moment.
     */
    public final ApplicationComponent component;

    public BindingProvider(ApplicationComponent applicationComponent, int index) {
        this.caseIndex = index;
        this.component = applicationComponent;
    }

    @Override
    public final Object get() {
        ApplicationComponent applicationComponent = this.component;
        int index = this.caseIndex;
        switch (index) {
            case 0:
                // Passes this provider to the factory, which later reads its component field to
                // reach the worker's dependencies.
                return new AppWorkerFactory(this, 0);
            case 1:
                // The SharedPreferences argument comes from the sharedPreferences binding, which
                // case 7 builds as EncryptedSharedPreferences. The same holds in cases 6, 13, 19,
                // 20, 23 and 34.
                return new ErrorReportQueue((ErrorReportApi) applicationComponent.errorReportApi.get(), (SharedPreferences) applicationComponent.sharedPreferences.get(), (Gson) applicationComponent.gson.get());
            case 2: {
                Retrofit retrofit = (Retrofit) applicationComponent.retrofit.get();
                // Retrofit builds an implementation of the interface from its annotations. Cases
                // 12, 17, 18, 21, 24, 26, 31 and 35 follow the same pattern, and case 3 sets the
                // base URL, client and converter for all of them.
                Object create = retrofit.create(ErrorReportApi.class);
                return (ErrorReportApi) create;
            }
            case 3: {
                OkHttpClient okHttpClient = (OkHttpClient) applicationComponent.okHttpClient.get();
                Gson gson = (Gson) applicationComponent.gson.get();
                // The base URL must end in a slash. A path of /api/ parses to the segments "api"
                // and "", which passes; /api leaves "api" last and throws here.
                // The order is fixed: this entry first, then the JSON converter built from the
                // gson binding, then the platform defaults.
                return new Retrofit.Builder().baseUrl(System.getProperty("gallatro.api.baseUrl", "https://api.wastetrack.example/api/")).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).build();
            }
            case 4: {
                // It is added as an application interceptor, so it sees each request this client
                // sends, including the calls from every Retrofit API.
                AuthInterceptor authInterceptor = (AuthInterceptor) applicationComponent.authInterceptor.get();
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                okHttpClientBuilder.addInterceptor(authInterceptor);
                // Timeouts, in seconds.
                okHttpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
                okHttpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
                okHttpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
                // callTimeout covers the whole call up to the finished body. A slow response can
                // therefore hit 45 s even when no single connect, read or write step passes 30 s.
                okHttpClientBuilder.callTimeout(45L, TimeUnit.SECONDS);
                return okHttpClientBuilder.build();
            }
            case 5:
                // securePrefs is case 6, so the interceptor reads an AuthPreferences that is
                // backed by the case 7 store.
                return new AuthInterceptor((AuthPreferences) applicationComponent.securePrefs.get());
            case 6:
                return new AuthPreferences((SharedPreferences) applicationComponent.sharedPreferences.get());
            case 7: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                // Deletes the secure preferences file, then builds the preferences store.
                context.deleteSharedPreferences("gallatro_secure_prefs");
                return new EncryptedSharedPreferences(context);
            }
            case 8: {
                // This is a default Gson with no custom adapters or naming policy, so JSON keys
                // must match Java field names exactly. The Retrofit converter, the error queue and
                // LocationRepository all take it through the gson field.
                return new GsonBuilder().create();
            }
            case 9:
                return new AppWorkerFactory(this, 1);
            case 10: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                AppDatabase appDatabase = (AppDatabase) applicationComponent.appDatabase.get();
                BagEventSyncDao bagEventDao = appDatabase.bagEventDao();
                // checkNotNullFromProvides throws NullPointerException if the DAO getter returned
                // null, so the repository never gets a null DAO. Cases 25 and 28 guard their DAOs
                // the same way.
                Preconditions.checkNotNullFromProvides(bagEventDao);
                // bagEventPrefs is case 13, an AppConfigStore over the shared preferences, and
                // dispatchers is case 14, the IO dispatcher.
                return new BagSyncRepository(context, bagEventDao, (BagEventApi) applicationComponent.bagEventApi.get(), (AppConfigStore) applicationComponent.bagEventPrefs.get(), (kotlinx.coroutines.CoroutineDispatcher) applicationComponent.dispatchers.get());
            }
            case 11: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                // The file name decides which database file on disk is opened. Changing it opens a
                // different file and leaves the existing data in the old one.
                RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, AppDatabase.class, "gallatro.db");
                // Room chains these steps. For example, a file at version 5 runs 5_6 and then 6_7
                // to reach version 7. No destructive fallback is set, so if a needed step is
                // missing here, Room throws when it opens the database.
                databaseBuilder.addMigrations(AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7);
                return (AppDatabase) databaseBuilder.build();
            }
            case 12: {
                Retrofit retrofit = (Retrofit) applicationComponent.retrofit.get();
                Object create = retrofit.create(BagEventApi.class);
                return (BagEventApi) create;
            }
            case 13:
                return new AppConfigStore((SharedPreferences) applicationComponent.sharedPreferences.get());
            case 14: {
                // Kotlin's shared IO dispatcher, a thread pool meant for blocking work.
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(dispatcher);
                return dispatcher;
            }
            case 15:
                // It takes no dependencies. Cases 25 and 30 and the sync worker get it through the
                // mapper field.
                return new ErrorMapper();
            case 16:
                // Reached through the authRepository field. It builds a SessionInitializer from
                // both APIs, three preference-backed stores and the IO dispatcher.
                return new SessionInitializer((AuthApi) applicationComponent.authApi.get(), (ConfigApi) applicationComponent.configApi.get(), (AuthPreferences) applicationComponent.securePrefs.get(), (AppConfigStore) applicationComponent.bagEventPrefs.get(), (SessionStateHolder) applicationComponent.userPrefs.get(), (kotlinx.coroutines.CoroutineDispatcher) applicationComponent.dispatchers.get());
            case 17: {
                Retrofit retrofit = (Retrofit) applicationComponent.retrofit.get();
                Object create = retrofit.create(AuthApi.class);
                return (AuthApi) create;
            }
            case 18: {
                Retrofit retrofit = (Retrofit) applicationComponent.retrofit.get();
                Object create = retrofit.create(ConfigApi.class);
                return (ConfigApi) create;
            }
            case 19:
                return new SessionStateHolder((SharedPreferences) applicationComponent.sharedPreferences.get());
            case 20:
                // Reached through the locationRepository field. Along with the typed stores, it
                // takes the raw SharedPreferences and Gson.
                return new LocationRepository((LocationApi) applicationComponent.locationApi.get(), (AuthPreferences) applicationComponent.securePrefs.get(), (SessionStateHolder) applicationComponent.userPrefs.get(), (SharedPreferences) applicationComponent.sharedPreferences.get(), (Gson) applicationComponent.gson.get());
            case 21: {
                Retrofit retrofit = (Retrofit) applicationComponent.retrofit.get();
                Object create = retrofit.create(LocationApi.class);
                return (LocationApi) create;
            }
            case 22:
                // Reached through the appResources field and passed to BluetoothScaleManager in
                // case 33.
                return new PermissionHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
            case 23:
                return new EncryptedPrefsHolder((SharedPreferences) applicationComponent.sharedPreferences.get());
            case 24: {
                Retrofit retrofit = (Retrofit) applicationComponent.retrofit.get();
                Object create = retrofit.create(ProfileApi.class);
                return (ProfileApi) create;
            }
            case 25: {
                AppDatabase appDatabase = (AppDatabase) applicationComponent.appDatabase.get();
                HcfDao hcfDao = appDatabase.hcfDao();
                Preconditions.checkNotNullFromProvides(hcfDao);
                return new HcfRepository(hcfDao, (HcfApi) applicationComponent.hcfApi.get(), (ErrorMapper) applicationComponent.mapper.get(), (kotlinx.coroutines.CoroutineDispatcher) applicationComponent.dispatchers.get());
            }
            case 26: {
                Retrofit retrofit = (Retrofit) applicationComponent.retrofit.get();
                Object create = retrofit.create(HcfApi.class);
                return (HcfApi) create;
            }
            case 27:
                return new LocationFetcher(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
            case 28: {
                ProfileApi profileApi = (ProfileApi) applicationComponent.profileApi.get();
                AppDatabase appDatabase = (AppDatabase) applicationComponent.appDatabase.get();
                UserProfileDao userProfileDao = appDatabase.userProfileDao();
                Preconditions.checkNotNullFromProvides(userProfileDao);
                return new ProfileRepository(profileApi, userProfileDao);
            }
            case 29: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                // Returns WorkManager's process-wide instance rather than building a new one.
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
                return workManager;
            }
            case 30:
                return new RouteRepository((RouteApi) applicationComponent.routeApi.get(), (ErrorMapper) applicationComponent.mapper.get());
            case 31: {
                Retrofit retrofit = (Retrofit) applicationComponent.retrofit.get();
                Object create = retrofit.create(RouteApi.class);
                return (RouteApi) create;
            }
            case 32: {
                // Delegates to the qrRepository provider (case 33), so requests for ScaleService
                // get the BluetoothScaleManager built there. The cast fails with
                // ClassCastException if that type stops implementing ScaleService.
                ScaleService scaleService = (ScaleService) applicationComponent.qrRepository.get();
                return scaleService;
            }
            case 33:
                // Its inputs are the PermissionHelper from case 22 (appResources) and the
                // PreferredScaleStore from case 34 (qrPrefs).
                return new BluetoothScaleManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), (PermissionHelper) applicationComponent.appResources.get(), (PreferredScaleStore) applicationComponent.qrPrefs.get());
            case 34:
                return new PreferredScaleStore((SharedPreferences) applicationComponent.sharedPreferences.get());
            case 35: {
                Retrofit retrofit = (Retrofit) applicationComponent.retrofit.get();
                Object create = retrofit.create(QrApi.class);
                return (QrApi) create;
            }
            default:
                // An index with no case, such as 36 or -1, ends up here as an AssertionError that
                // carries that index.
                throw new AssertionError(index);
        }
    }
}
