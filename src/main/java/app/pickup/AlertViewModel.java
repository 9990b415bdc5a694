/*
 * Holds route alert state in a flow that starts at RouteEmpty, exposes it read-only as alerts, and
 * launches one coroutine at construction.
 */
package app.pickup;

import app.error.ErrorMapper;
import app.session.RouteRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AlertViewModel extends androidx.lifecycle.ViewModel {
    public final RouteRepository routeRepository;
    public final ErrorMapper errorMapper;
    public final kotlinx.coroutines.flow.MutableStateFlow alertState;
    public final kotlinx.coroutines.flow.StateFlow alerts;

    public AlertViewModel(RouteRepository routeRepository, ErrorMapper errorMapper) {
        super();
        // A null argument fails fast, naming the parameter, before any field is set.
        Intrinsics.checkNotNullParameter(routeRepository, "routeRepository");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.routeRepository = routeRepository;
        this.errorMapper = errorMapper;
        RouteEmpty empty = RouteEmpty.INSTANCE;
        kotlinx.coroutines.flow.MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        this.alertState = state;
        this.alerts = kotlinx.coroutines.flow.FlowKt.asStateFlow(state);
        // The coroutine runs in the view model scope, so it starts now and is cancelled when the
        // view model is cleared.
        db.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new androidx.work.LaunchBlock(this, null, 2), 3);
    }
}
