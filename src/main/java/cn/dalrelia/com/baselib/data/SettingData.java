package cn.dalrelia.com.baselib.data;

/**
 * One push switch of the match push settings: the event type and whether it is on (1) or off (0).
 */
public class SettingData {
    private int eventType;
    private int isSelect;

    public int getEventType() {
        return eventType;
    }

    public int getIsSelect() {
        return isSelect;
    }
}
