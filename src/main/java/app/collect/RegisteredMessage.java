/*
 * An abstract class with no members, so it is only usable through subclasses.
 */
package app.collect;

public abstract class RegisteredMessage {}
