package cn.dalrelia.com.baselib.utils;

/**
 * Small helpers of the score screens.
 */
public class Utils {

    /** Receives one value, e.g. the day picked in a date dialog. */
    public interface Callback<T> {
        void onCall(T value);
    }
}
