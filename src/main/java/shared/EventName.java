/*
 * Three fixed event kinds, with UNKNOWN_EVENT first at ordinal 0.
 */
package shared;

/**
 * R8 residue of ML Kit firelog event type enum (zzrc).
 */
public enum EventName {
    UNKNOWN_EVENT,
    ON_DEVICE_BARCODE_CLOSE,
    AGGREGATED_ON_DEVICE_BARCODE_DETECTION
}
