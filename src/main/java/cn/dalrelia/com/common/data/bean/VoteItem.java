package cn.dalrelia.com.common.data.bean;

import java.io.Serializable;

/**
 * One option of a post's vote: {"id":"1","title":"..","count":12,"isVoted":false}.
 */
public class VoteItem implements Serializable {

    private String id;
    private String title;
    private int count;
    private boolean isVoted;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** Whether the signed-in user chose this option. */
    public boolean isVoted() {
        return isVoted;
    }

    public void setVoted(boolean voted) {
        isVoted = voted;
    }
}
