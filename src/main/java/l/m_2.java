package l;

/**
 * R8 residue of appcompat's dialog key listener (DialogInterface.OnKeyListener).
 */
public interface m_2 extends android.content.DialogInterface.OnKeyListener {
}
