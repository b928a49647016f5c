package cn.dalrelia.com.baselib.utils;

import java.util.List;

/**
 * Null-safe list helpers.
 */
public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** The item at index, or null when the list is null or the index is out of range. */
    public static <T> T getItem(List<? extends T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /** Same as {@link #getItem}. */
    public static <T> T getOrNull(List<T> list, int index) {
        return getItem(list, index);
    }

    /** Same as {@link #getItem}. */
    public static <T> T get(List<T> list, int index) {
        return getItem(list, index);
    }
}
