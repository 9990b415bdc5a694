/*
 * Registration result wrapping a non-null HcfRegistrationResponse, compared, hashed and printed by
 * it.
 */
package app.pickup;

import com.gallatro.mobile.network.model.HcfRegistrationResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResponse extends RegistrationResult {
    public final HcfRegistrationResponse response;

    public SuccessResponse(HcfRegistrationResponse hcfRegistrationResponse) {
        super();
        // The null check runs before the field is set, so a null response fails at construction,
        // not later in hashCode.
        Intrinsics.checkNotNullParameter(hcfRegistrationResponse, "response");
        this.response = hcfRegistrationResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.response, ((SuccessResponse) obj).response);
    }

    @Override
    public final int hashCode() {
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(response=" + this.response + ")";
    }
}
