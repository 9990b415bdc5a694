/*
 * Collects static helpers. Most are thin wrappers that each call one platform method on Handler,
 * Context, Icon, TextView, ViewConfiguration, PackageInfo or DisplayCutout. The rest are the
 * checks that decide whether a downloaded APK may replace the installed app. verifyDownloadedApk
 * checks, in order, the file size, the SHA-256 checksum, that the archive parses, the package
 * name, the version code, the minimum SDK and the signing certificates. It throws
 * IllegalArgumentException naming the first check that fails. getSigningCertificates supplies the
 * signer sets for both the installed package and the archive.
 */
package app.update;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.io.CloseableKt;

public abstract class UpdateApkUtils {

    public static boolean postDelayedWithToken(Handler h, Runnable runnable, long delayMillis) {
        // The fixed token lets every runnable posted here be cleared at once with
        // Handler.removeCallbacksAndMessages("retry_token").
        return h.postDelayed(runnable, "retry_token", delayMillis);
    }

    public static Handler newAsyncHandler(Looper looper) {
        // Messages from an async handler are not held back by synchronization barriers.
        return Handler.createAsync(looper);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols dfs) {
        return dfs.getDigitStrings();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    /**
     * Throws ClassCastException if icon is not an Icon; the other Icon getters below do the same.
     */
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static void setFirstBaselineToTopHeight(TextView tv, int firstBaselineToTopHeight) {
        tv.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }

    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView text) {
        return text.getTextMetricsParams();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration vc) {
        return vc.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static Handler newAsyncHandlerCompat(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    /**
     * Returns the full long version code, with versionCodeMajor in the upper 32 bits.
     */
    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static int getScaledHoverSlop(ViewConfiguration vc) {
        return vc.getScaledHoverSlop();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    /**
     * Returns the hex SHA-256 digests of the signing certificates of the given package.
     */
    public static Set<String> getSigningCertificates(PackageInfo packageInfo) throws IOException, NoSuchAlgorithmException {
        Signature[] signers;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            // From API 28 the signers come from signingInfo, and a null signingInfo gives no
            // signers.
            signers = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
        } else {
            signers = packageInfo.signatures;
        }
        // With no signers the result is an empty set, which verifyDownloadedApk treats as a
        // mismatch for the installed package.
        Signature[] signatures = signers != null ? signers : new Signature[0];
        ArrayList signatureDigests = new ArrayList(signatures.length);
        for (Signature signature : signatures) {
            final byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            // Each 32-byte digest becomes a 64-character lowercase hex string with no separators.
            signatureDigests.add(kotlin.collections.ArraysKt.joinToString(digest, "", "", "", -1, "...", HexByteFunction.signerHexFormat));
        }
        // As a set, duplicate certificates collapse, and order does not matter when two sets are
        // compared.
        return kotlin.collections.CollectionsKt.toSet(signatureDigests);
    }

    /**
     * Checks size, checksum, package, version, minimum SDK and signing certificates of a downloaded APK.
     */
    public static void verifyDownloadedApk(Context context, File apkFile, ReleaseManifest release) {
        try {
            // The file must be exactly the manifest size before any hashing is done.
            if (apkFile.length() != release.sizeBytes) {
                throw new IllegalArgumentException("APK size mismatch");
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(apkFile), 8192);
            try {
                byte[] buffer = new byte[65536];
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    digest.update(buffer, 0, read);
                }
                bufferedInputStream.close();
                final byte[] checksum = digest.digest();
                // The comparison is exact, so release.sha256 must be in the 64-character lowercase
                // hex form to match.
                if (!kotlin.collections.ArraysKt.joinToString(checksum, "", "", "", -1, "...", HexByteFunction.checksumHexFormat).equals(release.sha256)) {
                    throw new IllegalArgumentException("APK checksum mismatch");
                }
                final int sdkInt = Build.VERSION.SDK_INT;
                // The same flags serve the installed and archive lookups, so both signer sets come
                // from the same source.
                int packageFlags = sdkInt >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
                PackageInfo installedPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), packageFlags);
                PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), packageFlags);
                // Null means the file could not be parsed as a package archive.
                if (packageArchiveInfo == null) {
                    throw new IllegalArgumentException("Invalid APK");
                }
                if (!kotlin.jvm.internal.Intrinsics.areEqual(packageArchiveInfo.packageName, context.getPackageName())) {
                    throw new IllegalArgumentException("Wrong APK package");
                }
                // The archive's version must equal the manifest's and exceed the installed one.
                // With installed 41, manifest 42 and archive 42, the check passes; an archive of
                // 41 fails both tests. Before API 28 the int versionCode is used.
                if ((sdkInt >= 28 ? getLongVersionCode(packageArchiveInfo) : packageArchiveInfo.versionCode) != release.versionCode || (sdkInt >= 28 ? getLongVersionCode(packageArchiveInfo) : packageArchiveInfo.versionCode) <= (sdkInt >= 28 ? getLongVersionCode(installedPackageInfo) : installedPackageInfo.versionCode)) {
                    throw new IllegalArgumentException("APK is not an upgrade");
                }
                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                // A missing applicationInfo is treated like an unsupported minimum SDK.
                if (applicationInfo == null || applicationInfo.minSdkVersion > sdkInt) {
                    throw new IllegalArgumentException("Unsupported Android version");
                }
                final Set<String> installedSigners = getSigningCertificates(installedPackageInfo);
                // An empty installed set always fails; otherwise the archive must have exactly the
                // same certificate digests.
                if (installedSigners.isEmpty() || !getSigningCertificates(packageArchiveInfo).equals(installedSigners)) {
                    throw new IllegalArgumentException("APK signing certificate mismatch");
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    // The stream is closed with the original error kept; on success it was already
                    // closed after hashing.
                    CloseableKt.closeFinally(bufferedInputStream, error);
                    throw rethrown;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from hashing, file reading and package lookups leave through
            // sneakyThrow, since the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable unchanged.
        throw (T) thrown;
    }
}
