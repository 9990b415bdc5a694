package ua;

import kotlin.jvm.internal.Lambda;

/**
 * Stands for kotlin.jvm.internal.Lambda.
 */
public abstract class LambdaBase extends Lambda {

    public LambdaBase(int arity) {
        super(arity);
    }
}
