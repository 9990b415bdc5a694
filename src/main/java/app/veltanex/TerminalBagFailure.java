package app.veltanex;

import java.util.UUID;

import app.codec.DataClassSupport;
import kotlin.jvm.internal.Intrinsics;

/**
 * id is checked for null on construction; errorCode and message may be null.
 */
public final class TerminalBagFailure {
    public final UUID id;
    public final String errorCode;
    public final String message;

    public TerminalBagFailure(UUID id, String errorCode, String message) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalBagFailure)) {
            return false;
        }
        TerminalBagFailure terminalBagFailure = (TerminalBagFailure) obj;
        // All three fields take part, and two null errorCodes or messages count as equal.
        return Intrinsics.areEqual(this.id, terminalBagFailure.id) && Intrinsics.areEqual(this.errorCode, terminalBagFailure.errorCode) && Intrinsics.areEqual(this.message, terminalBagFailure.message);
    }

    @Override
    public final int hashCode() {
        int computeHash = DataClassSupport.computeHash(this.id.hashCode() * 31, 31, this.errorCode);
        String str = this.message;
        // A null message adds 0, keeping the hash consistent with equals.
        return computeHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return app.codec.DataClassSupport.finish(new StringBuilder("TerminalBagFailure(id=").append(this.id).append(", errorCode=")
                .append(this.errorCode).append(", message="), this.message, ")");
    }
}
