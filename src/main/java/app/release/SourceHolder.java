package app.release;

/**
 * Wraps one source value for CursorSetMapper to read.
 */
public final class SourceHolder {
    public final q7.a_2 source;

    public SourceHolder(q7.a_2 source) {
        this.source = source;
    }
}
