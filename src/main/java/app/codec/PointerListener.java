/*
 * Subclasses implement onPointerMove, which receives the pointer event plus x and y as floats.
 */
package app.codec;

import app.pointer.PointerEvent;

public abstract class PointerListener {
    public abstract void onPointerMove(PointerEvent pointerEvent, float x, float y);
}
