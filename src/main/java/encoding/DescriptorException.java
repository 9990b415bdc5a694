/*
 * Checked exception that carries only a message and no cause.
 */
package encoding;

/**
 * R8 residue of firebase-encoders EncodingException.
 */
public class DescriptorException extends Exception {
    public DescriptorException(String message) {
        super(message);
    }
}
