/*
 * Holds the HCF API client, the error mapper and the I/O dispatcher. The constructor null-checks
 * each of these before keeping it, so none of the three fields is ever null.
 */
package app.session;

import com.gallatro.mobile.network.api.HcfApi;

import app.veltanex.HcfDao;
import app.error.ErrorMapper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class HcfRepository {
   public final HcfApi hcfApi;
   public final ErrorMapper errorMapper;
   public final CoroutineDispatcher ioDispatcher;

   public HcfRepository(HcfDao hcfDao, HcfApi api, ErrorMapper errorMapper, CoroutineDispatcher ioDispatcher) {
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
      Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
      this.hcfApi = api;
      this.errorMapper = errorMapper;
      this.ioDispatcher = ioDispatcher;
   }

}
