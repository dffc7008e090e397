/*
 * Holds a read-only map from class to component object, built by copying a Builder's entries.
 * hasComponent tests only whether a key is present.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    public ComponentRegistry(Builder builder) {
        Map<Class<?>, Object> entries = Builder.getEntries(builder);
        // Copying before wrapping means later changes to the Builder's map do not show up in a
        // registry already built.
        Map<Class<?>, Object> mutableEntries = new HashMap<Class<?>, Object>(entries);
        // Ensure the internal map isn't modified
        this.components = Collections.unmodifiableMap(mutableEntries);
    }

    public final Map<Class<?>, Object> components;

    /**
     * Looks up by exact Class key, so a subclass of a stored key gives false.
     */
    public boolean hasComponent(Class<Object> type) {
        return components.containsKey(type);
    }

    public static final class Builder {
        public final Map<Class<?>, Object> entries = new HashMap();

        public static Map getEntries(Builder builder) {
            return builder.entries;
        }

        public ComponentRegistry build() {
            return new ComponentRegistry(this);
        }
    }
}
