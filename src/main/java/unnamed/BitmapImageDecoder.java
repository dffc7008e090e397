/*
 * Plugs the platform ImageDecoder into Glide's decoding. decode gets a bitmap from ImageDecoder
 * with the caller's header listener and wraps it in a BitmapResource tied to the pool field. The
 * requested width and height are not passed to the decoder; they appear only in the verbose
 * message.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.ImageDecoderResourceDecoder;

/**
 * Decodes {@link Bitmap}s from {@link android.graphics.ImageDecoder.Source}s.
 */
@RequiresApi(Build.VERSION_CODES.P)
public final class BitmapImageDecoder extends ImageDecoderResourceDecoder<Bitmap> {
  /**
   * BitmapPoolAdapter keeps no bitmaps for reuse, so a resource released through this pool is not
   * recycled into later decodes.
   */
  public final BitmapPool bitmapPool = new BitmapPoolAdapter();

  @Override
  public Resource<Bitmap> decode(@NonNull ImageDecoder.Source source, int width, int height,
      @NonNull ImageDecoder.OnHeaderDecodedListener listener) throws IOException {
    // A decode failure surfaces to the caller as the declared IOException.
    Bitmap bitmap = ImageDecoder.decodeBitmap(source, listener);
    if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
      // The message is built but not written to the log
      new StringBuilder().append("Decoded [").append(bitmap.getWidth()).append("x").append(bitmap.getHeight())
          .append("] for [").append(width).append("x").append(height).append("]");
    }
    return new BitmapResource(bitmap, bitmapPool);
  }
}
