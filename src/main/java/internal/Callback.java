package internal;

/**
 * R8 residue of OnBackPressedCallback's enabled-changed callback (a kotlin Function0 in the
 * library; the holder casts it back to Function0 before calling it).
 */
public interface Callback {
}
