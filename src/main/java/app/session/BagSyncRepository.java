package app.session;

import android.content.Context;

import com.gallatro.mobile.network.api.BagEventApi;

import app.veltanex.BagEventSyncDao;
import app.secure.AppConfigStore;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.List;

import app.data.BagEventDraft;
import app.scale.ScaleSessionWorker;
import com.gallatro.mobile.network.model.SyncResponse;

/**
 * Holds the context, local store, API client, config store and dispatcher used to sync bag events.
 */
public final class BagSyncRepository implements BagEventRepository {
   public final Context context;
   public final BagEventSyncDao bagStore;
   public final BagEventApi bagEventApi;
   public final AppConfigStore appConfigStore;
   public final CoroutineDispatcher ioDispatcher;

   public BagSyncRepository(Context appContext, BagEventSyncDao bagStore, BagEventApi api, AppConfigStore appConfigStore, CoroutineDispatcher ioDispatcher) {
      // bagStore is the only argument not checked for null.
      Intrinsics.checkNotNullParameter(appContext, "appContext");
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(appConfigStore, "appConfigStore");
      Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
      this.context = appContext;
      this.bagStore = bagStore;
      this.bagEventApi = api;
      this.appConfigStore = appConfigStore;
      this.ioDispatcher = ioDispatcher;
   }

   /**
    * The dispatcher the sync runs on; SyncVeltaNexWorker switches to it.
    */
   public final CoroutineDispatcher getDispatcher() {
      return this.ioDispatcher;
   }

   /**
    * Sends the pending bag events (at most 500 a call) to bags/events/sync and applies the acks to
    * the store: successes are marked synced, permanent rejections TERMINAL, the rest retried.
    */
   public final Object flushPendingVeltaNex(Continuation<? super BagSyncOutcome> continuation) {
      return new ScaleSessionWorker().syncVeltaNex(this, continuation);
   }

   /**
    * Stores the drafts as pending bag events, then flushes the pending events. The acks of that
    * flush come back; when the flush cannot run (network, sync disabled) the events stay pending
    * for SyncVeltaNexWorker and no acks come back.
    */
   @Override
   public final Object submitBatch(List<BagEventDraft> drafts, Continuation<? super SyncResponse> continuation) {
      return BagBatchSubmitKt.storeAndFlush(this, drafts, continuation);
   }
}
