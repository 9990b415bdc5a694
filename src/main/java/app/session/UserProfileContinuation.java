/*
 * Suspension frame for ProfileRepository.fetchProfile. It keeps its state and the fetched
 * UserProfileResponse across suspension points, and label says where to resume.
 */
package app.session;

import com.gallatro.mobile.network.model.UserProfileResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserProfileContinuation extends ContinuationImpl {
   public Object savedState;
   public Object savedResult;
   public UserProfileResponse profileResponse;
   public int label;
   public final ProfileRepository repository;

   public UserProfileContinuation(ProfileRepository profileRepository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = profileRepository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.savedResult = $result;
      // Flags the frame as resuming so fetchProfile picks up at the saved label.
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchProfile(this);
   }
}
