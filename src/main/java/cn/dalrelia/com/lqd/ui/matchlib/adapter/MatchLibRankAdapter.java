package cn.dalrelia.com.lqd.ui.matchlib.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.baselib.api.data.MatchLibRankDataModel;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd.R;

/**
 * A ranking list: the column header (item type 2), then one row per team (type 3): rank, logo,
 * name and its three values, the third in its own colour. rankType 1 is a world ranking, whose
 * values are the points, the previous points and the change of rank.
 */
public class MatchLibRankAdapter extends BaseMultiItemQuickAdapter<MatchLibRankDataModel, BaseViewHolder> {

    private final int rankType;

    public MatchLibRankAdapter(List<MatchLibRankDataModel> data, int rankType) {
        super(data);
        this.rankType = rankType;
        addItemType(2, R.layout.live_rank_item);
        addItemType(3, R.layout.live_rank_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibRankDataModel item, int position) {
        if (item.getItemType() == 2) {
            helper.setText(R.id.rank_item_index, "排名")
                    .setText(R.id.rank_item_name, rankType == 1 ? "球队" : "")
                    .setText(R.id.rank_item_value1, "积分")
                    .setText(R.id.rank_item_value2, "上期积分")
                    .setText(R.id.rank_item_value3, "升降")
                    .setGone(R.id.rank_item_logo, false);
            return;
        }
        helper.setText(R.id.rank_item_index, String.valueOf(item.getIndex()))
                .setText(R.id.rank_item_name, item.getName())
                .setText(R.id.rank_item_value1, item.getValue1())
                .setText(R.id.rank_item_value2, item.getValue2())
                .setText(R.id.rank_item_value3, item.getValue3())
                .setGone(R.id.rank_item_logo, true);
        if (item.getValue3Color() != 0) {
            helper.setTextColor(R.id.rank_item_value3, ContextCompat.getColor(mContext, item.getValue3Color()));
        }
        ImgLoadUtil.loadTeamLogo(mContext, item.getLogo(), helper.getView(R.id.rank_item_logo));
    }
}
