/*
 * One-method interface: apply_2 maps an argument to a result.
 */
package p;

/**
 * R8 residue of a pass-through function interface (apply as apply_2).
 */
public interface a_2 {
    Object apply_2(Object arg);
}
