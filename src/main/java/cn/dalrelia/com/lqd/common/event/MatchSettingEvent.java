/*
 * Names a setting key and the ball type it belongs to; MatchHelper posts one per sport, carrying
 * the same key it has just written with SpUtil.
 */
package cn.dalrelia.com.lqd.common.event;

public class MatchSettingEvent {
    public String keyType;
    public int ballType;//1--足球; 2篮球,3棒球,5网球

    public MatchSettingEvent(String keyType,int ballType) {
        this.keyType = keyType;
        this.ballType = ballType;
    }

    public int getBallType() {
        return ballType;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setBallType(int ballType) {
        this.ballType = ballType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }
}
