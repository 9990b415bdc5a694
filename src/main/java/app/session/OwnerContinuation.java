/*
 * Suspension frame for SessionInitializer.fetchAndStoreConfig. It keeps that function's state and
 * its resume label across suspension points.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
   public SessionInitializer savedInitializer;
   public Object savedValue;
   public int label;
   public final SessionInitializer initializer;

   public OwnerContinuation(SessionInitializer sessionInitializer, ContinuationImpl continuation) {
      super(continuation);
      this.initializer = sessionInitializer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.savedValue = $result;
      // The sign bit marks the frame as resuming, so the function continues from label instead of
      // starting again.
      this.label |= Integer.MIN_VALUE;
      return this.initializer.fetchAndStoreConfig(this);
   }
}
