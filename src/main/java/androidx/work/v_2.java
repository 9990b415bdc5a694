/*
 * Only a creates instances, because the constructor is private; each call wraps whatever
 * Logger.get returns at that moment.
 */
package androidx.work;

/**
 * R8 residue of androidx.work.Logger: the residue only fetches it.
 */
public final class v_2 {
    public final androidx.work.Logger logger;

    private v_2(androidx.work.Logger logger) {
        this.logger = logger;
    }

    public static v_2 a() {
        return new v_2(androidx.work.Logger.get());
    }
}
