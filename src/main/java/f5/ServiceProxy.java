package f5;

/**
 * R8 residue of a Play services service proxy (type only).
 */
public class ServiceProxy extends o5.BaseProxy {
}
