/*
 * View model that holds the profile screen's API, token store, session initializer and error
 * mapper, and a state flow that starts at InitialState. The constructor uses Kotlin's parameter
 * checks, so a null argument throws before any field is assigned. mutableProfileState and
 * profileState refer to the same flow object, so a value set through one is seen by collectors of
 * the other.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModel;

import com.gallatro.mobile.network.api.ProfileApi;

import app.error.ErrorMapper;
import app.secure.AuthPreferences;
import app.session.SessionInitializer;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModel extends ViewModel {

    public final ProfileApi profileApi;

    public final AuthPreferences authTokenStore;

    public final SessionInitializer authRepository;

    public final ErrorMapper errorMapper;

    public final MutableStateFlow mutableProfileState;

    public final MutableStateFlow profileState;

    public ProfileViewModel(ProfileApi profileApi, AuthPreferences authPreferences, SessionInitializer sessionInitializer, ErrorMapper errorMapper) {
        Intrinsics.checkNotNullParameter(profileApi, "profileApi");
        Intrinsics.checkNotNullParameter(authPreferences, "authTokenStore");
        Intrinsics.checkNotNullParameter(sessionInitializer, "authRepository");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.profileApi = profileApi;
        this.authTokenStore = authPreferences;
        this.authRepository = sessionInitializer;
        this.errorMapper = errorMapper;
        // A single flow instance backs both fields. Its first value is the shared InitialState
        // instance.
        MutableStateFlow initialStateFlow = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
        this.mutableProfileState = initialStateFlow;
        this.profileState = initialStateFlow;
    }
}
