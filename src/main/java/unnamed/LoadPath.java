package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tries each decode path in list order. The first non-null result wins.
 */
public class LoadPath<Data, ResourceType, Transcode> {
    public final Pools.Pool<List<Throwable>> pool;
    public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;

    public LoadPath(
            Class<Data> dataClass,
            Class<ResourceType> resourceClass,
            Class<Transcode> transcodeClass,
            List<DecodePath<Data, ResourceType, Transcode>> decodePaths,
            Pools.Pool<List<Throwable>> pool) {
        this.pool = pool;
        // At least one decode path is required.
        this.decodePaths  = Util.checkNotEmpty(decodePaths);

        failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    public Resource<Transcode> load(com.bumptech.glide.load.data.a<Data> rewinder, @NonNull Options options, int width, int height, DecodePath.Callback<ResourceType> decodeCallback) throws LoadException {
        // The error list is borrowed from the pool and always returned in finally, even when
        // loading throws.
        List<Throwable> throwables = Util.checkNotNull(pool.acquire());

        try {
            return loadWithPaths(rewinder, options, width, height, decodeCallback, throwables);
        } finally {
            pool.release(throwables);
        }
    }

    public final Resource<Transcode> loadWithPaths(com.bumptech.glide.load.data.a<Data> rewinder, @NonNull Options options, int width, int height, DecodePath.Callback<ResourceType> decodeCallback, List<Throwable> throwables) throws LoadException {
        int size = decodePaths.size();
        Resource result = null;

        for (int i = 0; i < size; i++) {
            DecodePath<Data, ResourceType, Transcode> path = decodePaths.get(i);
            try {
                // A path that returns null without throwing adds no cause and the next path is
                // tried.
                result = path.decode(rewinder, width, height, options, decodeCallback);
            } catch (LoadException e) {
                throwables.add(e);
            }
            // Later paths are skipped after the first success.
            if (result != null)
                break;
        }

        if (result == null) {
            // Copied because the pooled list is released after this returns. If three paths each
            // threw, the exception carries three causes.
            throw new LoadException(failureMessage, new ArrayList<>(throwables));
        }

        return result;
    }

    @Override
    public String toString() {
        return "LoadPath{" + "decodePaths=" + Arrays.toString(decodePaths.toArray()) + '}';
    }
}
