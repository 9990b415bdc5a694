package app.sequence;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Mode 0 returns a random value from 65536 up to Integer.MAX_VALUE;
 * mode 1 encodes a string's UTF-8 bytes as Base64 without line wrapping.
 */
public final class EncodingFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final int mode;

   public EncodingFunction(int arity) {
      super(arity);
      this.mode = 0;
   }

   public EncodingFunction(app.secure.EncryptedSharedPreferences owner) {
      super(1);
      this.mode = 1;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
         case 0:
            // nextInt(2147418112) yields 0..2147418111. Adding 65536 gives 65536..2147483647,
            // reaching Integer.MAX_VALUE at most without overflow.
            return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
         default:
            String text = (String) value;
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = text.getBytes(charset);
            // NO_WRAP leaves out line breaks, so the result is a single line.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
      }
   }
}
