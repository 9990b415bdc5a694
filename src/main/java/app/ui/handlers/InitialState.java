/*
 * Profile state with no data, exposed through one shared instance.
 */
package app.ui.handlers;

public final class InitialState extends ProfileState {

    public static final InitialState INSTANCE = new InitialState();
}
