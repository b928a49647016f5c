package cn.dalrelia.com.lqd.ui.i.bean;

import cn.dalrelia.com.baselib.entity.MatchExtendsEntity;

import java.util.HashMap;

/**
 * The extras of the matches of a list push, by match id; empty when the push held none.
 */
public class MatchListExtendsResponse {
    public HashMap<Integer, MatchExtendsEntity> dataList;
    private boolean empty;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
