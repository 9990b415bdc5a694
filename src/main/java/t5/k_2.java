/*
 * Two static logging hooks, a and b, each taking only a tag.
 */
package t5;

/**
 * R8 residue of CameraX Logger (debug as a, warning as b).
 */
public final class k_2 {
    private k_2() {
    }

    public static void a(String tag) {
    }

    public static void b(String tag) {
    }
}
