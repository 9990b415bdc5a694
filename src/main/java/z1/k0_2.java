/*
 * Uninstantiable holder of one static method i, which takes a View and a payload Object.
 */
package z1;

/**
 * R8 residue of core ViewCompat.performReceiveContent (as i).
 */
public final class k0_2 {
    private k0_2() {
    }

    public static Object i(android.view.View view, Object payload) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
