/*
 * Callback pair: one method receives a client event, the other an untyped conditional object.
 */
package events;

/**
 * R8 residue of a merged event-listener interface.
 */
public interface EventListener {
    void onEvent(options.ClientEvent clientEvent);

    void onEmpty(Object conditional);
}
