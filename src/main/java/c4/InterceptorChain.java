/*
 * A mutable holder for a single flag, isPlaceholderCached, which defaults to false.
 */
package c4;

/**
 * R8 residue of Coil RealInterceptorChain (isPlaceholderCached).
 */
public class InterceptorChain {
    public boolean isPlaceholderCached;
}
