/*
 * Location state for a captured fix: latitude and longitude as doubles and accuracy as a float,
 * equal and hashed by all three.
 */
package app.pickup;

public final class CapturedState extends LocationState {
    public final double latitude;
    public final double longitude;
    public final float accuracy;

    public CapturedState(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CapturedState)) {
            return false;
        }
        CapturedState capturedState = (CapturedState) obj;
        // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as unequal to
        // -0.0, consistent with the hashes.
        if (Double.compare(this.latitude, capturedState.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, capturedState.longitude) != 0) {
            return false;
        }
        return Float.compare(this.accuracy, capturedState.accuracy) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is (hash(latitude) * 31 + hash(longitude)) * 31 + hash(accuracy), so field
        // order matters.
        return Float.hashCode(this.accuracy) + ((Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Captured(latitude=" + this.latitude + ", longitude=" + this.longitude + ", accuracy=" + this.accuracy + ")";
    }
}
