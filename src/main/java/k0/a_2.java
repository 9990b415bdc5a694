/*
 * Static-only holder; field a is built once, at class initialization, from DeviceQuirks.getAll().
 */
package k0;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

import f0.z1_2;

/**
 * Stands for CameraX core's DeviceQuirks (getAll as the static a).
 */
public final class a_2 {
    public static final z1_2 a = new z1_2(DeviceQuirks.getAll());

    private a_2() {
    }
}
