package app.location;

/**
 * The location request did not yield a fix.
 *
 * @property reason the [LocationError] describing the failure cause.
 */
public final class LocationFailure implements LocationResult2 {
   public final LocationError reason;

   public LocationFailure(LocationError reason) {
      this.reason = reason;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof LocationFailure)) return false;
      else {
         LocationFailure other = (LocationFailure)o;
         // Reasons are enum constants, so an identity check gives the same result as equals.
         return this.reason == other.reason;
      }
   }

   @Override
   public final int hashCode() {
      return this.reason.hashCode();
   }

   @Override
   public final String toString() {
      return "Failure(reason=" + this.reason + ")";
   }
}
