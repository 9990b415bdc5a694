package x1;

/**
 * R8 residue of core TextDirectionHeuristicsCompat.TextDirectionAlgorithm (private there).
 */
public class e_2 {
}
