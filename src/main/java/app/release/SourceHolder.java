/*
 * Holds one Firebase inject Provider, which CursorSetMapper's Set constructor reads.
 */
package app.release;

public final class SourceHolder {
    public final com.google.firebase.inject.Provider source;

    public SourceHolder(com.google.firebase.inject.Provider source) {
        this.source = source;
    }
}
