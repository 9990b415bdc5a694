/*
 * A timing-statistics message that wraps one event builder, fixed at construction.
 */
package shared;

/**
 * R8 residue of ML Kit timing-stats message.
 */
public class TimingStats {
    public final builders.EventBuilder builder;

    public TimingStats(builders.EventBuilder builder) {
        this.builder = builder;
    }
}
