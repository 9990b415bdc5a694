/*
 * Reconnect waits in milliseconds, doubling from one second and ending at fifteen.
 */
package app.scale;

public abstract class ReconnectBackoff {
    public static final long[] delaysMs = {1000, 2000, 4000, 8000, 15000};
}
