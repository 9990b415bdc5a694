/*
 * Connection phases kept in the manager's state flow, which the receivers and the read loop branch
 * on.
 */
package app.scale;

public enum ConnectionState {
    DISCONNECTED,
    SCANNING,
    CONNECTING,
    RECONNECTING,
    CONNECTED,
    ERROR
}
