package app.bridge;

/**
 * R8 residue of core AccessibilityNodeInfoCompat (type only).
 */
public class NodeInfo {
}
