/*
 * Function object that turns a number into two lowercase hex digits through String.format, shared
 * as a one-argument INSTANCE.
 */
package app.location;

import java.util.Arrays;

/** Formats a byte as two lowercase hex digits. */
public final class HexByteFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final HexByteFormatter INSTANCE = new HexByteFormatter(1);

   public HexByteFormatter(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      // Narrowing to a byte keeps only the low eight bits, so 255 and -1 both format as "ff".
      Object[] args = new Object[]{Byte.valueOf(((Number) value).byteValue())};
      return String.format("%02x", Arrays.copyOf(args, 1));
   }
}
