/*
 * Resume state for LocationFetcher.requestCurrentLocation: L$0 keeps a value across the
 * suspension, and invokeSuspend records the outcome, sets the sign bit of stateBits and re-enters
 * requestCurrentLocation with this continuation.
 */
package app.location;

/** Continuation state for [LocationFetcher.requestCurrentLocation]. */
public final class ReportContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object L$0;
   public Object result;
   public int stateBits;
   public final LocationFetcher pipeline;

   public ReportContinuation(final LocationFetcher pipeline, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.pipeline = pipeline;
   }

   @Override
   public final Object invokeSuspend(final Object outcome) {
      this.result = outcome;
      this.stateBits |= Integer.MIN_VALUE;
      // The call passes zero for both value arguments and hands over this continuation.
      return this.pipeline.requestCurrentLocation(0, 0L, this);
   }
}
