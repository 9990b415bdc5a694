/*
 * Stability of a parsed frame, set from its ST/SS or US/UT prefix.
 */
package app.scale;

public enum StabilityState {
    STABLE,
    UNSTABLE,
    UNKNOWN
}
