package app.scale;

/**
 * The scale as the view models see it. The only implementation is {@link BluetoothScaleManager},
 * and callers cast back to it for the connection calls.
 */
public interface ScaleService {
}
