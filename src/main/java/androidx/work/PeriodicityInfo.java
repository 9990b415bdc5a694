/*
 * Holds a repeat interval and a flex interval, both in milliseconds, as an immutable value. Two
 * instances are equal when both intervals match, and the hash and string forms use the same two
 * fields.
 */
package androidx.work;

public final class PeriodicityInfo {
    public final long repeatIntervalMillis;
    public final long flexIntervalMillis;

    public PeriodicityInfo(long repeatIntervalMillis, long flexIntervalMillis) {
        this.repeatIntervalMillis = repeatIntervalMillis;
        this.flexIntervalMillis = flexIntervalMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || PeriodicityInfo.class != other.getClass()) {
            return false;
        }

        PeriodicityInfo info = (PeriodicityInfo) other;
        return info.repeatIntervalMillis == this.repeatIntervalMillis
                && info.flexIntervalMillis == this.flexIntervalMillis;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(repeat) + hash(flex), so swapping the two intervals normally gives
        // a different hash. For example, intervals 1 and 2 give 31 + 2 = 33.
        int result = Long.hashCode(this.repeatIntervalMillis) * 31;
        return Long.hashCode(this.flexIntervalMillis) + result;
    }

    @Override
    public final String toString() {
        long repeatIntervalMillis = this.repeatIntervalMillis;
        long flexIntervalMillis = this.flexIntervalMillis;

        return "PeriodicityInfo{"
                + "repeatIntervalMillis=" + repeatIntervalMillis
                + ", flexIntervalMillis=" + flexIntervalMillis
                + "}";
    }
}
