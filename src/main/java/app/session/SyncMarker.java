/*
 * Subclass of y7.a_2 that declares no members of its own.
 */
package app.session;

public final class SyncMarker extends y7.a_2 {
}
