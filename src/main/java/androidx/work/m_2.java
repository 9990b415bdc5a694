package androidx.work;

/**
 * R8 residue of androidx.work.ForegroundInfo (final there).
 */
public class m_2 {
}
