package b2;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * R8 residue of core InputContentInfoCompat's platform impl (API 25+).
 */
public class PlatformContentInfo {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
