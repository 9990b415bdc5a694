package cb;

import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Stands for kotlin.text.Regex, built and used by app code only: P is the compiled pattern.
 */
public final class d_2 {

    public final Pattern P;

    private final Regex regex;

    public d_2(String pattern) {
        this.regex = new Regex(pattern);
        this.P = regex.toPattern();
    }

    public static MatchResult a(d_2 regex, CharSequence input) {
        return regex.regex.find(input, 0);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
