package y3;

/**
 * R8 residue of Coil EventListener (type only).
 */
public class EventListener {
}
