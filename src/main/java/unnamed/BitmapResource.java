/*
 * Wraps a decoded Bitmap as a Glide resource tied to a BitmapPool. It reports its byte size for
 * cache accounting, prepares the bitmap for drawing on initialize, and hands the bitmap back to
 * the pool on recycle.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapResource implements Resource<Bitmap>, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // Both arguments are required here; a null throws with the given message.
        this.bitmap = Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
    }

    @Nullable
    public static BitmapResource create(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // A null bitmap yields a null resource instead of the constructor's exception, so a failed
        // decode can pass straight through.
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    @Override // unnamed.Resource
    @NonNull
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override // unnamed.Resource
    @NonNull
    public Bitmap get() {
        return this.bitmap;
    }

    @Override // unnamed.Resource
    public int getSize() {
        // The size is computed from the bitmap itself, so it tracks the bitmap's current
        // allocation.
        return Util.getBitmapByteSize(this.bitmap);
    }

    @Override // unnamed.Initializable
    public void initialize() {
        this.bitmap.prepareToDraw();
    }

    @Override // unnamed.Resource
    public void recycle() {
        // After this the pool owns the bitmap and may reuse it for another image, so this resource
        // must not be used again.
        this.bitmapPool.put(this.bitmap);
    }
}
