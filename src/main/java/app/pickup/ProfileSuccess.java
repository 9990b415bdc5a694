/*
 * Wraps a loaded UserProfileResponse as the success case of ProfileState.
 */
package app.pickup;

import com.gallatro.mobile.network.model.UserProfileResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSuccess extends ProfileState {
    public final UserProfileResponse profile;

    public ProfileSuccess(UserProfileResponse profile) {
        // The null check here keeps hashCode, which calls profile.hashCode() directly, from
        // meeting a null profile.
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.profile = profile;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ProfileSuccess) && Intrinsics.areEqual(this.profile, ((ProfileSuccess) obj).profile);
    }

    public final int hashCode() {
        return this.profile.hashCode();
    }

    public final String toString() {
        return "Success(profile=" + this.profile + ")";
    }
}
