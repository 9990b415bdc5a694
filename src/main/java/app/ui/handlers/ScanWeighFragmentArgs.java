/*
 * Navigation arguments for the scan-and-weigh screen, carrying a single eventType string.
 * Equality, hash code and toString all follow that one value.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.work.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class ScanWeighFragmentArgs implements androidx.navigation.NavArgs {

    public final String eventType;

    public ScanWeighFragmentArgs(String eventType) {
        this.eventType = eventType;
    }

    /**
     * When the key is missing, eventType falls back to "HCF_COLLECTION", so an empty bundle gives
     * that value. When the key is present but its value is null, the method throws
     * IllegalArgumentException instead.
     */
    public static final ScanWeighFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader before the read lets the bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(ScanWeighFragmentArgs.class.getClassLoader());
        String string = bundle.containsKey("eventType")
            ? bundle.getString("eventType")
            : "HCF_COLLECTION";
        if (string != null) {
            return new ScanWeighFragmentArgs(string);
        }
        throw new IllegalArgumentException(
            "Argument \"eventType\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanWeighFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.eventType, ((ScanWeighFragmentArgs) obj).eventType);
    }

    @Override
    public int hashCode() {
        return this.eventType.hashCode();
    }

    public String toString() {
        return a_2.o("ScanWeighFragmentArgs(eventType=", this.eventType, ")");
    }
}
