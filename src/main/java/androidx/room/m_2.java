/*
 * Keeps a reference to one EditText, fixed at construction, for callers to reach.
 */
package androidx.room;

import android.widget.EditText;

/**
 * R8 residue of an EditText helper the merged delegate wraps.
 */
public class m_2 {
    public final EditText editText;

    public m_2(EditText editText) {
        this.editText = editText;
    }
}
