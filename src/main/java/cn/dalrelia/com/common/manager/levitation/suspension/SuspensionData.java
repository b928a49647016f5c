package cn.dalrelia.com.common.manager.levitation.suspension;

/**
 * An entry parked in the floating bubble: the id, cover and title of what was parked, its type
 * (4 = information article) and when it was parked.
 */
public class SuspensionData {

    private String id;
    private String cover;
    private String title;
    private int type;
    private long time;

    public SuspensionData(String id, String cover, String title, int type, long time) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.type = type;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }
}
