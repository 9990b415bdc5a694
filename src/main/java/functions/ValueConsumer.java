/*
 * Single-method callback that accepts one untyped value and returns nothing.
 */
package functions;

/**
 * Stands for androidx.core.util.Consumer.
 */
public interface ValueConsumer {
    void accept(Object value);
}
