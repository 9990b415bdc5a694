package ua;

import kotlin.jvm.internal.Lambda;

/**
 * Stands for kotlin.jvm.internal.Lambda.
 */
public abstract class k_2 extends Lambda {

    public k_2(int arity) {
        super(arity);
    }
}
