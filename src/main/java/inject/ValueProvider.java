/*
 * Single-method supplier: get returns an untyped value on demand.
 */
package inject;

/**
 * Stands for com.google.firebase.inject.Provider.
 */
public interface ValueProvider {
    Object get();
}
