package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * A running activity of the live module: {"activityType":"1",...}.
 */
public class LiveActivities {

    private String activityType;

    public String getActivityType() {
        return activityType;
    }
}
