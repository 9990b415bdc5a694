/*
 * Value object holding only an update type; equals, hashCode and toString all derive from that
 * single int.
 */
package app.update2;

public final class AppUpdateOptions {
    public final int appUpdateType;

    public AppUpdateOptions(int i) {
        this.appUpdateType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof AppUpdateOptions) && this.appUpdateType == ((AppUpdateOptions) obj).appUpdateType;
    }

    @Override
    public final int hashCode() {
        // The hash is derived only from appUpdateType, so objects that are equal also hash alike,
        // as equals requires.
        return ((this.appUpdateType ^ 1000003) * 1000003) ^ 1237;
    }

    @Override
    public final String toString() {
        return androidx.work.a_2.l(this.appUpdateType, "AppUpdateOptions{appUpdateType=", ", allowAssetPackDeletion=false}");
    }
}
