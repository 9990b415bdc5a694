/*
 * Pickup state holding a set of validation errors, equal and hashed by the set's contents.
 */
package app.pickup;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationFailedState extends PickupState {
    public final Set errors;

    public ValidationFailedState(Set errors) {
        // The set is stored as passed, not copied; set equality ignores order, so the same errors
        // in any order give equal states.
        this.errors = errors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationFailedState)) {
            return false;
        }
        return Intrinsics.areEqual(this.errors, ((ValidationFailedState) obj).errors);
    }

    @Override
    public final int hashCode() {
        return this.errors.hashCode();
    }

    @Override
    public final String toString() {
        return "ValidationFailed(errors=" + this.errors + ")";
    }
}
