/*
 * Callback interface that delivers sign-in data through its one onResult method.
 */
package connection;

/**
 * R8 residue of a play-services sign-in result listener.
 */
public interface ResultListener {
    void onResult(signin.SignInData data);
}
