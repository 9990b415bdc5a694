/*
 * One-method listener: q takes a view and an m1_2 and returns an m1_2.
 */
package z1;

/**
 * R8 residue of core OnApplyWindowInsetsListener (onApplyWindowInsets as q).
 */
public interface o_2 {
    m1_2 q(android.view.View view, m1_2 insets);
}
