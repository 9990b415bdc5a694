package s;

/**
 * R8 residue of camera2 request-complete listener: its completer.
 */
public class l_2 {
    public c1.i_2 c;
}
