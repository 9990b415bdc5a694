package f6;

/**
 * R8 residue of core AccessibilityViewCommand.
 */
public interface ViewCommand {
}
