package cn.dalrelia.com.lqd.ui.i.bean;

import cn.dalrelia.com.baselib.data.match.MatchEventBean;

import java.util.HashMap;

/**
 * The events of the matches of a list push, by match id; empty when the push held none.
 */
public class MatchEventListResponse {
    public HashMap<Integer, MatchEventBean> dataList;
    private boolean empty;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
