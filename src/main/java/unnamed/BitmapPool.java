/*
 * Interface for a bitmap pool: bitmaps go in through put, and the pool can be cleared or trimmed
 * by a memory level.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {

    void put(Bitmap bitmap);

    @NonNull
    Bitmap c(int width, int height, Bitmap.Config config);

    @NonNull
    Bitmap e(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);
}
