/*
 * Turns a bag mode and a status string into a message for the user, or null when there is nothing
 * to show. The status is matched against USED, VERIFIED and ACTIVE regardless of case, and the
 * mode decides which of these counts as the expected state. Ordinal 0 accepts ACTIVE and ordinal 1
 * accepts USED. Any other status in either mode gets a refusal text, for example "EXPIRED" in mode
 * 0 gives the collection message.
 */
package app.codec;

import app.bag.BagType;
import java.util.Locale;

/**
 * Centralizes status-specific user messaging for bag actions.
 */
public abstract class BagStatusMessages {

    /**
     * A null mode fails the Kotlin null check with an exception before any lookup. A null status
     * returns null under both handled modes.
     */
    public static final String statusMessage(BagType mode, String status) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        String strUppercase;
        if (status != null) {
            // Locale.ROOT keeps the case mapping independent of the device language, so "used" and
            // "Used" both become "USED".
            strUppercase = status.toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strUppercase, "toUpperCase(...)");
        } else {
            strUppercase = null;
        }

        switch (mode.ordinal()) {
            case 0 -> {
                if (strUppercase == null) {
                    return null;
                }
                switch (strUppercase) {
                    case "USED":
                        return "This bag has already been collected.";
                    case "VERIFIED":
                        return "This bag has already been verified.";
                    case "ACTIVE":
                        return null;
                    default:
                        return "This QR is not available for collection.";
                }
            }
            case 1 -> {
                if (strUppercase == null) {
                    return null;
                }
                switch (strUppercase) {
                    case "USED":
                        return null;
                    case "VERIFIED":
                        return "This bag has already been verified.";
                    case "ACTIVE":
                        return "This bag has not been collected at an HCF yet.";
                    default:
                        return "This QR is not available for verification.";
                }
            }
            // Ordinals other than 0 and 1 throw NoWhenBranchMatchedException.
            default -> throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
