/*
 * A one-method factory interface: each call to H yields an object.
 */
package t7;

/**
 * R8 residue of Gson's internal ObjectConstructor (construct as H).
 */
public interface m_2 {
    Object H();
}
