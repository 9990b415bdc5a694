package app.location;

/** Continuation state for [LocationFetcher.getBestLocation]. */
public final class RequestLocationContinuation extends la.c_2 {
   public LocationFetcher L$0;
   public Object result;
   public int stateBits;
   public final LocationFetcher pipeline;

   public RequestLocationContinuation(final LocationFetcher pipeline, final la.c_2 completion) {
      super(completion);
      this.pipeline = pipeline;
   }

   @Override
   public final Object l(final Object outcome) {
      this.result = outcome;
      // Setting the sign bit marks this as a resume of an earlier call before getBestLocation runs
      // again with the stored outcome.
      this.stateBits |= Integer.MIN_VALUE;
      return this.pipeline.getBestLocation(this);
   }
}
