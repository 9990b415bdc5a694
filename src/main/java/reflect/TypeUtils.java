/*
 * Static forwarders to Gson's internal type helpers: canonicalize, the raw-type lookup, the string
 * form and the equality test each pass their arguments straight through and return the helper's
 * result unchanged.
 */
package reflect;

import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

/**
 * Stands for com.google.gson.internal.$Gson$Types.
 */
public final class TypeUtils {

    private TypeUtils() {
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }

    public static boolean typesEqual(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }
}
