package shared;

/**
 * R8 residue of ML Kit aggregated-stats key.
 */
public class EventKey {
}
