package b2;

/**
 * R8 residue of core InputContentInfoCompat.InputContentInfoCompatImpl.
 */
public interface f_2 {
    void g();

    Object d();

    android.content.ClipDescription c();

    android.net.Uri f();

    android.net.Uri h();
}
