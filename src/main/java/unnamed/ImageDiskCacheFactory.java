/*
 * Glide disk LRU cache factory whose cache lives in the app's cache directory, either in a named
 * subfolder or directly in that directory. The directory is resolved lazily, only when Glide asks
 * the getter for it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public final class ImageDiskCacheFactory extends DiskLruCacheFactory {
   public ImageDiskCacheFactory(final Context context) {
      // 262144000 bytes is 250 × 1024 × 1024, so the default cap is 250 MB.
      this(context, "image_manager_disk_cache", 262144000L);
   }

   public ImageDiskCacheFactory(final Context context, final String diskCacheName, long diskCacheSize) {
      super(new CacheDirectoryGetter() {
         @Override
         public File getCacheDirectory() {
            File cacheDirectory = context.getCacheDir();
            // A null app cache directory is passed on to Glide as null, without a fallback path.
            if (cacheDirectory == null) {
               return null;
            } else {
               // A null name puts cache files straight into the cache directory.
               return diskCacheName != null ? new File(cacheDirectory, diskCacheName) : cacheDirectory;
            }
         }
      }, diskCacheSize);
   }
}
