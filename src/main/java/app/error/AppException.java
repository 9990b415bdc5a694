/*
 * Wraps an AppError in a checked exception whose message is the error's message.
 */
package app.error;

public final class AppException extends Exception {
    public final AppError appError;

    public AppException(AppError appError) {
        super(appError.message);
        this.appError = appError;
    }
}
