/*
 * Carries a message as the error case of TermsState. hashCode calls message.hashCode() directly,
 * so message must be non-null.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class TermsError extends TermsState {
    public final String message;

    public TermsError(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TermsError) && Intrinsics.areEqual(this.message, ((TermsError) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
