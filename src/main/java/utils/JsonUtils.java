package utils;

/**
 * Stands for kotlin.collections.CollectionsKt.firstOrNull(List).
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static Object firstOrNull(java.util.List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
