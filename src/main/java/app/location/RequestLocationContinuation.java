/*
 * Resume state for LocationFetcher.getBestLocation: L$0 keeps a fetcher reference across the
 * suspension, and invokeSuspend records the outcome, sets the sign bit of stateBits and calls
 * getBestLocation again with this object.
 */
package app.location;

/** Continuation state for [LocationFetcher.getBestLocation]. */
public final class RequestLocationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public LocationFetcher L$0;
   public Object result;
   public int stateBits;
   public final LocationFetcher pipeline;

   public RequestLocationContinuation(final LocationFetcher pipeline, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.pipeline = pipeline;
   }

   @Override
   public final Object invokeSuspend(final Object outcome) {
      this.result = outcome;
      this.stateBits |= Integer.MIN_VALUE;
      return this.pipeline.getBestLocation(this);
   }
}
