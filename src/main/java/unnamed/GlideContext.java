/*
 * Application-scoped context wrapper that carries Glide's shared loading components: array pool,
 * registry, view target factory, engine, request listeners, experiments and log level.
 * getDefaultRequestOptions builds the shared default options once from the factory and locks them.
 * getTranscoder resolves the transition options for a result class by exact key, then by
 * assignable key, and finally falls back to a generic default. Every field except
 * defaultRequestOptions is set once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.List;
import java.util.Map;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideExperiments;
import com.bumptech.glide.Registry;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.request.target.ViewTarget;

public class GlideContext extends ContextWrapper {

    /**
     * Fallback that getTranscoder returns when no registered key matches; it is created without
     * setting any transition.
     */
    @VisibleForTesting
    public static final TransitionOptions<?, ?> DEFAULT_TRANSCODER = new GenericTransitionOptions<>();

    public final ArrayPool arrayPool;
    public final Registry registry;
    public final ImageViewTargetFactory imageViewTargetFactory;
    public final Glide.RequestOptionsFactory requestOptionsFactory;
    public final Map<Class<?>, TransitionOptions<?, ?>> transcoderRegistry;
    public final List<RequestListener<Object>> defaultRequestListeners;
    public final Engine engine;
    public final GlideExperiments experiments;
    public final int logLevel;

    /**
     * Null until the first getDefaultRequestOptions call, and written only inside that
     * synchronized method.
     */
    @GuardedBy("this")
    @Nullable
    public RequestOptions defaultRequestOptions;

    public GlideContext(
            @NonNull Context context,
            @NonNull ArrayPool arrayPool,
            @NonNull Registry registry,
            @NonNull ImageViewTargetFactory imageViewTargetFactory,
            @NonNull Glide.RequestOptionsFactory defaultRequestOptionsFactory,
            @NonNull Map<Class<?>, TransitionOptions<?, ?>> transcoderRegistry,
            @NonNull List<RequestListener<Object>> defaultRequestListeners,
            @NonNull Engine engine,
            @NonNull GlideExperiments experiments,
            int logLevel
    ) {
        // Wraps the application context rather than the context passed in, so holding this object
        // does not keep an activity alive.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.registry = registry;
        this.imageViewTargetFactory = imageViewTargetFactory;
        this.requestOptionsFactory = defaultRequestOptionsFactory;
        this.defaultRequestListeners = defaultRequestListeners;
        this.transcoderRegistry = transcoderRegistry;
        this.engine = engine;
        this.experiments = experiments;
        this.logLevel = logLevel;
    }

    /**
     * Builds a target for the given image view through the image view target factory.
     */
    @NonNull
    public <X> ViewTarget<ImageView, X> buildImageViewTarget(
            @NonNull ImageView view, @NonNull Class<X> transcodeClass) {
        return imageViewTargetFactory.buildTarget(view, transcodeClass);
    }

    @NonNull
    public ArrayPool getArrayPool() {
        return arrayPool;
    }

    /**
     * Returns the list passed to the constructor itself, not a copy.
     */
    public List<RequestListener<Object>> getRequestListeners() {
        return defaultRequestListeners;
    }

    /**
     * Returns the default {@link RequestOptions}, built from the factory and locked on first use.
     */
    public synchronized RequestOptions getDefaultRequestOptions() {
        // Because the method is synchronized, concurrent first calls build the options only once.
        // lock() makes later changes throw, so a caller that needs different options must clone
        // this shared instance.
        if (defaultRequestOptions == null) {
            defaultRequestOptions = requestOptionsFactory.build().lock();
        }
        return defaultRequestOptions;
    }

    /**
     * Returns the {@link Transcoder} registered for the given class; otherwise the last one registered for a
     * supertype of it, or the default transcoder.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public <T> TransitionOptions<?, T> getTranscoder(@NonNull Class<T> transcodeClass) {
        // The exact class is tried first. For example, a request for BitmapDrawable with only a
        // Drawable key misses here, then matches in the loop because Drawable is assignable from
        // BitmapDrawable.
        TransitionOptions<?, T> result = (TransitionOptions<?, T>) transcoderRegistry.get(transcodeClass);
        if (result == null) {
            // The loop has no break, so when several keys match, the one met last in the map's
            // iteration order wins.
            for (Map.Entry<Class<?>, TransitionOptions<?, ?>> entry : transcoderRegistry.entrySet()) {
                if (entry.getKey().isAssignableFrom(transcodeClass)) {
                    result = (TransitionOptions<?, T>) entry.getValue();
                }
            }
        }

        if (result == null) {
            result = (TransitionOptions<?, T>) DEFAULT_TRANSCODER;
        }

        return result;
    }

    @NonNull
    public Engine getEngine() {
        return engine;
    }

    public GlideExperiments getExperiments() {
        return experiments;
    }

    public int getLogLevel() {
        return logLevel;
    }

    @NonNull
    public Registry getRegistry() {
        return registry;
    }
}
