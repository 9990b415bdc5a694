/*
 * Two-method contract: shutdown, and a boolean check named e.
 */
package g4;

/**
 * R8 residue of an interface of the merged ComponentFactory lambda: a no-op shutdown and an always-true check.
 */
public interface e_2 {
    void shutdown();

    boolean e();
}
