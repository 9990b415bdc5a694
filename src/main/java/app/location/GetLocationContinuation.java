/*
 * Holds the resume state for LocationFetcher.fetchLocation: when a suspended call resumes,
 * invokeSuspend stores the outcome, flags the resumption and re-enters fetchLocation with this
 * same object.
 */
package app.location;

/** Continuation state for [LocationFetcher.fetchLocation]. */
public final class GetLocationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int stateBits;
   public final LocationFetcher pipeline;

   public GetLocationContinuation(final LocationFetcher pipeline, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.pipeline = pipeline;
   }

   @Override
   public final Object invokeSuspend(final Object outcome) {
      this.result = outcome;
      // The sign bit of stateBits marks this continuation as resumed rather than newly created.
      this.stateBits |= Integer.MIN_VALUE;
      return this.pipeline.fetchLocation(this);
   }
}
