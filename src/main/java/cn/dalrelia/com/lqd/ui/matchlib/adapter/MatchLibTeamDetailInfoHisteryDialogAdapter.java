/*
 * Binds each HistoryHonor to one item_team_history_honor row, showing the honour name with its
 * count and the seasons it was won in.
 */
package cn.dalrelia.com.lqd.ui.matchlib.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.data.HistoryHonor;

import java.util.List;

/**
 * The honours of a team in MatchLibTeamDetailInfoHistoryDialog: "title ×count" over the seasons it
 * was won in.
 */
public class MatchLibTeamDetailInfoHisteryDialogAdapter extends BaseQuickAdapter<HistoryHonor, BaseViewHolder> {

    public MatchLibTeamDetailInfoHisteryDialogAdapter(List<HistoryHonor> data) {
        super(R.layout.item_team_history_honor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryHonor item, int position) {
        // The count follows a space and the × sign, so an honour named Cup won twice reads "Cup
        // ×2". The seasons text is shown as given.
        helper.setText(R.id.team_honor_name, item.getHonorName() + " ×" + item.getCount())
                .setText(R.id.team_honor_seasons, item.getSeasons());
    }
}
