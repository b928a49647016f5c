package cn.dalrelia.com.lqd.ui.i.ui.basketball;

import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Rows of a 篮球 score list (see BaseScoreAdapter).
 */
public class ScoreBasketballAdapter extends BaseScoreAdapter {

    public ScoreBasketballAdapter(int index, List<MultiItemEntity> data) {
        super(index, data);
    }
}
