/*
 * getKey returns the kotlin.Function that an implementation is identified by.
 */
package internal;

import kotlin.Function;

/**
 * A collector that compares by the function it stands for (the key), as Kotlin's SAM adapters of
 * function references do (kotlin.jvm.internal.FunctionAdapter).
 */
public interface ScopeKey {
    Function getKey();
}
