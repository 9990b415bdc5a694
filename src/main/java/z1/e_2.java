/*
 * Builder contract: set a link URI through d, set extras, then build an Object.
 */
package z1;

/**
 * R8 residue of core ContentInfoCompat.BuilderCompat.
 */
public interface e_2 {
    void d(android.net.Uri linkUri);

    void setExtras(android.os.Bundle extras);

    Object build();
}
