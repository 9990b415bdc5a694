/*
 * Carries a message and an offline flag as the error case of ProfileState.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLoadError extends ProfileState {

    public final String message;
    public final boolean isOfflineError;

    public ProfileLoadError(String message, boolean isOfflineError) {
        this.message = message;
        this.isOfflineError = isOfflineError;
    }
    @Override public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProfileLoadError)) return false;
        ProfileLoadError otherError = (ProfileLoadError) obj;
        if (!Intrinsics.areEqual(this.message, otherError.message)) return false;
        return this.isOfflineError == otherError.isOfflineError;
    }
    @Override public final int hashCode() {
        // Multiplies the message hash by 31 and then adds the offline flag's Boolean.hashCode,
        // which is 1231 for true and 1237 for false. message.hashCode() is called directly, so
        // message must be non-null.
        return Boolean.hashCode(this.isOfflineError) +
                (this.message.hashCode() * 31);
    }
    @Override public final String toString() {
        return "Error(message=" + this.message + ", isOfflineError=" + this.isOfflineError + ")";
    }
}
