package cn.dalrelia.com.lqd.ui.i.bean;

import cn.dalrelia.com.baselib.data.match.MatchOdsBean;

import java.util.HashMap;

/**
 * The odds of the matches of a list push, by match id; empty when the push held none.
 */
public class MatchListOdsResponse {
    public HashMap<Integer, MatchOdsBean> dataList;
    private boolean empty;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
