/*
 * A text watcher that runs a shared callback after each committed edit of a field. Each kind
 * value, including unknown ones, takes the same path and invokes the callback once, so kind does
 * not change behaviour. The before-change and during-change hooks do nothing.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

// ── Validation TextWatchers ────────────────────────────────────────────────
public final class CallbackTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * The function invoked after every edit; its own kind decides whether that validates the form.
     */
    public final CachedLocation callback;

    public CallbackTextWatcher(CachedLocation callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // All five branches, default included, are identical, so a kind of 7 acts exactly like 0.
        switch (kind) {
            case 0:
                {
                    callback.invoke();
                    return;
                }
            case 1:
                {
                    callback.invoke();
                    return;
                }
            case 2:
                {
                    callback.invoke();
                    return;
                }
            case 3:
                {
                    callback.invoke();
                    return;
                }
            default:
                {
                    callback.invoke();
                    return;
                }
        }
    }

    /**
     * Left empty so that work happens only once the Editable holds the finished text.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
