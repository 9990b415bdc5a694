/*
 * Carries a message as the error case of SubmitState; HcfViewModel.reportInputError puts one into
 * the form flow. hashCode calls message.hashCode() directly, so message must be non-null.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitError extends SubmitState {
    public final String message;

    public SubmitError(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SubmitError) && Intrinsics.areEqual(this.message, ((SubmitError) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
