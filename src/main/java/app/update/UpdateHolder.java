/*
 * Holds one AppUpdateViewModel reference, fixed at construction.
 */
package app.update;

public final class UpdateHolder {
    public final AppUpdateViewModel updater;

    public UpdateHolder(AppUpdateViewModel updater) {
        this.updater = updater;
    }
}
