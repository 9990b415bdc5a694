/*
 * Identity carrying a message string, equal and hashed by that message.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class MessageError extends Identity {
    public final String message;

    public MessageError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageError)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((MessageError) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Error(message=...), like MessageErrorState and MessageErrorState2, so the text
        // alone doesn't tell these types apart.
        return "Error(message=" + this.message + ")";
    }
}
