/*
 * Holds one past broadcast parsed from the record list. Title, start time and duration have
 * getters, and id has none.
 */
package cn.dalrelia.com.lqd1.ui.personal.view.anchor;

/**
 * One past broadcast of an anchor:
 * {"id":"..","title":"..","startTime":"2021-06-01 20:00","duration":"02:10:00"}.
 */
public class AnchorLiveRecord {

    private String id;
    private String title;
    private String startTime;
    private String duration;

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDuration() {
        return duration;
    }
}
