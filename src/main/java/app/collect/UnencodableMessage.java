/*
 * An empty abstract class, which can only be used through subclasses.
 */
package app.collect;

public abstract class UnencodableMessage {}
