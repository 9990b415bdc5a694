/*
 * Exposes one read-only profile state flow that starts at ProfileLoading. At construction it
 * launches a LaunchBlock, given this instance, in viewModelScope, so that work ends when the view
 * model is cleared.
 */
package app.pickup;

import androidx.lifecycle.ViewModel;
import app.error.ErrorMapper;
import app.session.ProfileRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModel extends ViewModel {
    public final ErrorMapper errorMapper;
    public final ProfileRepository profileRepository;
    public final kotlinx.coroutines.flow.StateFlow state;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableState;

    public ProfileViewModel(ProfileRepository profileRepository, ErrorMapper errorMapper) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.profileRepository = profileRepository;
        this.errorMapper = errorMapper;
        // Readers see the loading value until something sets mutableState, which is the writable
        // side of the state flow built here.
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ProfileLoading.INSTANCE);
        this.mutableState = stateFlow;
        this.state = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
        db.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new androidx.work.LaunchBlock(this, null, 3), 3);
    }
}
