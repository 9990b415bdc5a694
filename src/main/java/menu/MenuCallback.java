/*
 * Hooks keyed by a MenuBuilder: selection returns whether it was handled; the others cancel
 * pending item work or schedule removal.
 */
package menu;

/**
 * R8 residue of appcompat's MenuBuilder.Callback and MenuItemHoverListener as the merged adapter implements them.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menuBuilder, android.view.MenuItem item);

    void cancelPending(MenuBuilder menuBuilder, android.view.MenuItem item);

    void scheduleRemoval(MenuBuilder menuBuilder, MenuItemState itemState);
}
