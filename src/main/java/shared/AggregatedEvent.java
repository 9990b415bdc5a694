/*
 * An event message that wraps one builder, fixed at construction and exposed as it is.
 */
package shared;

/**
 * R8 residue of ML Kit aggregated-event message.
 */
public class AggregatedEvent {
    public final AggregatedEventBuilder builder;

    public AggregatedEvent(AggregatedEventBuilder builder) {
        this.builder = builder;
    }
}
