/*
 * Wraps a loaded TermsResponse as the success case of TermsState.
 */
package app.pickup;

import com.gallatro.mobile.network.model.TermsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class TermsLoaded extends TermsState {
    public final TermsResponse terms;

    public TermsLoaded(TermsResponse terms) {
        // Rejecting null here lets hashCode call terms.hashCode() directly without a null branch.
        Intrinsics.checkNotNullParameter(terms, "terms");
        this.terms = terms;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TermsLoaded) && Intrinsics.areEqual(this.terms, ((TermsLoaded) obj).terms);
    }

    public final int hashCode() {
        return this.terms.hashCode();
    }

    public final String toString() {
        return "Loaded(terms=" + this.terms + ")";
    }
}
