/*
 * Fills a template by replacing each %s in turn with the string form of the matching argument,
 * without ever failing on a bad argument. Nulls become "null", a throwing toString is logged and
 * replaced by a placeholder, and arguments left over after the last %s are appended in square
 * brackets.
 */
package app.codec;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter {
    public static String lenientFormat(String template, Object... args) {
        String str;
        int length = args.length;
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            Object obj = args[i2];
            if (obj == null) {
                str = "null";
            } else {
                try {
                    str = obj.toString();
                } catch (Exception e) {
                    // Builds class name, '@' and hex identity hash without calling toString on the
                    // failing object again.
                    String string = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(string), e);
                    str = "<" + string + " threw " + e.getClass().getName() + ">";
                }
            }
            // Overwrites the caller's args array in place with the string forms.
            args[i2] = str;
        }
        // Presizes for the template plus 16 characters per argument.
        StringBuilder builder = new StringBuilder(template.length() + (length * 16));
        int i3 = 0;
        int length2;
        while (true) {
            length2 = args.length;
            if (i >= length2) {
                break;
            }
            // Stops when either placeholders or arguments run out; unmatched %s markers stay in
            // the output as literal text.
            int indexOf = template.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            builder.append(template, i3, indexOf);
            builder.append(args[i]);
            i3 = indexOf + 2;
            i++;
        }
        builder.append(template, i3, template.length());
        // Example: template "a %s" with args 1 and 2 fills "a 1", then the leftover gives "a 1
        // [2]".
        if (i < length2) {
            builder.append(" [");
            builder.append(args[i]);
            for (int i4 = i + 1; i4 < args.length; i4++) {
                builder.append(", ");
                builder.append(args[i4]);
            }
            builder.append(']');
        }
        String obj2 = builder.toString();
        return obj2;
    }
}
