/*
 * Immutable form draft holding terms acceptance, a bedded flag, an ownership type and an optional
 * service frequency. New values come from copy$default, which takes each field from the old value
 * or from the arguments according to a bit mask. HcfViewModel keeps the current draft in a state
 * flow that starts from the no-argument defaults.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class HcfFormState {
    public final boolean bedded;
    public final String ownershipType;
    public final String serviceFrequency;
    public final boolean termsAccepted;

    /**
     * Defaults are: terms not accepted, not bedded, ownership "OWNED" and no frequency.
     * HcfViewModel builds the same value when it starts and when it resets.
     */
    public HcfFormState() {
        this(false, false, "OWNED", null);
    }

    public HcfFormState(boolean termsAccepted, boolean bedded, String ownershipType, String serviceFrequency) {
        this.termsAccepted = termsAccepted;
        this.bedded = bedded;
        this.ownershipType = ownershipType;
        this.serviceFrequency = serviceFrequency;
    }

    /**
     * Bits 1, 2, 4 and 8 keep termsAccepted, bedded, ownershipType and serviceFrequency from the
     * given state, and clear bits take the argument instead. For example, mask 5 keeps
     * termsAccepted and ownershipType and takes bedded and serviceFrequency from the call.
     */
    public static HcfFormState copy$default(HcfFormState hcfFormState, boolean termsAccepted, boolean bedded, String ownershipType, String serviceFrequency, int mask) {
        if ((mask & 1) != 0) {
            termsAccepted = hcfFormState.termsAccepted;
        }
        if ((mask & 2) != 0) {
            bedded = hcfFormState.bedded;
        }
        if ((mask & 4) != 0) {
            ownershipType = hcfFormState.ownershipType;
        }
        if ((mask & 8) != 0) {
            serviceFrequency = hcfFormState.serviceFrequency;
        }
        // The check runs after the merge, so a null ownershipType argument throws unless bit 4
        // takes the existing value.
        Intrinsics.checkNotNullParameter(ownershipType, "ownershipType");
        return new HcfFormState(termsAccepted, bedded, ownershipType, serviceFrequency);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HcfFormState)) {
            return false;
        }
        HcfFormState hcfFormState = (HcfFormState) obj;
        return this.termsAccepted == hcfFormState.termsAccepted && this.bedded == hcfFormState.bedded && Intrinsics.areEqual(this.ownershipType, hcfFormState.ownershipType) && Intrinsics.areEqual(this.serviceFrequency, hcfFormState.serviceFrequency);
    }

    public final int hashCode() {
        // Folds termsAccepted, bedded and ownershipType with factor 31. After that, a null
        // serviceFrequency contributes 0 instead of calling hashCode.
        int computeHash = ((Boolean.hashCode(this.bedded) + Boolean.hashCode(this.termsAccepted) * 31) * 31 + this.ownershipType.hashCode()) * 31;
        String frequency = this.serviceFrequency;
        return computeHash + (frequency == null ? 0 : frequency.hashCode());
    }

    public final String toString() {
        boolean termsAccepted = this.termsAccepted;
        boolean bedded = this.bedded;
        String ownershipType = this.ownershipType;
        String serviceFrequency = this.serviceFrequency;
        StringBuilder sb = new StringBuilder("HcfFormState(termsAccepted=");
        sb.append(termsAccepted);
        sb.append(", bedded=");
        sb.append(bedded);
        sb.append(", ownershipType=");
        sb.append(ownershipType);
        sb.append(", serviceFrequency=");
        sb.append(serviceFrequency);
        sb.append(")");
        return sb.toString();
    }
}
