/*
 * Callbacks on an l_2: j answers a boolean, and b gets a closing flag.
 */
package l;

/**
 * R8 residue of AppCompat MenuPresenter.Callback (onOpenSubMenu as j, onCloseMenu as b).
 */
public interface w_2 {
    boolean j(l_2 menuBuilder);

    void b(l_2 menuBuilder, boolean allMenusAreClosing);
}
