/*
 * Parses and validates scanned code strings in three formats: a JSON object, or a pipe-separated
 * code of five parts tagged SCB2 or SCB1. Every entry point runs normalize first. SCB2 carries its
 * UUIDs as 16 bytes in URL-safe Base64, which decodeUuid reads, plus a one-letter color. SCB1
 * carries UUIDs as canonical text plus a free-text color. extractId and extractColor read parts 1
 * and 2 and return null on any mismatch rather than throwing; isValid also checks parts 3 and 4
 * and the JSON fields.
 */
package app.codec;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScbCodec {
    public static final String extractId(String value) {
        Object result;
        Intrinsics.checkNotNullParameter(value, "value");
        // A split limit of 0 keeps empty parts, so "SCB2||Y||" still counts as five parts.
        List parts = kotlin.text.StringsKt.split(normalize(value), new String[]{"|"}, false, 0);
        if (parts.size() == 5) {
            if (Intrinsics.areEqual(parts.get(0), (Object) "SCB2")) {
                // Any decoding failure, such as bad Base64 or a wrong byte length, is captured as
                // a Result failure and turned into null.
                try {
                    result = decodeUuid((String) parts.get(1)).toString();
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    return (String) result;
                }
                return null;
            } else if (Intrinsics.areEqual(parts.get(0), (Object) "SCB1")) {
                try {
                    // Parsing and printing again gives the canonical form, so uppercase hex comes
                    // back lowercase.
                    result = UUID.fromString((String) parts.get(1)).toString();
                } catch (Throwable th2) {
                    result = kotlin.ResultKt.createFailure(th2);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    return (String) result;
                }
                return null;
            }
        }
        return null;
    }

    public static final String extractColor(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        List parts = kotlin.text.StringsKt.split(normalize(value), new String[]{"|"}, false, 0);
        if (parts.size() != 5) {
            return null;
        }
        String str2 = (String) parts.get(0);
        if (Intrinsics.areEqual((Object) str2, (Object) "SCB2")) {
            // SCB2 colors are single letters mapped to names; any other letter, including
            // lowercase, misses the map and yields null.
            return (String) kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Y", "YELLOW"), new kotlin.Pair("R", "RED"), new kotlin.Pair("B", "BLUE"), new kotlin.Pair("W", "WHITE")).get(parts.get(2));
        }
        if (!Intrinsics.areEqual((Object) str2, (Object) "SCB1")) {
            return null;
        }
        String str3 = (String) parts.get(2);
        // SCB1 colors are free text: blank gives null, anything else is upper-cased with
        // Locale.ROOT, e.g. "red" becomes "RED" whatever the device locale.
        if (kotlin.text.StringsKt.isBlank(str3)) {
            str3 = null;
        }
        if (str3 == null) {
            return null;
        }
        String upperCase = str3.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }

    public static UUID decodeUuid(String value) {
        // Uses the URL-safe alphabet; malformed input makes the decoder throw
        // IllegalArgumentException.
        byte[] decoded = Base64.getUrlDecoder().decode(value);
        // Requires exactly 16 bytes, which is 22 Base64 characters without padding.
        if (decoded.length != 16) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ByteBuffer wrap = ByteBuffer.wrap(decoded);
        // The first eight bytes, read big-endian, become the most significant half and the next
        // eight the least significant half.
        return new UUID(wrap.getLong(), wrap.getLong());
    }

    // Accepts a JSON payload or an "SCB2|..." / "SCB1|..." code with five parts.
    public static boolean isValid(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String normalized = normalize(value);
        boolean valid = false;
        // JSON is valid only if the text parses as an object whose qrId and hcfId are UUID strings
        // and whose wasteCategory and checksum are non-blank; any exception along the way,
        // including a non-object root, makes it invalid.
        if (kotlin.text.StringsKt.startsWith(normalized, "{", false)) {
            Object result;
            try {
                com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(normalized).getAsJsonObject();
                com.google.gson.JsonElement qrIdElement = json.get("qrId");
                String checksum = null;
                // A missing field passes null to UUID.fromString, which throws and so fails
                // validation.
                UUID.fromString(qrIdElement != null ? qrIdElement.getAsString() : null);
                com.google.gson.JsonElement hcfIdElement = json.get("hcfId");
                UUID.fromString(hcfIdElement != null ? hcfIdElement.getAsString() : null);
                com.google.gson.JsonElement wasteCategoryElement = json.get("wasteCategory");
                String wasteCategory;
                if (wasteCategoryElement != null) {
                    wasteCategory = wasteCategoryElement.getAsString();
                } else {
                    wasteCategory = null;
                }
                if (wasteCategory == null || kotlin.text.StringsKt.isBlank(wasteCategory)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                com.google.gson.JsonElement checksumElement = json.get("checksum");
                if (checksumElement != null) {
                    checksum = checksumElement.getAsString();
                }
                if (checksum == null || kotlin.text.StringsKt.isBlank(checksum)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                result = kotlin.Unit.INSTANCE;
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            return !(result instanceof kotlin.Result.Failure);
        }
        if (kotlin.text.StringsKt.startsWith(normalized, "SCB2|", false)) {
            List parts = kotlin.text.StringsKt.split(normalized, new String[]{"|"}, false, 0);
            // SCB2 needs a color among Y, R, B and W, a part 4 of exactly 16 characters, and
            // Base64 UUIDs in parts 1 and 3.
            if (parts.size() == 5 && kotlin.collections.SetsKt.setOf(new String[]{"Y", "R", "B", "W"}).contains(parts.get(2))
                    && ((String) parts.get(4)).length() == 16) {
                Object result;
                try {
                    // The first decode runs only so that bad input throws; just the second result
                    // is kept.
                    decodeUuid((String) parts.get(1));
                    result = decodeUuid((String) parts.get(3));
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    valid = true;
                }
            }
            // Input with an SCB2 prefix returns here and never reaches the SCB1 check.
            return valid;
        }
        if (kotlin.text.StringsKt.startsWith(normalized, "SCB1|", false)) {
            List parts = kotlin.text.StringsKt.split(normalized, new String[]{"|"}, false, 0);
            // SCB1 differs: any non-blank color, a part 4 of exactly 22 characters, and text UUIDs
            // in parts 1 and 3.
            if (parts.size() == 5 && !kotlin.text.StringsKt.isBlank((CharSequence) parts.get(2)) && ((String) parts.get(4)).length() == 22) {
                Object result;
                try {
                    UUID.fromString((String) parts.get(1));
                    result = UUID.fromString((String) parts.get(3));
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    valid = true;
                }
            }
        }
        // Input matching none of the three prefixes returns false.
        return valid;
    }

    /**
     * Every method here parses only the result of this step. Applying kotlin.text.StringsKt.trim both before and
     * after removing U+FEFF handles text on either side of the mark.
     */
    public static final String normalize(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // removePrefix strips at most one leading U+FEFF.
        String stripped = kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.trim(value).toString(), "\ufeff");
        return kotlin.text.StringsKt.trim(stripped).toString();
    }
}
