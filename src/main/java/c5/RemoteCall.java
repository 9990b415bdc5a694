/*
 * A callback given a client and a completion object, both untyped, that returns nothing.
 */
package c5;

/**
 * R8 residue of Play services RemoteCall.
 */
public interface RemoteCall {
    void accept(Object client, Object completion);
}
