package signin;

/**
 * R8 residue of play-services sign-in data (internal).
 */
public class SignInData {
}
