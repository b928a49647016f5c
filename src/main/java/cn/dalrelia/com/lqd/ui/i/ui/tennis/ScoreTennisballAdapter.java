package cn.dalrelia.com.lqd.ui.i.ui.tennis;

import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Rows of a 网球 score list (see BaseScoreAdapter).
 */
public class ScoreTennisballAdapter extends BaseScoreAdapter {

    public ScoreTennisballAdapter(int index, List<MultiItemEntity> data) {
        super(index, data);
    }
}
