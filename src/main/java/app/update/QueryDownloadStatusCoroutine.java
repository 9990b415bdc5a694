/*
 * Looks up one DownloadManager download by ID and returns its status, bytes downloaded so far and
 * total size as a Triple. It returns null when the query gives no cursor or no row. invoke runs
 * the body through a fresh instance from create.
 */
package app.update;

import android.app.DownloadManager;
import android.database.Cursor;

import kotlinx.coroutines.CoroutineScope;

import kotlin.io.CloseableKt;
import kotlin.ResultKt;

public final class QueryDownloadStatusCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UpdateManager downloader;
    public final long downloadId;

    public QueryDownloadStatusCoroutine(UpdateManager updateManager, long downloadId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.downloader = updateManager;
        this.downloadId = downloadId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((QueryDownloadStatusCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new QueryDownloadStatusCoroutine(this.downloader, this.downloadId, continuation);
    }

    /**
     * Returns the status, downloaded bytes and total size of the download, or null if it is unknown.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Triple status;
        ResultKt.throwOnFailure(obj);
        Cursor query = this.downloader.downloadManager.query(new DownloadManager.Query().setFilterById(this.downloadId));
        if (query == null) {
            return null;
        }
        try {
            // No row means DownloadManager has no download with this ID.
            if (query.moveToFirst()) {
                // Each column lookup throws if that name is missing from the cursor.
                status = new kotlin.Triple(Integer.valueOf(query.getInt(query.getColumnIndexOrThrow("status"))), Long.valueOf(query.getLong(query.getColumnIndexOrThrow("bytes_so_far"))), Long.valueOf(query.getLong(query.getColumnIndexOrThrow("total_size"))));
            } else {
                status = null;
            }
            // The cursor is closed on both the row and no-row paths before returning.
            query.close();
            return status;
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                // On failure the cursor is closed, and the original error is kept as the one
                // rethrown.
                CloseableKt.closeFinally(query, error);
                throw rethrown;
            }
        }
    }
}
