/*
 * Maps string keys to lists of registrations, each pairing a data class and a result class with a
 * Glide ResourceTranscoder. Lookups walk the keys list in order, then each key's registrations in
 * insertion order, so that order decides the order of the results. reorderKeys lets a caller move
 * chosen keys to the front. Every public method is synchronized on the registry instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class TypeRegistry {
    public final Map<String, List<Registration<?, ?>>> handlers = new HashMap();
    /**
     * Key order used by lookups; getOrCreateEntries adds each key at most once.
     */
    public final List<String> keys = new ArrayList();

    public static class Registration<T, R> {
        public final Class<T> dataClass;
        public final ResourceTranscoder<T, R> handler;
        public final Class<R> resultClass;

        public Registration(@NonNull Class<T> dataClass, @NonNull Class<R> resultClass, ResourceTranscoder<T, R> resourceTranscoder) {
            this.dataClass = dataClass;
            this.resultClass = resultClass;
            this.handler = resourceTranscoder;
        }

        public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resultClass) {
            // Matches when the queried data class is the registered one or a subtype, and the
            // registered result is the queried one or a subtype. Example: registered (InputStream,
            // BitmapDrawable) matches query (FileInputStream, Drawable).
            return this.dataClass.isAssignableFrom(dataClass) && resultClass.isAssignableFrom(this.resultClass);
        }
    }

    public synchronized <T, R> void register(@NonNull String key, @NonNull ResourceTranscoder<T, R> handler, @NonNull Class<T> dataClass, @NonNull Class<R> resultClass) {
        // Registering the same transcoder and classes twice adds a second entry, and getHandlers
        // then returns it twice.
        getOrCreateEntries(key).add(new Registration<>(dataClass, resultClass, handler));
    }

    @NonNull
    public synchronized <T, R> List<ResourceTranscoder<T, R>> getHandlers(@NonNull Class<T> dataClass, @NonNull Class<R> resultClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // Keys missing from the handlers map are skipped by the null check below.
        for (String key : this.keys) {
            List<Registration<?, ?>> list = this.handlers.get(key);
            if (list != null) {
                for (Registration<?, ?> registration : list) {
                    if (registration.matches(dataClass, resultClass)) {
                        arrayList.add(registration.handler);
                    }
                }
            }
        }
        return arrayList;
    }

    @NonNull
    public final synchronized List<Registration<?, ?>> getOrCreateEntries(@NonNull String model) {
        List<Registration<?, ?>> entries;
        // contains is a linear scan, and new keys go to the end of the order.
        if (!this.keys.contains(model)) {
            this.keys.add(model);
        }
        entries = this.handlers.get(model);
        if (entries == null) {
            entries = new ArrayList<>();
            this.handlers.put(model, entries);
        }
        return entries;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> getResultTypes(@NonNull Class<T> model, @NonNull Class<R> resultClass) {
        ArrayList arrayList = new ArrayList();
        for (String s : this.keys) {
            List<Registration<?, ?>> list = this.handlers.get(s);
            if (list != null) {
                for (Registration<?, ?> registration : list) {
                    // Each matching result class is collected once, with duplicates found by
                    // equals on Class.
                    if (registration.matches(model, resultClass) && !arrayList.contains(registration.resultClass)) {
                        arrayList.add(registration.resultClass);
                    }
                }
            }
        }
        return arrayList;
    }

    public synchronized void reorderKeys(@NonNull List<String> entryKeys) {
        // Snapshot of the old order, used to append the keys the caller did not list.
        List<String> keys = new ArrayList<>(this.keys);
        this.keys.clear();
        // Listed keys come first in the caller's order, even ones with no registrations, and a key
        // listed twice appears twice.
        for (String key : entryKeys) {
            this.keys.add(key);
        }
        // Example: keys [a, b, c] reordered with [c, x] become [c, x, a, b].
        for (String key : keys) {
            if (!entryKeys.contains(key)) {
                this.keys.add(key);
            }
        }
    }
}
