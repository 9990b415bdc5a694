package app.codec;

/**
 * Base of the error kinds kept in ErrorState and ValidationFailedState. Instances are shared
 * constants, so equality is identity.
 */
public abstract class CodecError implements ErrorType {
}
