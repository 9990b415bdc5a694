package app.session;

import android.content.Context;

import com.gallatro.mobile.network.api.BagEventApi;

import app.veltanex.BagEventSyncDao;
import app.secure.AppConfigStore;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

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
}
