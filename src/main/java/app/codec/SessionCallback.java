/*
 * Declares five abstract operations over h, c_2 and g_2 values: three take an expected and an
 * update value and return a boolean, two return nothing. All behavior lives in subclasses.
 */
package app.codec;

import v3.c_2;
import v3.g_2;
import v3.h;

public abstract class SessionCallback {
    public abstract boolean onFirstPair(h treeMap, c_2 expected, c_2 update);

    public abstract boolean onEqualValues(h treeMap, Object expected, Object update);

    public abstract boolean onSecondPair(h treeMap, g_2 expected, g_2 update);

    public abstract void onSwap(g_2 node, g_2 next);

    public abstract void onThreadBound(g_2 node, Thread thread);
}
