package r7;

/**
 * R8 residue of Gson (type only).
 */
public class Gson {
}
