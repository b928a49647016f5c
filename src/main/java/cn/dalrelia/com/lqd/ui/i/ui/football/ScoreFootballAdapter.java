/*
 * Football score list rows, made from the list's tab index and rows by the shared score adapter.
 */
package cn.dalrelia.com.lqd.ui.i.ui.football;

import android.content.Context;

import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Rows of a football score list (see BaseScoreAdapter).
 */
public class ScoreFootballAdapter extends BaseScoreAdapter {

    public ScoreFootballAdapter(int index, List<MultiItemEntity> data, Context context) {
        // Passes on the tab index as the fragments set it.
        super(index, data);
    }
}
