package f5;

/**
 * R8 residue of a Play services client (type only).
 */
public abstract class ServiceClient extends d5.BaseClient {
}
