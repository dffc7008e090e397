package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * An extension of {@link androidx.collection.ArrayMap} that caches the result of {@link
 * #hashCode()} and invalidates the cache when the contents of the map changes.
 */
public final class HashCachingArrayMap<K, V> extends ArrayMap<K, V> {
  public int hashCache;

  @Override
  public void clear() {
    hashCache = 0;
    super.clear();
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed. A map whose real hash is 0, such as an empty one, is recomputed on
    // every call but stays correct.
    if (hashCache == 0) {
      hashCache = super.hashCode();
    }
    return hashCache;
  }

  @Override
  public V put(K key, V value) {
    // The cache is cleared before every mutation, so a later hashCode reflects the new contents.
    hashCache = 0;
    return super.put(key, value);
  }

  @Override
  public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
    hashCache = 0;
    super.putAll(array);
  }

  @Override
  public V removeAt(int index) {
    hashCache = 0;
    return super.removeAt(index);
  }

  @Override
  public V setValueAt(int index, V value) {
    hashCache = 0;
    return super.setValueAt(index, value);
  }
}
