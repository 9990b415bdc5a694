/*
 * OkHttp request body that streams whatever sits behind an Android content URI. contentLength
 * reads the size from an asset file descriptor, contentType parses the path string as a media
 * type, and writeTo copies the whole input stream into the sink. Each of these reopens the URI
 * through the ContentResolver. Checked exceptions are rethrown unchecked.
 */
package app.session;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.InputStream;

import kotlin.io.CloseableKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

public final class ContentUriSource extends RequestBody {
   public final ContentResolver resolver;
   public final Uri uri;
   public final String path;

   public ContentUriSource(String path, ContentResolver resolver, Uri uri) {
      this.path = path;
      this.resolver = resolver;
      this.uri = uri;
   }

   @Override
   public long contentLength() {
      try {
         // Returns -1 when no descriptor can be opened, which OkHttp reads as an unknown length.
         AssetFileDescriptor descriptor = this.resolver.openAssetFileDescriptor(this.uri, "r");
         if (descriptor != null) {
            long length;
            try {
               length = descriptor.getLength();
            } catch (Throwable e) {
               // On failure closeFinally closes the descriptor with the error attached before it
               // propagates; on success the descriptor is closed explicitly below.
               try {
                  throw e;
               } finally {
                  CloseableKt.closeFinally(descriptor, e);
               }
            }
            descriptor.close();
            return length;
         }
         return -1L;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public MediaType contentType() {
      try {
         // The path must itself be a media type string such as text/plain; anything unparseable
         // yields null, so the body carries no content type.
         MediaType mediaType = MediaType.Companion.get(this.path);
         return mediaType;
      } catch (IllegalArgumentException e) {
         return null;
      }
   }

   @Override
   public void writeTo(BufferedSink bufferedSink) {
      try {
         InputStream inputStream = this.resolver.openInputStream(this.uri);
         if (inputStream == null) {
            // A null stream means the provider could not open the URI, and this surfaces as a
            // failure of the write.
            throw new Exception("Cannot read file");
         }
         try {
            bufferedSink.writeAll(Okio.source(inputStream));
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(inputStream, e);
            }
         }
         inputStream.close();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets the original exception escape unchanged; the declared
      // RuntimeException is never actually returned.
      throw (T) thrown;
   }
}
