/*
 * A single shared Function0 that returns false on every call; INSTANCE is created with arity 0 to
 * match Function0.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda implements Function0 {
  public static final FalseSupplier INSTANCE = new FalseSupplier(0);

  @Override
  public final Object invoke() {
    return false;
  }

  public FalseSupplier(int arity) {
    super(arity);
  }
}
