/*
 * Carries a message as the error case of BagState. Equality compares messages with areEqual, while
 * hashCode calls message.hashCode() directly, so the message must not be null.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class BagError extends BagState {
    public final String message;

    public BagError(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BagError) && Intrinsics.areEqual(this.message, ((BagError) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return androidx.work.a_2.o("Error(message=", this.message, ")");
    }
}
