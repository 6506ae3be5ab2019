/*
 * A HashMap subclass whose put override just forwards to HashMap, so behaviour is unchanged.
 */
package app.collect;

import java.util.HashMap;

public class CustomHashMap<K, V> extends HashMap<K, V> {
    private static final long serialVersionUID = -6377960213315892547L;

    @Override
    public V put(K key, V value) {
        return super.put(key, value);
    }
}
