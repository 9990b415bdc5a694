/*
 * Static helpers for the protobuf code: one-entry maps keyed by SessionState.class, field
 * descriptors built from a ComponentBuilder, and a hash. It also raises Kotlin-style null-check
 * failures whose stack traces pass through StackTraceSanitizer, and names token codes.
 */
package app.codec;

import app.di.ComponentBuilder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helper functions.
 */
public abstract class ProtoUtil {

    /**
     * Adds the name's hash to seed, then multiplies by factor with wrapping int overflow. For
     * example, seed 1, factor 31 and name "a" (hash 97) give 98 * 31 = 3038. A null name throws
     * NullPointerException.
     */
    public static int computeHash(final int seed, final int factor, String name) {
        return (seed + name.hashCode()) * factor;
    }

    public static StringBuilder concatStrings(String className, String currentMethodName, String dotMethodName, String methodName, String parameterName) {
        return new StringBuilder(className).append(currentMethodName).append(dotMethodName).append(methodName).append(parameterName);
    }

    /**
     * Returns a fresh mutable map holding one entry; makeFieldMap below does the same for
     * app.collect.IntTag.
     */
    public static HashMap makeTagMap(Class sessionStateClass, IntTag sessionState) {
        HashMap map = new HashMap();
        map.put(sessionStateClass, sessionState);
        return map;
    }

    public static HashMap makeFieldMap(Class sessionStateClass, app.collect.IntTag sessionState) {
        HashMap map = new HashMap();
        map.put(sessionStateClass, sessionState);
        return map;
    }

    /**
     * Copies the map before wrapping it, so later changes to the source don't show through. Writes
     * to the result throw UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * Creates the builder's annotations map on first use and stores IntTag(i) under
     * SessionState.class, replacing any earlier tag. It then hands the builder's name and an
     * unmodifiable snapshot to m7.c_2, so later edits to the builder's map leave the descriptor
     * unchanged.
     */
    public static m7.c_2 buildFieldDescriptor(int i, ComponentBuilder componentBuilder) {
        IntTag sessionState = new IntTag(i);
        HashMap map = (HashMap) componentBuilder.annotations;
        if (map == null) {
            map = new HashMap();
            componentBuilder.annotations = map;
        }
        map.put(SessionState.class, sessionState);
        HashMap map2 = (HashMap) componentBuilder.annotations;
        return new m7.c_2((String) componentBuilder.name,
                map2 == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap(map2)));
    }

    /**
     * The copy of map is built and dropped, so the result depends on i alone: createIntTag(anyMap,
     * 2) is IntTag(2). A null map still throws from the HashMap constructor.
     */
    public static IntTag createIntTag(HashMap map, int i) {
        Collections.unmodifiableMap(new HashMap(map));
        return new IntTag(i);
    }

    public static app.collect.IntTag createTagValue(HashMap map, int i) {
        Collections.unmodifiableMap(new HashMap(map));
        return new app.collect.IntTag(i);
    }

    /**
     * Zero means the checked value was null. In that case a bare NullPointerException is passed to
     * StackTraceSanitizer with the Intrinsics class name and then thrown; any other value returns.
     */
    public static void throwIfNull(int i) {
            if (i == 0) {
                NullPointerException nullPointerException = new NullPointerException();
                StackTraceSanitizer.sanitizeStackTrace(nullPointerException, kotlin.jvm.internal.Intrinsics.class.getName());
                throw nullPointerException;
            }
    }

    /**
     * Names the caller in the message by skipping frames up to and through Kotlin Intrinsics' class. This
     * requires such a frame, and one after it, on the stack; otherwise indexing runs past the
     * array. Example message: "Parameter specified as non-null is null: method Foo.bar, parameter
     * id".
     */
    public static void checkParameterNotNull(String parameterName, int i) {
        // Any nonzero value returns without touching the stack.
        if (i == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = kotlin.jvm.internal.Intrinsics.class.getName();
            int index = 0;
            // The first loop finds the first Intrinsics frame and the second walks past that run.
            // For frames [..., Intrinsics, Intrinsics, Foo.bar] the index lands on Foo.bar.
            while (!stackTrace[index].getClassName().equals(name)) {
                index++;
            }
            while (stackTrace[index].getClassName().equals(name)) {
                index++;
            }
            StackTraceElement stackTraceElement = stackTrace[index];
            String concat = concatStrings("Parameter specified as non-null is null: method ", stackTraceElement.getClassName(), ".", stackTraceElement.getMethodName(), ", parameter ").append(parameterName).toString();
            NullPointerException nullPointerException = new NullPointerException(concat);
            StackTraceSanitizer.sanitizeStackTrace(nullPointerException, kotlin.jvm.internal.Intrinsics.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * The unmodifiable copy is not returned; a null map throws NullPointerException from the
     * HashMap constructor.
     */
    public static void discardCopy(HashMap map) {
        Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * Codes 1 to 10 map to token names. Anything else, including 0 and negatives, returns the
     * four-letter text "null", not a null reference.
     */
    public static String tokenTypeName(int i) {
        return switch (i) {
            case 1 -> "BEGIN_ARRAY";
            case 2 -> "END_ARRAY";
            case 3 -> "BEGIN_OBJECT";
            case 4 -> "END_OBJECT";
            case 5 -> "NAME";
            case 6 -> "STRING";
            case 7 -> "NUMBER";
            case 8 -> "BOOLEAN";
            case 9 -> "NULL";
            case 10 -> "END_DOCUMENT";
            default -> "null";
        };
    }
}
