/*
 * Route state carrying an error message, equal and hashed by it.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class MessageErrorState extends RouteState {
    public final String message;

    public MessageErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class check means it never equals a MessageError or MessageErrorState2 holding the
        // same message, though all three print alike.
        if (!(obj instanceof MessageErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((MessageErrorState) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
