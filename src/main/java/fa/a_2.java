package fa;

import kotlin.Function;

/**
 * Stands for kotlin.Function (marker interface).
 */
public interface a_2 extends Function<Object> {
}
