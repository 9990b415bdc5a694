// Stands for one camera frame as CameraX hands it to the scanner's ImageAnalysis.Analyzer: a YUV_420_888 image
// whose luminance plane shows the QR code the caller gives (ZXing encodes it), grey chroma planes, and the
// android.media.Image behind it.
package stubs;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.TagBundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class CameraFrame implements ImageProxy {
  private final int width;
  private final int height;
  private final byte[][] planes;
  private final ImageInfo imageInfo;
  private final MediaImage image = new MediaImage();
  private Rect cropRect;
  private boolean closed;

  /** A frame of the given size showing text as a QR code (dark modules on white), upright. */
  public static CameraFrame ofQrCode(String text, int size) {
    BitMatrix matrix;
    try {
      matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
    } catch (WriterException e) {
      throw new IllegalArgumentException(e);
    }
    byte[] luminance = new byte[size * size];
    for (int y = 0; y < size; y++) {
      for (int x = 0; x < size; x++) {
        luminance[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
      }
    }
    return new CameraFrame(size, size, luminance);
  }

  /** A frame with no code in it: an even grey. */
  public static CameraFrame blank(int width, int height) {
    byte[] luminance = new byte[width * height];
    Arrays.fill(luminance, (byte) 128);
    return new CameraFrame(width, height, luminance);
  }

  private CameraFrame(int width, int height, byte[] luminance) {
    this.width = width;
    this.height = height;
    int chroma = ((width + 1) / 2) * ((height + 1) / 2);
    byte[] u = new byte[chroma];
    byte[] v = new byte[chroma];
    Arrays.fill(u, (byte) 128);
    Arrays.fill(v, (byte) 128);
    this.planes = new byte[][] {luminance, u, v};
    this.cropRect = new Rect(0, 0, width, height);
    this.imageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, new Matrix(), 0);
  }

  /** Whether the analyzer has given the frame back, as CameraX requires of every frame. */
  public boolean isClosed() {
    return closed;
  }

  @Override
  public void close() {
    closed = true;
  }

  @Override
  public Rect getCropRect() {
    return cropRect;
  }

  @Override
  public void setCropRect(Rect rect) {
    cropRect = rect == null ? new Rect(0, 0, width, height) : rect;
  }

  @Override
  public int getFormat() {
    return ImageFormat.YUV_420_888;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public ImageProxy.PlaneProxy[] getPlanes() {
    ImageProxy.PlaneProxy[] proxies = new ImageProxy.PlaneProxy[3];
    for (int i = 0; i < 3; i++) {
      int rowStride = i == 0 ? width : (width + 1) / 2;
      ByteBuffer buffer = ByteBuffer.wrap(planes[i]);
      proxies[i] = new ImageProxy.PlaneProxy() {
        @Override
        public int getRowStride() {
          return rowStride;
        }

        @Override
        public int getPixelStride() {
          return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
          return buffer;
        }
      };
    }
    return proxies;
  }

  @Override
  public ImageInfo getImageInfo() {
    return imageInfo;
  }

  @Override
  public Image getImage() {
    return image;
  }

  /** The platform image behind the frame, with the same planes. */
  private final class MediaImage extends Image {
    @Override
    public int getFormat() {
      return ImageFormat.YUV_420_888;
    }

    @Override
    public int getWidth() {
      return width;
    }

    @Override
    public int getHeight() {
      return height;
    }

    @Override
    public long getTimestamp() {
      return imageInfo.getTimestamp();
    }

    @Override
    public int getTransform() {
      return 0;
    }

    @Override
    public int getScalingMode() {
      return 0;
    }

    @Override
    public Image.Plane[] getPlanes() {
      ImageProxy.PlaneProxy[] proxies = CameraFrame.this.getPlanes();
      Image.Plane[] result = new Image.Plane[proxies.length];
      for (int i = 0; i < proxies.length; i++) {
        ImageProxy.PlaneProxy proxy = proxies[i];
        result[i] = new Image.Plane() {
          @Override
          public int getRowStride() {
            return proxy.getRowStride();
          }

          @Override
          public int getPixelStride() {
            return proxy.getPixelStride();
          }

          @Override
          public ByteBuffer getBuffer() {
            return proxy.getBuffer();
          }
        };
      }
      return result;
    }

    @Override
    public void close() {
      CameraFrame.this.close();
    }
  }
}
