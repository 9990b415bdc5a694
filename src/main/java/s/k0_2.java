/*
 * Holds one mutable public object, P, that is null until set.
 */
package s;

/**
 * R8 residue of camera2 camera-availability fetcher: its executor.
 */
public class k0_2 {
    public Object P;
}
