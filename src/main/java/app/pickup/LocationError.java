/*
 * Carries a message as the error case of GpsStatus. Equality compares messages with areEqual, but
 * hashCode calls message.hashCode() directly, so the message must be non-null.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class LocationError extends GpsStatus {
    public final String message;

    public LocationError(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LocationError) && Intrinsics.areEqual(this.message, ((LocationError) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
