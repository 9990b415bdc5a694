/*
 * A one-method interface; release takes and returns nothing, and each implementer decides what it
 * frees.
 */
package results;

/**
 * R8 residue of a pending camera2 result listener (release).
 */
public interface ResultListener {
    void release();
}
