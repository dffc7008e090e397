/*
 * A typed option-to-value store that also serves as a Glide cache Key. Its values feed the
 * disk-cache digest and decide equals and hashCode. Values go in through set or putAll and come
 * out through get, which falls back to the option's default when unset.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {

    /**
     * Glide's CachedHashCodeArrayMap keeps its computed hash code between calls, so hashCode stays
     * cheap when Options is used as a map key.
     */
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    public static <T> void updateDigest(@NonNull Option<T> option, @NonNull Object obj, @NonNull MessageDigest messageDigest) {
        // The cast is unchecked, so the value must be of the option's type; set's signature
        // ensures that for values added through it.
        option.update((T) obj, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Entries are digested in the map's index order, so the key bytes depend on each option's
        // update and on every stored value.
        for (int i = 0; i < this.values.size(); i++) {
            updateDigest(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // An unset option yields getDefaultValue(), which may itself be null.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.getDefaultValue();
    }

    public void putAll(@NonNull Options options) {
        // Entries from the other Options overwrite same-keyed ones here; the other map is only
        // read.
        this.values.putAll((SimpleArrayMap<? extends Option<?>, ? extends Object>) options.values);
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        this.values.put(option, value);
        return this;
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Options)) {
            return false;
        }
        return this.values.equals(((Options) obj).values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }
}
