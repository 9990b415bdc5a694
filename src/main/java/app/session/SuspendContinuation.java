/*
 * Suspension frame for RouteRepository.fetchRoutes. It stores the resumed value and the resume
 * label between suspension points.
 */
package app.session;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object savedValue;
   public int label;
   public final RouteRepository repository;

   public SuspendContinuation(RouteRepository routeRepository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = routeRepository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.savedValue = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.repository.fetchRoutes(this);
      // The COROUTINE_SUSPENDED marker passes through unchanged; any real result goes through
      // ResultBoxing.boxResult first.
      return $result == CoroutineSingletons.COROUTINE_SUSPENDED ? $result : fa.ResultBoxing.boxResult($result);
   }
}
