/*
 * Runnable with two constructor shapes, told apart by their argument lists and each taking a kind;
 * neither constructor stores its arguments, and run does nothing.
 */
package androidx.room;

/**
 * R8 residue of a merged runnable: ML Kit's logging runnable (logger, event, name, id) and
 * appcompat CascadingMenuPopup's delayed submenu-close runnable.
 */
public class x_2 implements Runnable {
    public x_2(Object logger, Object event, Object name, String id, int kind) {
    }

    public x_2(Object owner, Object nextEntry, Object itemState, Object menu, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
