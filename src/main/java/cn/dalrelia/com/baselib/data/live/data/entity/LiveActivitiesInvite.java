package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * A reward of an invitation activity: {"id":".."} (the id the reward is received by).
 */
public class LiveActivitiesInvite {

    private String id;

    public String getId() {
        return id;
    }
}
