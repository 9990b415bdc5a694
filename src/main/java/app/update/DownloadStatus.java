/*
 * Thirteen constants, ordinals 0 (IDLE) to 12 (INVALID). IDLE is the default status of the update
 * card state.
 */
package app.update;

/**
 * Where an app update stands, from the first check to the install. The order is relied on: the
 * update code and ClickHandler branch on ordinals (CURRENT 2, AVAILABLE 3, PENDING 5,
 * DOWNLOADING 6, READY 8, FAILED 10, UNAVAILABLE 11, INVALID 12).
 */
public enum DownloadStatus {
    IDLE,
    CHECKING,
    CURRENT,
    AVAILABLE,
    STARTING,
    PENDING,
    DOWNLOADING,
    VERIFYING,
    READY,
    INSTALLING,
    FAILED,
    UNAVAILABLE,
    INVALID
}
