/*
 * Copies a finished DownloadManager download, identified by downloadId, into UpdateManager's APK
 * file, then verifies it against the release manifest. The copy stops with an error as soon as
 * more bytes arrive than the manifest's sizeBytes. The verification that follows checks the exact
 * size, checksum, package and signer. The descriptor, the input stream and the output stream are
 * each closed on success; on failure they are closed with the original error kept. invoke runs the
 * body through a fresh instance from create and returns Unit.
 */
package app.update;

import android.os.ParcelFileDescriptor;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.io.CloseableKt;
import kotlin.ResultKt;

public final class CopyDownloadedApkCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UpdateManager downloader;
    public final long downloadId;
    public final ReleaseManifest release;

    public CopyDownloadedApkCoroutine(UpdateManager updateManager, long downloadId, ReleaseManifest releaseManifest, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.downloader = updateManager;
        this.downloadId = downloadId;
        this.release = releaseManifest;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CopyDownloadedApkCoroutine coroutine = (CopyDownloadedApkCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        long id = this.downloadId;
        ReleaseManifest releaseManifest = this.release;
        return new CopyDownloadedApkCoroutine(this.downloader, id, releaseManifest, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            UpdateManager updateManager = this.downloader;
            File parentFile = updateManager.getApkFile().getParentFile();
            // Throws if the APK path has no parent directory; mkdirs then creates that directory
            // if it is missing, so FileOutputStream can open the file.
            kotlin.jvm.internal.Intrinsics.checkNotNull(parentFile);
            parentFile.mkdirs();
            // openDownloadedFile throws FileNotFoundException when the ID has no readable
            // downloaded file.
            ParcelFileDescriptor openDownloadedFile = updateManager.downloadManager.openDownloadedFile(this.downloadId);
            try {
                ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(openDownloadedFile);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(updateManager.getApkFile());
                    try {
                        byte[] buffer = new byte[65536];
                        long bytesCopied = 0;
                        while (true) {
                            int read = autoCloseInputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            bytesCopied += read;
                            ReleaseManifest releaseManifest = this.release;
                            // The cap is checked before each write. With sizeBytes 100000 and full
                            // 65536-byte reads, the second read brings the count to 131072 and
                            // throws, so that chunk is never written.
                            if (bytesCopied > releaseManifest.sizeBytes) {
                                throw new IllegalArgumentException("Unexpected APK size");
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        fileOutputStream.close();
                        autoCloseInputStream.close();
                        CloseableKt.closeFinally(openDownloadedFile, null);
                        // A file shorter than expected passes the loop but fails the exact-length
                        // check inside verifyDownloadedApk.
                        UpdateApkUtils.verifyDownloadedApk(updateManager.context, updateManager.getApkFile(), this.release);
                        return kotlin.Unit.INSTANCE;
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(fileOutputStream, error);
                            throw rethrown;
                        }
                    }
                } catch (Throwable streamError) {
                    try {
                        throw streamError;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(autoCloseInputStream, streamError);
                        throw rethrown;
                    }
                }
            } catch (Throwable descriptorError) {
                try {
                    throw descriptorError;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(openDownloadedFile, descriptorError);
                    throw rethrown;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException leave through sneakyThrow, since
            // invokeSuspend declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown unchanged; the return
        // type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
