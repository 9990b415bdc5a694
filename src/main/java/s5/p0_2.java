/*
 * Static helpers that build and pass along one-entry property maps. d puts one annotation class
 * and value into a new HashMap, and h builds its a_2 from tag alone, so the map's contents never
 * change h's result.
 */
package s5;

import app.collect.a_2;
import java.util.Collections;
import java.util.HashMap;

/** Stands for the @Protobuf property-map helpers of a shaded firebase-encoders copy. */
public final class p0_2 {
    private p0_2() {
    }

    /** A one-entry property map: annotation class to its value. */
    public static HashMap d(Class annotationType, a_2 value) {
        // A fresh map on each call, so a caller that adds entries never touches another caller's
        // map.
        HashMap map = new HashMap();
        map.put(annotationType, value);
        return map;
    }

    /** Takes a read-only snapshot of the map (as a FieldDescriptor would) and returns tag {@code tag}. */
    public static a_2 h(HashMap map, int tag) {
        // The copy is built and then discarded; a null map throws NullPointerException here,
        // before any a_2 is made.
        Collections.unmodifiableMap(new HashMap(map));
        return new a_2(tag);
    }

    /** Takes a read-only snapshot of the map; the result is not kept. */
    public static void k(HashMap map) {
        Collections.unmodifiableMap(new HashMap(map));
    }
}
