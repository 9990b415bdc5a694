/*
 * Profile state that carries an error message. Equality and hash code depend only on the message,
 * so two errors with the same text compare equal.
 */
package app.ui.handlers;

import androidx.work.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ProfileState {

    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ErrorState) obj).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        // Produces text such as "Error(message=timeout)".
        return a_2.o("Error(message=", this.message, ")");
    }
}
