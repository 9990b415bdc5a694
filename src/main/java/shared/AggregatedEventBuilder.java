/*
 * Mutable builder fields: a count, an event key and timing stats.
 */
package shared;

/**
 * R8 residue of ML Kit aggregated-event builder.
 */
public class AggregatedEventBuilder {
    public int count;
    public EventKey key;
    public TimingStats stats;
}
