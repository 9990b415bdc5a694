package app.location;

/** Continuation state for [LocationFetcher.requestCurrentLocation]. */
public final class ReportContinuation extends la.c_2 {
   public Object L$0;
   public Object result;
   public int stateBits;
   public final LocationFetcher pipeline;

   public ReportContinuation(final LocationFetcher pipeline, final la.c_2 completion) {
      super(completion);
      this.pipeline = pipeline;
   }

   @Override
   public final Object l(final Object outcome) {
      this.result = outcome;
      // Setting the sign bit marks this as a resume. The zero arguments passed below are what
      // requestCurrentLocation receives on every resume.
      this.stateBits |= Integer.MIN_VALUE;
      return this.pipeline.requestCurrentLocation(0, 0L, this);
   }
}
