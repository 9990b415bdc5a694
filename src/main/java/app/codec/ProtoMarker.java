/*
 * Abstract class with no members; it cannot be instantiated directly and adds nothing to its
 * subclasses.
 */
package app.codec;

public abstract class ProtoMarker {
}
