package app.di;

import kotlin.jvm.functions.Function0;

import ua.LambdaBase;

/**
 * A zero-argument function that always returns false. Callers share INSTANCE.
 */
public final class FalseSupplier extends LambdaBase implements Function0 {
  public static final FalseSupplier INSTANCE = new FalseSupplier(0);

  @Override
  public final Object invoke() {
    return false;
  }

  public FalseSupplier(int arity) {
    super(arity);
  }
}
