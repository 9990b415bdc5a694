/*
 * One-method interface: d returns a long time value from whichever implementation is supplied.
 */
package w4;

/**
 * R8 residue of transport-runtime's time.Clock (getTime as d).
 */
public interface a_2 {
    long d();
}
