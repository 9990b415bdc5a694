/*
 * Suspension frame for LocationRepository.fetchLocation. The saved fields keep that function's
 * locals across suspension points, and label records where it resumes.
 */
package app.session;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
   public LocationRepository savedRepository;
   public Object savedInput;
   public Object savedBody;
   public double savedLat;
   public double savedLng;
   public Object savedResult;
   public List savedList;
   public int label;
   public final LocationRepository repository;

   public LocationContinuation(LocationRepository locationRepository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = locationRepository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.savedResult = $result;
      // Setting the sign bit of label tells fetchLocation, by Kotlin coroutine convention, that it
      // is resuming with this frame rather than being called afresh.
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchLocation(0.0D, 0.0D, null, this);
   }
}
