/*
 * Runs one of two suspendable jobs, picked by label. Label 0 starts a DownloadManager download of
 * the manifest's APK and returns its ID. Label 1 verifies the APK file already on disk against the
 * manifest. invoke returns the body's result for label 0 and Unit for any other label.
 */
package app.update;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.ResultKt;

public final class EnqueueDownloadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UpdateManager downloader;
    public final int label;
    public final ReleaseManifest release;

    public EnqueueDownloadCoroutine(UpdateManager updateManager, ReleaseManifest releaseManifest, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.downloader = updateManager;
        this.release = releaseManifest;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.label) {
            case 0:
                return ((EnqueueDownloadCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ((EnqueueDownloadCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.coroutines.Continuation created;
        switch (this.label) {
            case 0:
                ReleaseManifest releaseManifest = this.release;
                created = new EnqueueDownloadCoroutine(this.downloader, releaseManifest, continuation, 0);
                return created;
            default:
                ReleaseManifest manifest = this.release;
                // Every label other than 0 is mapped to 1.
                created = new EnqueueDownloadCoroutine(this.downloader, manifest, continuation, 1);
                return created;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object downloadId;
        int i = this.label;
        ReleaseManifest releaseManifest = this.release;
        UpdateManager updateManager = this.downloader;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The target is a fixed file name in the app's external downloads directory.
                File file = new File(updateManager.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-update.apk");
                // Deleting first means no earlier copy of the file is left at the destination when
                // the download starts.
                file.delete();
                // The request names the manifest URL, an APK MIME type, a notification shown while
                // running (visibility 0), no roaming and the file above. enqueue returns the ID,
                // which is boxed as a Long.
                downloadId = Long.valueOf(updateManager.downloadManager.enqueue(new DownloadManager.Request(Uri.parse(releaseManifest.downloadUrl)).setTitle(updateManager.context.getString(com.gallatro.mobile.R.string.update_download_notification)).setDescription(updateManager.context.getString(com.gallatro.mobile.R.string.update_download_notification_detail)).setMimeType("application/vnd.android.package-archive").setNotificationVisibility(0).setAllowedOverRoaming(false).setDestinationUri(Uri.fromFile(file))));
                break;
            default:
                ResultKt.throwOnFailure(obj);
                // Throws if the file fails any check; otherwise the job yields Unit.
                UpdateApkUtils.verifyDownloadedApk(updateManager.context, updateManager.getApkFile(), releaseManifest);
                return kotlin.Unit.INSTANCE;
        }
        return downloadId;
    }
}
