package cn.dalrelia.com.utils;

/**
 * A task run by PollingTimeHelper every getRateValue() ticks.
 */
public interface PollingCall {

    /** Called on the main thread with the tick count since the helper started. */
    void callBack(long tick);

    /** Every how many ticks callBack runs (at least 1). */
    int getRateValue();
}
