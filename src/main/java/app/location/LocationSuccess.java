/*
 * Value for a successful location fix, paired with whether a cached fix was used; equality, hash
 * and text are all built from both fields.
 */
package app.location;

import android.location.Location;

/**
 * A location fix was obtained.
 *
 * @property location the obtained [Location].
 * @property usedCachedFix whether a cached fix was used.
 */
public final class LocationSuccess implements LocationResult2 {
   public final Location location;
   public final boolean usedCachedFix;

   public LocationSuccess(Location location, boolean usedCachedFix) {
      this.location = location;
      this.usedCachedFix = usedCachedFix;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof LocationSuccess)) return false;
      else {
         LocationSuccess other = (LocationSuccess)o;
         // Both fields must match, and location is compared with its own equals, so location must
         // be non-null here.
         return this.location.equals(other.location) && this.usedCachedFix == other.usedCachedFix;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.location.hashCode();
      // Combines the two field hashes with the multiplier 31, so instances that compare equal also
      // hash alike.
      return result * 31 + Boolean.hashCode(this.usedCachedFix);
   }

   @Override
   public final String toString() {
      return "Success(location=" + this.location + ", usedCachedFix=" + this.usedCachedFix + ")";
   }
}
