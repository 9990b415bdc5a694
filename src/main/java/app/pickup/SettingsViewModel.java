/*
 * A view model with no fields or methods of its own.
 */
package app.pickup;

public final class SettingsViewModel extends androidx.lifecycle.ViewModel {
}
