package cn.dalrelia.com.baselib.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Values with a default in place of null.
 */
public class DefaultV {

    /** list itself, or a new empty list when it is null. */
    public static <T> List<T> listV(List<T> list) {
        return list != null ? list : new ArrayList<>();
    }

    /**
     * s itself, or "" when it is null.
     */
    public static String orEmpty(String s) {
        return s != null ? s : "";
    }
}
