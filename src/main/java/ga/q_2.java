package ga;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stands for kotlin.collections.EmptyList (R8-renamed singleton field).
 */
public final class q_2 {

    public static final List P = CollectionsKt.emptyList();

    private q_2() {
    }
}
