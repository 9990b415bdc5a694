/*
 * Location state carrying an error message, equal and hashed by it.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class MessageErrorState2 extends LocationState {
    public final String message;

    public MessageErrorState2(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class check keeps it unequal to a MessageError or MessageErrorState with the same
        // message, though all three print alike.
        if (!(obj instanceof MessageErrorState2)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((MessageErrorState2) obj).message);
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
