/*
 * Runs one of four suspendable jobs against an UpdateManager, chosen by label. Labels 0 and 3
 * delete the APK file and return whether the delete succeeded. Label 1 fetches the release
 * manifest text over HTTP with a 64 KiB cap. Label 2 removes the download recorded under
 * "download_id" and clears that key. invoke builds a fresh instance with the same label through
 * create and runs its body at once; for label 2 it returns Unit whatever the body returns.
 */
package app.update;

import okhttp3.Request;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import kotlin.io.CloseableKt;
import kotlin.ResultKt;

public final class ClearDownloadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UpdateManager downloader;
    /**
     * create passes this on, so every copy keeps the job chosen here; values above 2 all become 3.
     */
    public final int label;

    public ClearDownloadCoroutine(UpdateManager updateManager, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.downloader = updateManager;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.label) {
            case 0:
                return ((ClearDownloadCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((ClearDownloadCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ((ClearDownloadCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((ClearDownloadCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.coroutines.Continuation created;
        switch (this.label) {
            case 0:
                created = new ClearDownloadCoroutine(this.downloader, continuation, 0);
                break;
            case 1:
                created = new ClearDownloadCoroutine(this.downloader, continuation, 1);
                break;
            case 2:
                created = new ClearDownloadCoroutine(this.downloader, continuation, 2);
                break;
            default:
                created = new ClearDownloadCoroutine(this.downloader, continuation, 3);
                break;
        }
        return created;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure result, before any work is
                // done.
                ResultKt.throwOnFailure(obj);
                return this.downloader.getApkFile().delete();
            case 1:
                ResultKt.throwOnFailure(obj);
                OkHttpClient okHttpClient = this.downloader.httpClient;
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(UpdateManager.manifestUrl());
                // no-cache makes caches on the way revalidate, so a stale manifest is not
                // returned.
                requestBuilder.header("Cache-Control", "no-cache");
                Request request = requestBuilder.build();
                Response response = UpdateManager.execute(okHttpClient.newCall(request));
                try {
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException(("Release service returned " + response.code()).toString());
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // The release manifest is limited to 64 KiB.
                    if (body.contentLength() > 65536) {
                        throw new IllegalArgumentException("Release manifest too large");
                    }
                    BufferedSource source = body.source();
                    UpdateManager.request(source, 65537L);
                    // Checks the bytes actually buffered, which catches oversized bodies whose
                    // length was not declared; the 65537 passed just above is one more than this
                    // limit.
                    if (source.getBuffer().size() > 65536) {
                        throw new IllegalArgumentException("Release manifest too large");
                    }
                    String manifest = UpdateManager.readUtf8(source);
                    // The response is closed only after the body has been read into the string.
                    response.close();
                    return manifest;
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        // closeFinally closes the response and attaches any close failure to the
                        // original error, which is then rethrown.
                        CloseableKt.closeFinally(response, error);
                        throw rethrown;
                    }
                }
            case 2:
                ResultKt.throwOnFailure(obj);
                // -1 means that no download ID was stored.
                long downloadId = this.downloader.prefs.getLong("download_id", -1);
                if (downloadId != -1) {
                    this.downloader.downloadManager.remove(downloadId);
                }
                // The key is removed even when no download existed. commit writes synchronously,
                // so the removal is on disk before the job returns.
                this.downloader.prefs.edit().remove("download_id").commit();
                return kotlin.Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return this.downloader.getApkFile().delete();
        }
    }
}
