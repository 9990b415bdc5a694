/*
 * Carries a message as the error case of BatchState. Its toString prints Error(message=...), the
 * same text that SubmitError, LocationError and TermsError print, so logs need the type to tell
 * them apart.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends BatchState {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorResult)) return false;
        return Intrinsics.areEqual(this.message, ((ErrorResult) obj).message);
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
