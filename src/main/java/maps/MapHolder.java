package maps;

/**
 * R8 residue of a map holder handed to c_2's bucket constructor.
 */
public class MapHolder {
}
