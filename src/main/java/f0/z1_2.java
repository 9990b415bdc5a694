/*
 * Thin wrapper over CameraX Quirks: e reports whether a quirk class is present and f returns that
 * quirk, both forwarding to the wrapped instance.
 */
package f0;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

/**
 * Stands for CameraX Quirks (contains as e, get as f).
 */
public final class z1_2 {
    public final Quirks quirks;

    public z1_2(Quirks quirks) {
        this.quirks = quirks;
    }

    public boolean e(Class<? extends Quirk> quirkClass) {
        return quirks.contains(quirkClass);
    }

    /**
     * The type parameter gives callers the specific quirk type without a cast.
     */
    public <T extends Quirk> T f(Class<T> quirkClass) {
        return quirks.get(quirkClass);
    }
}
