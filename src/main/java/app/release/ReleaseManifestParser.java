/*
 * Validates a JSON release manifest step by step and builds a ReleaseManifest only when every
 * check passes. A failed check throws IllegalArgumentException with a short reason. Anything
 * thrown, checked or not, leaves the method as it was thrown.
 */
package app.release;

import app.update.ReleaseManifest;

import kotlin.text.StringsKt;

import java.net.URI;
import java.util.Locale;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReleaseManifestParser {
    public static ReleaseManifest parseManifest(String body) {
        try {
            // Length is counted in chars, so a body of 65537 chars is rejected before any parsing.
            if (body.length() > 65536) {
                throw new IllegalArgumentException("Release manifest too large");
            }
            JsonObject data = JsonParser.parseString(body).getAsJsonObject();
            // A missing field makes data.get return null, so the next call throws
            // NullPointerException instead of one of the messages below.
            if (data.get("schemaVersion").getAsInt() != 1) {
                throw new IllegalArgumentException("Unsupported release manifest");
            }
            if (!Intrinsics.areEqual(data.get("applicationId").getAsString(), "com.example.mobile")) {
                throw new IllegalArgumentException("Wrong application");
            }
            String url = data.get("downloadUrl").getAsString();
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            // Only https to the one fixed host passes, with no explicit port, user info, query or
            // fragment. A URL naming port 443 is rejected because getPort returns 443, not -1.
            if (!Intrinsics.areEqual(scheme, "https") || !Intrinsics.areEqual(uri.getHost(), "releases.example") || uri.getPort() != -1 || uri.getUserInfo() != null || uri.getQuery() != null || uri.getFragment() != null) {
                throw new IllegalArgumentException("Untrusted download URL");
            }
            Pattern compile = Pattern.compile("/downloads/[a-zA-Z0-9._-]+\\.apk");
            String path = uri.getPath();
            // matches() needs the whole path to fit. /downloads/app-1.2.apk passes, while
            // /downloads/a/b.apk and /downloads/app.apk.txt fail.
            if (!compile.matcher(path).matches()) {
                throw new IllegalArgumentException("Untrusted download URL");
            }
            String sha256 = data.get("sha256").getAsString();
            // Lowercasing first lets upper-case hex pass, and the checksum stored in the result is
            // always the lowercase form.
            String lowerCase = sha256.toLowerCase(Locale.ROOT);
            Pattern compile2 = Pattern.compile("[0-9a-f]{64}");
            if (!compile2.matcher(lowerCase).matches()) {
                throw new IllegalArgumentException("Invalid checksum");
            }
            int versionCode = data.get("versionCode").getAsInt();
            long size = data.get("sizeBytes").getAsLong();
            int minSdk = data.get("minSdk").getAsInt();
            // Accepts a positive versionCode, a size from 1 to 262144000 bytes inclusive, and a
            // minSdk of at least 24.
            if (versionCode <= 0 || 1 > size || size >= 262144001 || minSdk < 24) {
                throw new IllegalArgumentException("Invalid release metadata");
            }
            String versionName = data.get("versionName").getAsString();
            if (StringsKt.isBlank(versionName) || versionName.length() > 64) throw new IllegalArgumentException("Failed requirement.");
            JsonElement releaseNotesElement = data.get("releaseNotes");
            // Missing releaseNotes becomes an empty string. Notes may be at most 4000 chars, just
            // as versionName must be non-blank and at most 64 chars.
            String asString = releaseNotesElement != null ? releaseNotesElement.getAsString() : null;
            if (asString == null) {
                asString = "";
            }
            if (asString.length() > 4000) throw new IllegalArgumentException("Failed requirement.");
            return new ReleaseManifest(versionCode, versionName, url, lowerCase, size, minSdk, asString);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as URISyntaxException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
