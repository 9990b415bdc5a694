/*
 * Checked exception built from a message and an underlying cause, both passed to Exception
 * unchanged.
 */
package errors;

/**
 * R8 residue of com.google.mlkit.common.MlKitException as the residue builds it.
 */
public class KitTaskException extends Exception {
    public KitTaskException(String message, Throwable cause) {
        super(message, cause);
    }
}
