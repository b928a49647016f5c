package cn.dalrelia.com.user.data;

/**
 * One message of a message category (C2CChatActivity): its category type (1 system, 2 likes, 3
 * activity, 5 notices, 6 follows, 9 to 12 others), title, text, and differText, the day it belongs
 * to, under which rows of the same day are grouped.
 */
public class MesTypeListBeen {

    private int type;
    private String title;
    private String content;
    private String differText;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDifferText() {
        return differText;
    }
}
