package cn.dalrelia.com.base.event;

/**
 * Posted on LiveEventBus ("KEY_TimeToRefreshScoreData", "KEY_REFRESH_RATE_30S") when the shown scores and
 * lists are due for a refresh.
 */
public class TimeToRefreshScoreDataEvent {

    public TimeToRefreshScoreDataEvent() {
    }
}
