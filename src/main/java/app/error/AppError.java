/*
 * Holds one mapped error as an immutable value: a short code, a message for the user, flags saying
 * whether a retry or a report is worthwhile, an optional server trace id and a technical detail.
 * ErrorMapper builds these values, and AppException carries one through exception paths.
 * toLogString renders the message, code and trace id on one line, while equality and hashing use
 * all six fields.
 */
package app.error;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.codec.p0_2;

public final class AppError {
    public final String code;
    public final String message;
    public final boolean retryable;
    public final boolean reportable;
    public final String traceId;
    /**
     * Not shown by toLogString; it only takes part in equals, hashCode and toString.
     */
    public final String technicalMessage;

    public AppError(String code, String message, boolean retryable, boolean reportable, String traceId, String technicalMessage) {
        this.code = code;
        this.message = message;
        this.retryable = retryable;
        this.reportable = reportable;
        this.traceId = traceId;
        this.technicalMessage = technicalMessage;
    }

    // Bits of defaults mark arguments left at their default value; the trace id is always left empty here.
    public AppError(String code, String message, boolean retryable, boolean reportable, String technicalMessage, int defaults) {
        // Bit 4 forces retryable to false, bit 8 forces reportable to false and bit 32 drops
        // technicalMessage. For example, 24 forces only reportable false, 28 forces both flags
        // false, and 16 keeps every passed value.
        this(code, message, (defaults & 4) != 0 ? false : retryable, (defaults & 8) != 0 ? false : reportable, null, (defaults & 32) != 0 ? null : technicalMessage);
    }

    public final String toLogString() {
        StringBuilder builder = new StringBuilder();
        String trimmed = StringsKt.trim(this.message).toString();
        // Trailing periods are dropped; a single one is appended below.
        CharSequence withoutPeriods = "";
        // Scans back from the end for the last character that is not a period. For a trimmed
        // "Saved..." the scan stops at index 4 and keeps "Saved". A message that is empty or all
        // periods leaves the empty string, which gives ". [CODE]".
        for (int index = trimmed.length() - 1; index >= 0; index--) {
            if (trimmed.charAt(index) != '.') {
                withoutPeriods = trimmed.subSequence(0, index + 1);
                break;
            }
        }
        builder.append(withoutPeriods.toString());
        builder.append(". [");
        builder.append(this.code);
        String traceId = this.traceId;
        // A null or blank trace id is left out, giving "Saved. [NET-001]"; with trace id "abc" the
        // result is "Saved. [NET-001 · Ref abc]".
        if (traceId != null && !StringsKt.isBlank(traceId)) {
            builder.append(" · Ref ");
            builder.append(traceId);
        }

        builder.append(']');
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppError)) {
            return false;
        } else {
            AppError error = (AppError)other;
            if (!Intrinsics.areEqual(this.code, error.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, error.message)) {
                return false;
            } else if (this.retryable != error.retryable) {
                return false;
            } else if (this.reportable != error.reportable) {
                return false;
            } else if (!Intrinsics.areEqual(this.traceId, error.traceId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.technicalMessage, error.technicalMessage);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, matching equals; a null
        // traceId or technicalMessage adds 0.
        int hash = (Boolean.hashCode(this.reportable) + (Boolean.hashCode(this.retryable) + p0_2.a(this.code.hashCode() * 31, 31, this.message)) * 31) * 31;
        String text = this.traceId;
        int technicalHash = 0;
        int traceHash;
        if (text == null) {
            traceHash = 0;
        } else {
            traceHash = text.hashCode();
        }

        text = this.technicalMessage;
        if (text != null) {
            technicalHash = text.hashCode();
        }

        return (hash + traceHash) * 31 + technicalHash;
    }

    @Override
    public String toString() {
        return p0_2.b("AppError(code=", this.code, ", message=", this.message, ", retryable=") + this.retryable + ", reportable=" + this.reportable + ", traceId=" + this.traceId + ", technicalMessage=" + this.technicalMessage + ")";
    }
}
