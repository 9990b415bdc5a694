/*
 * Turns one text frame from the scale into a kilogram weight and a stability, or null. parse drops
 * overload frames and reads stability from the prefix. It then tries the patterns in order, and
 * the first whose captured number is valid decides the result: grams or pounds are converted, and
 * a negative number ends parsing with null.
 */
package app.scale;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ScaleParser {
    /**
     * Order matters, most specific first: prefixed status frames, WT/W labels, any number with a
     * unit, then a lone decimal or a lone unsigned integer forming the whole frame. Group 1 is the
     * number and group 2 the optional unit.
     */
    public static final List patterns =
        kotlin.collections.CollectionsKt.listOf(new kotlin.text.Regex[]{
            new kotlin.text.Regex("(?i)(?:ST|US|UT|SS|SN),.*?([+-]?\\s*\\d+(?:\\.\\d+)?)\\s*(kg|g|lb)?"),
            new kotlin.text.Regex("(?i)(?:WT|W)\\s*[:=]\\s*([+-]?\\s*\\d+(?:\\.\\d+)?)\\s*(kg|g|lb)?"),
            new kotlin.text.Regex("(?i)([+-]?\\s*\\d+(?:\\.\\d+)?)\\s*(kg|g|lb)\\b"),
            new kotlin.text.Regex("^\\s*([+-]?\\s*\\d+\\.\\d+)\\s*$"),
            new kotlin.text.Regex("^\\s*([+]?\\s*\\d+)\\s*$")
        });

    public static ParsedMeasurement parse(String payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        // Overload frames carry no weight
        if (kotlin.text.StringsKt.contains(payload, "OL", true)) {
            return null;
        }
        // Only trailing whitespace is removed, so a frame with leading spaces gets UNKNOWN
        // stability even if it carries ST,.
        String trimmed = kotlin.text.StringsKt.trimEnd(payload).toString();
        StabilityState stability;
        // SN frames, and frames matched only by the later patterns, fall to UNKNOWN.
        if (kotlin.text.StringsKt.startsWith(trimmed, "ST,", true)
            || kotlin.text.StringsKt.startsWith(trimmed, "SS,", true)) {
            stability = StabilityState.STABLE;
        } else if (kotlin.text.StringsKt.startsWith(trimmed, "US,", true)
            || kotlin.text.StringsKt.startsWith(trimmed, "UT,", true)) {
            stability = StabilityState.UNSTABLE;
        } else {
            stability = StabilityState.UNKNOWN;
        }

        Iterable iterableToList = patterns;
        Iterator patternIterator = iterableToList.iterator();

        while (patternIterator.hasNext()) {
            kotlin.text.Regex pattern = (kotlin.text.Regex) patternIterator.next();
            kotlin.text.MatchResult match = pattern.find(payload, 0);
            if (match == null) continue;

            // Spaces allowed between sign and digits are stripped, so + 12.5 becomes +12.5 before
            // validation.
            CharSequence sq = (CharSequence) match.getGroupValues().get(1);
            Pattern compiled = Pattern.compile("\\s");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compiled, "compile(...)");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sq, "input");
            Matcher m = compiled.matcher(sq);
            String value = m.replaceAll("");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "replaceAll(...)");

            Double parsedValue;
            try {
                kotlin.text.Regex numPattern = new kotlin.text.Regex("[+-]?\\d+(\\.\\d+)?");
                numPattern.getClass();
                Pattern p = numPattern.toPattern();
                Matcher mm = p.matcher(value);
                if (mm.matches()) {
                    parsedValue = Double.parseDouble(value);
                } else {
                    parsedValue = null;
                }
            } catch (NumberFormatException e) {
                parsedValue = null;
            }

            if (parsedValue == null) continue;
            double weight = parsedValue.doubleValue();
            // A negative reading returns null at once instead of trying the later patterns.
            if (weight < 0.0) {
                return null;
            }

            // Patterns 4 and 5 have no second group, so getOrNull gives null, while an unmatched
            // optional unit group yields an empty string. Both end as an empty unit and are read
            // as kilograms.
            String unitStr = kotlin.collections.CollectionsKt.getOrNull(match.getGroupValues(), 2);
            String unit = null;
            if (unitStr != null) {
                Locale us = Locale.US;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(us, "US");
                String lower = unitStr.toLowerCase(us);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                unit = lower;
            }
            if (unit == null) {
                unit = "";
            }

            // Converts grams and pounds to kilograms
            double result = weight;
            // Example: ST,+ 1250 g gives 1250 / 1000 = 1.25 kg STABLE, and W: 150 lb gives 150 ×
            // 0.45359237 ≈ 68.04 kg UNKNOWN.
            if (unit.equals("g")) {
                result /= 1000.0;
            } else if (unit.equals("lb")) {
                result *= 0.45359237;
            }

            if (result < 0.0) continue;
            // Values of 1000 kg or more are rejected, and the next pattern is tried instead.
            if (result < 1000.0) {
                return new ParsedMeasurement(result, stability);
            }
        }

        return null;
    }

}
