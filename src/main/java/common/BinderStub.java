/*
 * Uninstantiable holder of a mutable static int, ID, which starts at zero.
 */
package common;

/**
 * R8 residue of IAccountAccessor.Stub: its transaction id.
 */
public final class BinderStub {
    public static int ID;

    private BinderStub() {
    }
}
