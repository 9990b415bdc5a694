package app.session;

/**
 * The bag event repository as injected; BagSyncRepository is its one implementation, and callers
 * cast back to it.
 */
public interface BagEventRepository {
    /**
     * Stores a submitted batch of bags and tries to sync it at once; returns the acks received.
     */
    Object submitBatch(java.util.List<app.data.BagEventDraft> drafts, kotlin.coroutines.Continuation<? super com.gallatro.mobile.network.model.SyncResponse> continuation);
}
