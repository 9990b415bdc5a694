/*
 * Offers a static a that takes a c1.j_2 resolver. Every call throws UnsupportedOperationException,
 * so nothing is ever returned.
 */
package app.codec;

/**
 * R8 residue of concurrent-futures CallbackToFutureAdapter.getFuture over the residue resolver (its SafeFuture is package-private).
 */
public final class m1_2 {
    private m1_2() {
    }

    public static c1.l_2 a(c1.j_2 resolver) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
