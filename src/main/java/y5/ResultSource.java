/*
 * Single-method class that declares setResult, which accepts a result of any Object type.
 */
package y5;

/**
 * R8 residue of Play services TaskCompletionSource (setResult).
 */
public class ResultSource {
    public void setResult(Object result) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
