package cn.dalrelia.com.lqd.ui.i.bean;

import java.util.HashMap;

/**
 * The period scores and stats of the matches of a list push, by match id; empty when the push held none.
 */
public class MatchListPeriodAndStatsResponse {
    public HashMap<Integer, MatchPeriodAndStatsBean> dataList;
    private boolean empty;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
