/*
 * Pairs an int kind with an untyped Q; the no-argument constructor leaves them 0 and null.
 */
package a2;

/**
 * R8 residue of core InputContentInfoCompat: its impl.
 */
public class j_2 {
    public Object Q;
    public int kind;

    public j_2() {
    }

    /** Kind 25: the CameraX function adapter over Q. */
    public j_2(int kind, Object function) {
        this.kind = kind;
        this.Q = function;
    }
}
