/*
 * Helpers for update tests under Robolectric. release builds a ReleaseManifest whose checksum and
 * size match the given APK bytes, and sha256 produces the lowercase hex digest it uses.
 * packageFacts and installedVersion set what the shadow PackageManager reports for the installed
 * app and for an APK file on disk. PendingDownloads is a DownloadManager shadow that makes newly
 * enqueued downloads start in STATUS_PENDING.
 */
package app.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSigningInfo;

/** Releases, downloads and package facts for the update tests. */
public final class ReleaseApks {
  private ReleaseApks() {
  }

  /** Robolectric's DownloadManager, whose new downloads start pending as the device's do (Robolectric leaves 0). */
  @Implements(DownloadManager.class)
  public static class PendingDownloads extends ShadowDownloadManager {
    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
      long id = super.enqueue(request);
      // Marks the enqueued request as pending; the id from the base shadow is returned unchanged.
      Shadows.shadowOf(request).setStatus(DownloadManager.STATUS_PENDING);
      return id;
    }
  }

  /** The release the stand-in server's manifest describes for these APK bytes. */
  public static ReleaseManifest release(byte[] apk) {
    // The checksum and length both come from the same bytes, so they agree with a file holding
    // exactly those bytes and with no other.
    return new ReleaseManifest(11, "1.10", "https://releases.example/downloads/app-release.apk", sha256(apk),
        apk.length, 24, "Stand-in release.");
  }

  public static String sha256(byte[] bytes) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
        // %02x pads each byte to two lowercase hex digits, so the result is always 64 characters
        // long.
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide SHA-256, so this branch is not expected to run.
      throw new AssertionError(e);
    }
  }

  /** The installed app signed by "signer"; the file at apk reads as packageName at versionCode, signed by apkSigner. */
  public static void packageFacts(Context context, File apk, String packageName, long versionCode, String apkSigner) {
    ShadowPackageManager packages = Shadows.shadowOf(context.getPackageManager());
    // The installed app always gets the signer "0a0b0c", so passing that same value as apkSigner
    // makes the two signers match, and any other value makes them differ.
    packages.getInternalMutablePackageInfo(context.getPackageName()).signingInfo = signedBy("0a0b0c");
    PackageInfo archive = new PackageInfo();
    archive.packageName = packageName;
    archive.setLongVersionCode(versionCode);
    archive.applicationInfo = new ApplicationInfo();
    // The archive reports minSdkVersion 24, the same value release puts in the manifest.
    archive.applicationInfo.minSdkVersion = 24;
    archive.signingInfo = signedBy(apkSigner);
    packages.setPackageArchiveInfo(apk.getAbsolutePath(), archive);
  }

  private static SigningInfo signedBy(String certificateHex) {
    SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
    ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[] {new Signature(certificateHex)});
    return signing;
  }

  /** The installed app's version code. */
  public static void installedVersion(Context context, long versionCode) {
    // Changes only the installed package's version code, leaving the signing info that
    // packageFacts set in place.
    Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
        .setLongVersionCode(versionCode);
  }
}
