// Stand-in for the messaging SDK's missing class io.agora.common.LruCache (native SDK, not
// obtainable), written from its callers in io.agora.rtm.internal.
package io.agora.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map holding at most maxSize entries; putting one more drops the least recently used entry.
 * Not synchronized: the callers guard it with their own lock. Keys may be null.
 */
public class LruCache<K, V> {
    private final LinkedHashMap<K, V> map;

    public LruCache(final int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    /** Stores value under key and returns the value it replaced, or null. */
    public V put(K key, V value) {
        return map.put(key, value);
    }

    /** Takes the entry for key out and returns its value, or null if there was none. */
    public V remove(K key) {
        return map.remove(key);
    }
}
