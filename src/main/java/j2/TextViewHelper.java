/*
 * Holds one TextView reference, fixed at construction and never reassigned.
 */
package j2;

import android.widget.TextView;

/**
 * R8 residue of core's TextView helper the merged delegate wraps.
 */
public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
