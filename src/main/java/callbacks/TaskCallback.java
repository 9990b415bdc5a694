/*
 * A two-method contract: a generic Object-to-Object apply, and dispatch of a location callback.
 */
package callbacks;

/**
 * R8 residue of a merged function/location-dispatch interface.
 */
public interface TaskCallback {
    Object apply(Object input);

    void dispatchLocation(location.LocationCallbackBase callback);
}
