/*
 * Helpers that build a one-entry annotation map and return a FieldTagValue carrying a chosen tag
 * number.
 */
package app.codec;

import java.util.Collections;
import java.util.HashMap;

/** Stands for the @Protobuf property-map helpers of a shaded firebase-encoders copy (FieldTag). */
public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    /** A one-entry property map: annotation class to its value. */
    public static HashMap of(Class annotationType, FieldTagValue value) {
        // A fresh map on each call, so callers can add entries without affecting other maps.
        HashMap map = new HashMap();
        map.put(annotationType, value);
        return map;
    }

    /** Takes a read-only snapshot of the map (as a FieldDescriptor would) and returns tag {@code tag}. */
    public static FieldTagValue tag(HashMap map, int tag) {
        Collections.unmodifiableMap(new HashMap(map));
        // Only the tag argument shapes the result: tag(map, 3) yields a FieldTagValue with tag 3,
        // whatever the map holds.
        return new FieldTagValue(tag);
    }

    /** Takes a read-only snapshot of the map; the result is not kept. */
    public static void build(HashMap map) {
        Collections.unmodifiableMap(new HashMap(map));
    }
}
