/*
 * The private constructor blocks instances; getFuture throws UnsupportedOperationException on
 * every call, whatever resolver it is given, including null, so no ListenableFuture ever comes
 * back.
 */
package shared;

import app.tasks.FutureResolver;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * R8 residue of concurrent-futures' CallbackToFutureAdapter.getFuture over the residue resolver;
 * the library's completer/future pair is package-private, so this residue is not wired.
 */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static ListenableFuture getFuture(FutureResolver resolver) {
        throw new UnsupportedOperationException("R8 residue of CallbackToFutureAdapter.getFuture");
    }
}
