/*
 * Profile state with no data, exposed through one shared instance.
 */
package app.ui.handlers;

public final class LoadingState extends ProfileState {

    public static final LoadingState INSTANCE = new LoadingState();
}
