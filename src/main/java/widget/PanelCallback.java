/*
 * One-method callback that is handed the MenuBuilder of the panel that has just closed.
 */
package widget;

/**
 * R8 residue of appcompat's panel-closed callback.
 */
public interface PanelCallback {
    void onPanelClosed(menu.MenuBuilder menuBuilder);
}
