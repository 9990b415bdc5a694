package ga;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/**
 * Stands for kotlin.collections.EmptyIterator (R8-renamed singleton field).
 */
public final class p_2 {

    public static final Iterator P = CollectionsKt.emptyList().iterator();

    private p_2() {
    }
}
