/*
 * Pickup state pairing a CodecError with its AppError; both are required non-null, and equality,
 * hash and text use both.
 */
package app.pickup;

import app.codec.CodecError;
import app.error.AppError;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends PickupState {
    public final CodecError error;
    public final AppError appError;

    public ErrorState(CodecError error, AppError appError) {
        super();
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(appError, "appError");
        this.error = error;
        this.appError = appError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // AuthRepository.onError matches on error alone, so two ErrorStates unequal here can both
        // be cleared by the same error.
        if (!Intrinsics.areEqual(this.error, errorState.error)) {
            return false;
        }
        return Intrinsics.areEqual(this.appError, errorState.appError);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.error.hashCode();
        // The hash is hash(error) * 31 + hash(appError).
        return this.appError.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ", appError=" + this.appError + ")";
    }
}
