/*
 * Identity holding a URL and a file name, both required non-null and both used in equality and
 * hash.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class UploadedState extends Identity {
    public final String url;
    public final String fileName;

    public UploadedState(String url, String fileName) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadedState)) {
            return false;
        }
        UploadedState uploadedState = (UploadedState) obj;
        if (!Intrinsics.areEqual(this.url, uploadedState.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.fileName, uploadedState.fileName);
    }

    @Override
    public final int hashCode() {
        // The hash is hash(url) * 31 + hash(fileName), so swapping the two strings usually changes
        // the hash even though the pair holds the same text.
        return this.fileName.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Uploaded(url=" + this.url + ", fileName=" + this.fileName + ")";
    }
}
