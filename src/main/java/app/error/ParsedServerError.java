/*
 * Holds what fromResponse could read from an error body: a server code, a message, a trace id and
 * two lists of strings. fromResponse builds one with all five values during parsing. It uses the
 * no-argument form when the body is absent, blank, too long or fails to parse, then reads the
 * fields to build its AppError. Equality and hashing cover all five fields, with the lists
 * compared by content.
 */
package app.error;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.codec.p0_2;

public final class ParsedServerError {
    /**
     * The server code exactly as read, not trimmed or uppercased; fromResponse normalizes it
     * separately and may reject it.
     */
    public final String errorCode;
    public final String message;
    public final String traceId;
    /**
     * Texts from "errors" arrays, with details entries before root ones; only consulted for
     * VALIDATION_FAILED during PASSWORD_CHANGE.
     */
    public final List validationErrors;
    /**
     * Texts from "violations" arrays, with root entries before details; only consulted for
     * PASSWORD_POLICY_VIOLATION during PASSWORD_CHANGE.
     */
    public final List violations;

    /**
     * Nothing parsed: all strings are null and both lists are CollectionsKt.emptyList(), the value readErrorList
     * returns when a key is absent.
     */
    public ParsedServerError() {
        this(null, null, null, CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    /**
     * Stores the lists as given; fromResponse passes in freshly built ArrayLists.
     */
    public ParsedServerError(String errorCode, String message, String traceId, List validationErrors, List violations) {
        this.errorCode = errorCode;
        this.message = message;
        this.traceId = traceId;
        this.validationErrors = validationErrors;
        this.violations = violations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParsedServerError)) {
            return false;
        } else {
            ParsedServerError error = (ParsedServerError)other;
            if (!Intrinsics.areEqual(this.errorCode, error.errorCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, error.message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.traceId, error.traceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.validationErrors, error.validationErrors)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.violations, error.violations);
            }
        }
    }

    @Override
    public int hashCode() {
        String text = this.errorCode;
        int none = 0;
        int codeHash;
        if (text == null) {
            codeHash = 0;
        } else {
            codeHash = text.hashCode();
        }

        text = this.message;
        int messageHash;
        if (text == null) {
            messageHash = 0;
        } else {
            messageHash = text.hashCode();
        }

        String trace = this.traceId;
        int traceHash;
        if (trace == null) {
            traceHash = none;
        } else {
            traceHash = trace.hashCode();
        }

        // Null strings add 0 and the lists hash by content, which keeps this consistent with
        // equals.
        return (((codeHash * 31 + messageHash) * 31 + traceHash) * 31 + this.validationErrors.hashCode()) * 31 + this.violations.hashCode();
    }

    @Override
    public String toString() {
        return p0_2.b("ParsedServerError(errorCode=", this.errorCode, ", message=", this.message, ", traceId=") + this.traceId + ", validationErrors=" + this.validationErrors + ", violations=" + this.violations + ")";
    }

}
