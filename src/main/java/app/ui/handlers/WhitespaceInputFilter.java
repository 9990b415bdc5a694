/*
 * Input filter that removes every whitespace character from text as it is entered or pasted.
 */
package app.ui.handlers;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class WhitespaceInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        StringBuilder sb = new StringBuilder();
        for (int index = i; index < i2; index++) {
            if (!Character.isWhitespace(charSequence.charAt(index))) {
                sb.append(charSequence.charAt(index));
            }
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // Returning null accepts the source unchanged. A new string is returned only when
        // something was removed. For example, pasting "a b" (length 3) yields "ab" (length 2),
        // which is inserted instead.
        if (string.length() != i2 - i) {
            return string;
        }
        return null;
    }
}
