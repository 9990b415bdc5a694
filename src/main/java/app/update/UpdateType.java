package app.update;

/**
 * How an available update is offered: in the background with a prompt (FLEXIBLE) or as an
 * update the user is asked to take now (IMMEDIATE).
 */
public enum UpdateType {
    FLEXIBLE,
    IMMEDIATE
}
