/*
 * A single shared, read-only Map that is empty on every call. Lookups return null or false, size
 * is zero, and the views are the shared empty set and list. Each mutator throws
 * UnsupportedOperationException. The standard Map methods delegate to Kotlin-style getters:
 * getSize, getKeys, getValues, getEntries and getValue.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class EmptyMap implements Map, Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();

    public Set<Map.Entry> getEntries() {
        return EmptySet.INSTANCE;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        // Void cannot be instantiated, so instanceof Void fails for every argument and the result
        // here is false.
        if (obj instanceof Void) {
            return containsValue((Void) obj);
        }
        return false;
    }

    public Set<Object> getKeys() {
        return EmptySet.INSTANCE;
    }

    @Override // java.util.Map
    public final Set<Map.Entry> entrySet() {
        return getEntries();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any empty Map, such as an empty HashMap, in line with the Map rule that maps
        // with the same entries are equal.
        return (obj instanceof Map) && ((Map) obj).isEmpty();
    }

    public Collection getValues() {
        return EmptyList.INSTANCE;
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        return getValue(obj);
    }

    @Override // java.util.Map
    public final Set<Object> keySet() {
        return getKeys();
    }

    @Override // java.util.Map
    public final int size() {
        return getSize();
    }

    @Override // java.util.Map
    public final Collection values() {
        return getValues();
    }

    public boolean containsValue(Void value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return false;
    }

    /**
     * Returns null for every key, including null, since there is no entry to find.
     */
    public Void getValue(Object key) {
        return null;
    }

    @Override // java.util.Map
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        return false;
    }

    public int getSize() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Zero follows the Map rule that hashCode is the sum of the entry hashes, and this map has
        // no entries.
        return 0;
    }

    @Override // java.util.Map
    public boolean isEmpty() {
        return true;
    }

    @Override // java.util.Map
    public Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        // Matches the text AbstractMap produces for an empty map.
        return "{}";
    }
}
