/*
 * Holds one shared set, empty at class load and not synchronized.
 */
package l4;

import java.util.HashSet;
import java.util.Set;

/**
 * R8 residue of Coil's supported bitmap configs.
 */
public final class BitmapConfigs {
    public static final Set supported = new HashSet();

    private BitmapConfigs() {
    }
}
