/*
 * Empty abstract class; subclasses inherit nothing beyond what Object gives.
 */
package app.collect;

public abstract class PlaceholderBaseC {
}
