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

/**
 * Context shared by image loading that holds the registry, pools, engine and defaults. It always
 * wraps the application context.
 */
public class GlideContext extends ContextWrapper {

    /**
     * Fallback used when no registered transcoder matches the requested class.
     */
    @VisibleForTesting
    public static final Transcoder<?, ?> DEFAULT_TRANSCODER = new UnitTranscoder<>();

    public final ArrayPool arrayPool;
    public final Registry registry;
    public final ImageViewTargetFactory imageViewTargetFactory;
    public final Glide.RequestOptionsFactory requestOptionsFactory;
    public final Map<Class<?>, Transcoder<?, ?>> transcoderRegistry;
    public final List<RequestListener<Object>> defaultRequestListeners;
    public final Engine engine;
    public final Experiments experiments;
    public final int logLevel;

    /**
     * Built lazily under the instance lock in getDefaultRequestOptions.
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
            @NonNull Map<Class<?>, Transcoder<?, ?>> transcoderRegistry,
            @NonNull List<RequestListener<Object>> defaultRequestListeners,
            @NonNull Engine engine,
            @NonNull Experiments experiments,
            int logLevel
    ) {
        // Wrapping the application context, not the passed one, keeps this long-lived object from
        // holding on to an activity.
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

    public List<RequestListener<Object>> getRequestListeners() {
        return defaultRequestListeners;
    }

    /**
     * Returns the default {@link RequestOptions}, built from the factory and locked on first use.
     */
    public synchronized RequestOptions getDefaultRequestOptions() {
        if (defaultRequestOptions == null) {
            // Built once and locked, so callers cannot change the shared defaults; later calls
            // return the same instance.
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
    public <T> Transcoder<?, T> getTranscoder(@NonNull Class<T> transcodeClass) {
        // Tries an exact class match first.
        Transcoder<?, T> result = (Transcoder<?, T>) transcoderRegistry.get(transcodeClass);
        if (result == null) {
            // With no exact match, every registered supertype is checked. If several match, the
            // last one in map iteration order wins, so the result depends on the map's ordering.
            for (Map.Entry<Class<?>, Transcoder<?, ?>> entry : transcoderRegistry.entrySet()) {
                if (entry.getKey().isAssignableFrom(transcodeClass)) {
                    result = (Transcoder<?, T>) entry.getValue();
                }
            }
        }

        // If still nothing matches, the default is used, so this method never returns null.
        if (result == null) {
            result = (Transcoder<?, T>) DEFAULT_TRANSCODER;
        }

        return result;
    }

    @NonNull
    public Engine getEngine() {
        return engine;
    }

    public Experiments getExperiments() {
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
