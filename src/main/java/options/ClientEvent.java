package options;

/**
 * R8 residue of a client event the merged listener ignores.
 */
public class ClientEvent {
}
