package app.update;

import java.util.Objects;

/**
 * One release as the release manifest describes it, after ReleaseManifestParser checked it.
 * sha256 is lower-case hex; notes is never null (empty when the manifest has none).
 */
public final class ReleaseManifest {
    public final int versionCode;
    public final String versionName;
    public final String downloadUrl;
    public final String sha256;
    public final long sizeBytes;
    public final int minSdk;
    public final String notes;

    public ReleaseManifest(int versionCode, String versionName, String downloadUrl, String sha256, long sizeBytes, int minSdk, String notes) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.sha256 = sha256;
        this.sizeBytes = sizeBytes;
        this.minSdk = minSdk;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReleaseManifest)) {
            return false;
        }
        ReleaseManifest other = (ReleaseManifest) obj;
        return this.versionCode == other.versionCode && this.sizeBytes == other.sizeBytes && this.minSdk == other.minSdk
                && Objects.equals(this.versionName, other.versionName) && Objects.equals(this.downloadUrl, other.downloadUrl)
                && Objects.equals(this.sha256, other.sha256) && Objects.equals(this.notes, other.notes);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.versionCode, this.versionName, this.downloadUrl, this.sha256, this.sizeBytes, this.minSdk, this.notes);
    }

    @Override
    public final String toString() {
        return "ReleaseManifest(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", downloadUrl=" + this.downloadUrl
                + ", sha256=" + this.sha256 + ", sizeBytes=" + this.sizeBytes + ", minSdk=" + this.minSdk + ", notes=" + this.notes + ")";
    }
}
