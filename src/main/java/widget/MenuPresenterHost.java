/*
 * Plain holder that pairs a MenuBuilder with a MenuPresenter in two public mutable fields.
 */
package widget;

/**
 * R8 residue of appcompat's ActionMenuPresenter: its menu and presenter callback.
 */
public class MenuPresenterHost {
    public menu.MenuBuilder menu;
    public menu.MenuPresenter presenter;
}
