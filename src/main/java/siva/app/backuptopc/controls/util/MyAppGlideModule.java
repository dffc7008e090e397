/*
 * Glide application module, found through the @GlideModule annotation, that tunes Glide once at
 * setup: a memory cache sized for two screens of images, ARGB_8888 as the preferred decode format,
 * and logging limited to errors.
 */
package siva.app.backuptopc.controls.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import unnamed.ErrorReporter;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull final Context context, @NonNull GlideBuilder builder) {
        try {
            MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(
                    (float) 2.0
            ).build();

            builder.setDefaultRequestOptions((new RequestOptions()).format(DecodeFormat.PREFER_ARGB_8888));
            builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));

            builder.setLogLevel(Log.ERROR);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
