/*
 * Checks ReleaseManifestParser.parseManifest against one valid manifest and against copies with
 * one field changed. A regex swaps that field's value in the JSON text, and each copy must throw
 * IllegalArgumentException with an exact message. The cases cover the schema version, the
 * application id, the download URL, the checksum, the numeric limits, a blank version name and a
 * document that is too long.
 */
package app.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.update.ReleaseManifest;

import org.junit.Test;

/** What a release manifest must say before the app offers its release. */
public class ReleaseManifestParserTest {
  /**
   * Sixty-four upper-case hex characters; the parsed release holds the same checksum in lower
   * case.
   */
  private static final String SHA = "AB".repeat(32);

  private static String manifest(String field, String value) {
    String json = "{\"schemaVersion\":1,\"applicationId\":\"com.example.mobile\",\"versionCode\":11,"
        + "\"versionName\":\"1.10\",\"downloadUrl\":\"https://releases.example/downloads/app-release.apk\","
        + "\"sha256\":\"" + SHA + "\",\"sizeBytes\":4,\"minSdk\":24,\"releaseNotes\":\"Fixes.\"}";
    if (field == null) {
      return json;
    }
    // The pattern matches the field with either a quoted string or an unsigned integer as its
    // value, and replaces only the first match. Each field appears once, so that is the one
    // wanted. The value goes in as raw JSON, so string values must bring their own quotes.
    return json.replaceFirst("\"" + field + "\":(\"[^\"]*\"|[0-9]+)", "\"" + field + "\":" + value);
  }

  private static void rejected(String message, String field, String value) {
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> ReleaseManifestParser.parseManifest(manifest(field, value)));
    // The exact message is compared, so each case shows which check refused the manifest.
    assertEquals(message, e.getMessage());
  }

  @Test
  public void aWellFormedManifestGivesTheRelease() {
    ReleaseManifest release = ReleaseManifestParser.parseManifest(manifest(null, null));
    assertEquals(new ReleaseManifest(11, "1.10", "https://releases.example/downloads/app-release.apk",
        "ab".repeat(32), 4, 24, "Fixes."), release);
    String noNotes = manifest(null, null).replace(",\"releaseNotes\":\"Fixes.\"", "");
    // Release notes are optional; without them the parsed notes are an empty string, not null.
    assertEquals("", ReleaseManifestParser.parseManifest(noNotes).notes);
  }

  @Test
  public void manifestsForAnotherAppOrFromAnotherPlaceOrWithBadFiguresAreRejected() {
    rejected("Unsupported release manifest", "schemaVersion", "2");
    rejected("Wrong application", "applicationId", "\"com.gallatro.other\"");
    // Plain http is refused even though the host and path are the ones accepted over https.
    rejected("Untrusted download URL", "downloadUrl", "\"http://releases.example/downloads/app-release.apk\"");
    rejected("Untrusted download URL", "downloadUrl", "\"https://cdn.example/downloads/app-release.apk\"");
    // A query string on the accepted URL is refused, and so is a file that does not end in .apk.
    rejected("Untrusted download URL", "downloadUrl", "\"https://releases.example/downloads/app-release.apk?v=2\"");
    rejected("Untrusted download URL", "downloadUrl", "\"https://releases.example/downloads/app-release.zip\"");
    rejected("Invalid checksum", "sha256", "\"abc\"");
    rejected("Invalid release metadata", "versionCode", "0");
    rejected("Invalid release metadata", "sizeBytes", "0");
    // Zero and 262144001 are both refused as sizes, so the allowed size has a lower and an upper
    // bound.
    rejected("Invalid release metadata", "sizeBytes", "262144001");
    rejected("Invalid release metadata", "minSdk", "23");
    // A version name of only a space fails a check that has no message of its own; Kotlin's
    // require gives IllegalArgumentException the default text Failed requirement.
    rejected("Failed requirement.", "versionName", "\" \"");
    IllegalArgumentException tooLarge = assertThrows(IllegalArgumentException.class,
        () -> ReleaseManifestParser.parseManifest(manifest(null, null) + " ".repeat(65536)));
    assertEquals("Release manifest too large", tooLarge.getMessage());
  }
}
