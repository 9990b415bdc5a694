/*
 * One stateless static formatter; the class cannot be instantiated.
 */
package app.codec;

/**
 * Formats a local error the way AppError.toLogString shows server and mapped errors: the message
 * without trailing periods, one period, then the code in brackets, e.g. "Pincode must be 6
 * digits. [INPUT-001]".
 */
public final class ErrorCodes {

    private ErrorCodes() {
    }

    public static String format(String code, String message) {
        // A null message counts as empty, which leaves just ". [code]".
        String trimmed = message == null ? "" : message.trim();
        int end = trimmed.length();
        // Example: "Too short.." trims to "Too short", giving "Too short. [E1]".
        while (end > 0 && trimmed.charAt(end - 1) == '.') {
            end--;
        }
        return trimmed.substring(0, end) + ". [" + code + "]";
    }
}
