/*
 * Immutable snapshot of the latest weight, its ReadingState and when it arrived; the weight and
 * the time may be null.
 */
package app.scale;

public final class ScaleReading {
    public final Double weightKg;
    public final ReadingState state;
    public final Long receivedAtMs;

    /**
     * Keeps the weight and arrival time and changes only the state, so the last known weight is
     * kept while it is flagged as outdated.
     */
    public static ScaleReading markStale(ScaleReading reading) {
        Double weightKg = reading.weightKg;
        Long receivedAtMs = reading.receivedAtMs;
        return new ScaleReading(
            weightKg, ReadingState.STALE, receivedAtMs
        );
    }

    /**
     * True only for a non-null weight above zero in STABLE state, so a stable 0.0 kg reading does
     * not count.
     */
    public final boolean isStableReading() {
        Double weight = this.weightKg;
        return weight != null
            && weight.doubleValue() > 0.0
            && this.state == ReadingState.STABLE;
    }

    public ScaleReading(
        Double weightKg,
        ReadingState state,
        Long receivedAtMs
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        this.weightKg = weightKg;
        this.state = state;
        this.receivedAtMs = receivedAtMs;
    }

    /**
     * Only bit 2 of flags is read: flags 2 gives an empty NO_DATA reading, and flags 0 an empty
     * STALE one.
     */
    public ScaleReading(int flags) {
        this(
            (Double) null,
            (flags & 2) != 0 ? ReadingState.NO_DATA : ReadingState.STALE,
            (Long) null
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScaleReading)) {
            return false;
        }
        ScaleReading that = (ScaleReading) other;
        // areEqual compares the boxed Double and Long values and treats two nulls as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.weightKg, that.weightKg)) {
            return false;
        }
        if (this.state != that.state) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.receivedAtMs, that.receivedAtMs);
    }

    @Override
    public final int hashCode() {
        Double weightKg = this.weightKg;
        // A null weight or time hashes as 0, matching the null-safe equals.
        int weightHash = weightKg == null ? 0 : weightKg.hashCode();
        int result = weightHash * 31 + this.state.hashCode();
        Long receivedAtMs = this.receivedAtMs;
        return result * 31 + (receivedAtMs == null ? 0 : receivedAtMs.hashCode());
    }

    @Override
    public final String toString() {
        return "ScaleReading(weightKg=" + this.weightKg
            + ", state=" + this.state
            + ", receivedAtElapsedMs=" + this.receivedAtMs + ")";
    }
}
