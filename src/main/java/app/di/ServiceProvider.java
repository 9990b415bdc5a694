/*
 * Builds one object per get call, chosen by the index fixed at construction. Each case pulls its
 * dependencies from the application component's providers; HcfViewModel also takes the owning
 * component's SavedStateHandle. Nothing is cached here, so each call builds a new instance.
 * ViewModelComponent2 creates one provider for each index from 0 to 8 and registers them under
 * class-name keys, and an index outside that range throws AssertionError.
 */
package app.di;

import androidx.work.WorkManager;

import app.ui.handlers.ProfileViewModel;
import app.error.ErrorMapper;
import app.location.ErrorReportQueue;
import app.location.LocationFetcher;
import app.pickup.AlertViewModel;
import app.pickup.AuthRepository;
import app.pickup.BagScanViewModel;
import app.pickup.BatchIdle;
import app.pickup.HcfViewModel;
import app.pickup.OperatorHomeViewModel;
import app.pickup.SettingsViewModel;
import app.scale.ScaleService;
import app.secure.AppConfigStore;
import app.secure.AuthPreferences;
import app.secure.SessionStateHolder;
import app.session.BagEventRepository;
import app.session.HcfRepository;
import app.session.LocationRepository;
import app.session.ProfileRepository;
import app.session.RouteRepository;
import app.session.SessionInitializer;

import com.gallatro.mobile.network.api.ProfileApi;
import com.gallatro.mobile.network.api.QrApi;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ServiceProvider implements Provider {
    /**
     * The application-wide graph; each case casts values from its provider fields to the
     * constructor parameter types.
     */
    public final ApplicationComponent component;
    /**
     * Only index 2 reads this, for its per-view-model SavedStateHandle.
     */
    public final ViewModelComponent2 owner;
    public final int providerIndex;

    public ServiceProvider(ApplicationComponent component,
                           ViewModelComponent2 owner, int providerIndex) {
        this.component = component;
        this.owner = owner;
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        ApplicationComponent c = this.component;
        return switch (this.providerIndex) {
            // Each cast must match the type the named component provider supplies, or get fails
            // with a ClassCastException at view model creation.
            case 0 -> new AuthRepository((SessionInitializer) c.authRepository.get(), (ErrorReportQueue) c.errorReportRepositoryProvider.get(), (ErrorMapper) c.mapper.get());
            case 1 -> new ProfileViewModel((ProfileApi) c.profileApi.get(), (AuthPreferences) c.securePrefs.get(), (SessionInitializer) c.authRepository.get(), (ErrorMapper) c.mapper.get());
            // provideContext returns the application Context held by the application context
            // module.
            case 2 -> new HcfViewModel(this.owner.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule), (HcfRepository) c.hcfRepository.get(), (LocationFetcher) c.appInfoProvider.get(), (SessionStateHolder) c.userPrefs.get(), (ErrorMapper) c.mapper.get(), (ErrorReportQueue) c.errorReportRepositoryProvider.get());
            case 3 -> new OperatorHomeViewModel((SessionInitializer) c.authRepository.get(), (BagEventRepository) c.bagEventRepository.get(), (ProfileRepository) c.profileRepository.get(), (WorkManager) c.workManager.get());
            case 4 -> new AlertViewModel((RouteRepository) c.routeRepository.get(), (ErrorMapper) c.mapper.get());
            case 5 -> new app.pickup.ProfileViewModel((ProfileRepository) c.profileRepository.get(), (ErrorMapper) c.mapper.get());
            case 6 -> new BagScanViewModel((ScaleService) c.qrRealImpl.get(), (BagEventRepository) c.bagEventRepository.get(), (LocationFetcher) c.appInfoProvider.get(), (LocationRepository) c.locationRepository.get(), (QrApi) c.qrApi.get(), (RouteRepository) c.routeRepository.get(), (SessionStateHolder) c.userPrefs.get(), (AppConfigStore) c.bagEventPrefs.get(), (ErrorMapper) c.mapper.get(), (ErrorReportQueue) c.errorReportRepositoryProvider.get());
            case 7 -> {
                ScaleService scaleService = (ScaleService) c.qrRealImpl.get();
                BagEventRepository bagEventRepository = (BagEventRepository) c.bagEventRepository.get();
                LocationFetcher locationHelper = (LocationFetcher) c.appInfoProvider.get();

                SessionStateHolder sessionManager = (SessionStateHolder) c.userPrefs.get();
                ErrorMapper errorMapper = (ErrorMapper) c.mapper.get();
                ErrorReportQueue errorReporter = (ErrorReportQueue) c.errorReportRepositoryProvider.get();

                // Throws if any of the fetched dependencies is null.
                Intrinsics.checkNotNullParameter(scaleService, "scaleService");
                Intrinsics.checkNotNullParameter(bagEventRepository, "bagEventRepository");
                Intrinsics.checkNotNullParameter(locationHelper, "locationHelper");
                Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
                Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
                Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");

                SettingsViewModel restoredInstance = new SettingsViewModel();
                StateFlowKt.MutableStateFlow(null);
                StateFlowKt.MutableStateFlow(BatchIdle.INSTANCE);
                yield restoredInstance;
            }
            // MainActivity's view model: the update card and the signed-in flag.
            case 8 -> new update.AuthViewModel((android.app.Application) ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule), (SessionStateHolder) c.userPrefs.get());
            // Carries the unhandled index, which can only come from a provider built with a value
            // outside 0 to 8.
            default -> throw new AssertionError(this.providerIndex);
        };
    }
}
