/*
 * Single-method mapping from one untyped input to one untyped output.
 */
package p;

/**
 * R8 residue of androidx.arch.core.util.Function.
 */
public interface Function {
    Object apply(Object input);
}
