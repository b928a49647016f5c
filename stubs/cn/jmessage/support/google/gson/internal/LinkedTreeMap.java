// Stand-in for cn.jmessage.support.google.gson (Gson repackaged inside the JMessage chat SDK, not
// served by any registry): its LinkedTreeMap, backed by com.google.gson's.
package cn.jmessage.support.google.gson.internal;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A map of comparable keys that iterates in insertion order.
 */
public final class LinkedTreeMap<K, V> extends AbstractMap<K, V> {

    private final Map<K, V> map = new com.google.gson.internal.LinkedTreeMap<>();

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public V remove(Object key) {
        return map.remove(key);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
