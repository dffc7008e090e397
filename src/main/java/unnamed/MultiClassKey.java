package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.util.Util;

/**
 * Mutable key so one instance can be reused via set() for lookups; a key must not be changed while
 * it is stored in a hashed collection.
 */
public class MultiClassKey {

    public Class<?> first;
    public Class<?> second;
    @Nullable
    public Class<?> third;

    public MultiClassKey() { }

    /**
     * @param first The first class to use in the key.
     * @param second The second class to use in the key.
     * @param third The third class to use in the key or {@code null}.
     */
    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        set(first, second, third);
    }

    /**
     * Sets the classes represented by this key.
     *
     * @param first The first class to use in the key.
     * @param second The second class to use in the key.
     * @param third The third class to use in the key or {@code null}.
     */
    public void set(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public String toString() {
        // The third class is left out of the text, so two keys that print alike may still differ.
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never equal a MultiClassKey.
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        // first and second must be non-null here; a key built by the no-arg constructor and never
        // set throws on compare.
        if (!first.equals(that.first)) {
            return false;
        }
        if (!second.equals(that.second)) {
            return false;
        }
        if (!Util.bothNullOrEqual(third, that.third)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: a null third contributes 0, matching the null-tolerant comparison above.
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }
}
