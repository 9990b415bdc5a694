package app.pickup;

import com.gallatro.mobile.network.model.UserProfileResponse;

import ua.j_2;

/**
 * Holds a loaded profile. Equality, hash and text all delegate to the wrapped profile, so wrappers
 * of equal profiles compare equal.
 */
public final class ProfileSuccess extends ProfileState {
    public final UserProfileResponse profile;

    public ProfileSuccess(UserProfileResponse profile) {
        j_2.e(profile, "profile");
        this.profile = profile;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ProfileSuccess) && j_2.a(this.profile, ((ProfileSuccess) obj).profile);
    }

    public final int hashCode() {
        return this.profile.hashCode();
    }

    public final String toString() {
        return "Success(profile=" + this.profile + ")";
    }
}
