/*
 * Immutable holder of three dependencies, a k8.e_2 and two e8 types, stored as given without null
 * checks.
 */
package k8;

/**
 * R8 residue of an ML Kit barcode component built from three dependencies.
 */
public class c_2 {
    public final e_2 first;
    public final e8.d_2 second;
    public final e8.f_2 third;

    public c_2(e_2 first, e8.d_2 second, e8.f_2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
