/*
 * Immutable pairing of an event builder with an int kind, both fixed at construction.
 */
package events;

/**
 * R8 residue of ML Kit firelog event wrapper.
 */
public class LogEvent {
    public final builders.EventBuilder builder;
    public final int kind;

    public LogEvent(builders.EventBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }
}
