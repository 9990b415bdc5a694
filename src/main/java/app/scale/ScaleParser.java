package app.scale;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ScaleParser {
    /**
     * Patterns are tried in order and the first usable number wins. Prefixed frames come first,
     * then labelled values, unit suffixes, bare decimals, and bare integers, which allow no minus
     * sign.
     */
    public static final List patterns =
        ga.j_2.d(new cb.d_2[]{
            new cb.d_2("(?i)(?:ST|US|UT|SS|SN),.*?([+-]?\\s*\\d+(?:\\.\\d+)?)\\s*(kg|g|lb)?"),
            new cb.d_2("(?i)(?:WT|W)\\s*[:=]\\s*([+-]?\\s*\\d+(?:\\.\\d+)?)\\s*(kg|g|lb)?"),
            new cb.d_2("(?i)([+-]?\\s*\\d+(?:\\.\\d+)?)\\s*(kg|g|lb)\\b"),
            new cb.d_2("^\\s*([+-]?\\s*\\d+\\.\\d+)\\s*$"),
            new cb.d_2("^\\s*([+]?\\s*\\d+)\\s*$")
        });

    public static ParsedMeasurement parse(String payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        // Overload frames carry no weight
        if (cb.f_2.l(payload, "OL", true)) {
            return null;
        }
        String trimmed = cb.f_2.L(payload).toString();
        StabilityState stability;
        // Stability comes only from the prefix. A value found by any later pattern keeps it.
        if (cb.n_2.k(trimmed, "ST,", true)
            || cb.n_2.k(trimmed, "SS,", true)) {
            stability = StabilityState.STABLE;
        } else if (cb.n_2.k(trimmed, "US,", true)
            || cb.n_2.k(trimmed, "UT,", true)) {
            stability = StabilityState.UNSTABLE;
        } else {
            stability = StabilityState.UNKNOWN;
        }

        Iterable iterableToList = patterns;
        Iterator patternIterator = iterableToList.iterator();

        while (patternIterator.hasNext()) {
            cb.d_2 pattern = (cb.d_2) patternIterator.next();
            // Patterns run on the untrimmed payload; only the prefix check uses the trimmed text.
            kotlin.text.MatchResult match = cb.d_2.a(pattern, payload);
            if (match == null) continue;

            CharSequence sq = (CharSequence) match.getGroupValues().get(1);
            Pattern compiled = Pattern.compile("\\s");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compiled, "compile(...)");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sq, "input");
            Matcher m = compiled.matcher(sq);
            // Whitespace is removed so that "+ 12.5" parses as "+12.5".
            String value = m.replaceAll("");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "replaceAll(...)");

            Double parsedValue;
            try {
                cb.d_2 numPattern = new cb.d_2("[+-]?\\d+(\\.\\d+)?");
                numPattern.getClass();
                Pattern p = numPattern.P;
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
            // A negative value rejects the whole frame instead of trying the next pattern.
            if (weight < 0.0) {
                return null;
            }

            String unitStr = (String) ga.i_2.t(2, match.getGroupValues());
            String unit = null;
            if (unitStr != null) {
                Locale us = Locale.US;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(us, "US");
                String lower = unitStr.toLowerCase(us);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                unit = lower;
            }
            // With no unit, the value is taken as kilograms.
            if (unit == null) {
                unit = "";
            }

            // Converts grams and pounds to kilograms
            double result = weight;
            // Examples: "1200 g" gives 1.2 kg; "2.5 lb" gives about 1.134 kg.
            if (unit.equals("g")) {
                result /= 1000.0;
            } else if (unit.equals("lb")) {
                result *= 0.45359237;
            }

            if (result < 0.0) continue;
            // Results of 1000 kg or more fall through to the next pattern rather than ending the
            // parse.
            if (result < 1000.0) {
                return new ParsedMeasurement(result, stability);
            }
        }

        return null;
    }

}
