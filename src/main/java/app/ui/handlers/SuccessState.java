/*
 * Profile state with no data, exposed through one shared instance.
 */
package app.ui.handlers;

public final class SuccessState extends ProfileState {

    public static final SuccessState INSTANCE = new SuccessState();
}
