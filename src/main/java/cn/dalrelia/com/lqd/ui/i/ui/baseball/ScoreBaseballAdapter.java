package cn.dalrelia.com.lqd.ui.i.ui.baseball;

import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Rows of a 棒球 score list (see BaseScoreAdapter).
 */
public class ScoreBaseballAdapter extends BaseScoreAdapter {

    public ScoreBaseballAdapter(int index, List<MultiItemEntity> data) {
        super(index, data);
    }
}
