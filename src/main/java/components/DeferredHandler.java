package components;

/**
 * R8 residue of firebase-components Deferred.DeferredHandler.
 */
public interface DeferredHandler {
}
