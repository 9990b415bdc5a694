/*
 * Freshness of a ScaleReading: none yet, settling, settled, or outdated.
 */
package app.scale;

public enum ReadingState {
    NO_DATA,
    STABILIZING,
    STABLE,
    STALE
}
