package app.codec;

/** Residue owner map of the wrapped-list views m_2 / RandomAccessList (shaded Guava multimap); no members are read. */
public class p_2 {
}
