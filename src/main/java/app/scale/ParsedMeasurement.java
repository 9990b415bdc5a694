/*
 * Immutable value for one decoded scale frame: the weight already converted to kilograms and the
 * stability read from the frame prefix, compared by value.
 */
package app.scale;

public final class ParsedMeasurement {
    public final double kilograms;
    public final StabilityState stability;

    public ParsedMeasurement(double kilograms, StabilityState stability) {
        this.kilograms = kilograms;
        this.stability = stability;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedMeasurement)) {
            return false;
        }
        ParsedMeasurement that = (ParsedMeasurement) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Double.compare(this.kilograms, that.kilograms) != 0) {
            return false;
        }
        return this.stability == that.stability;
    }

    @Override
    public final int hashCode() {
        return this.stability.hashCode() + (Double.hashCode(this.kilograms) * 31);
    }

    @Override
    public final String toString() {
        return "ParsedScaleMeasurement(kilograms=" + this.kilograms + ", stability=" + this.stability + ")";
    }
}
