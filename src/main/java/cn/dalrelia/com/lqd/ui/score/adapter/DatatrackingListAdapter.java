/*
 * Binds each football data-tracking entry to one scoretab_item_data_tracking row, showing only its
 * type description.
 */
package cn.dalrelia.com.lqd.ui.score.adapter;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.data.TeamDataTracking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The full list of football data-tracking rows, one description per row.
 */
public class DatatrackingListAdapter extends BaseQuickAdapter<TeamDataTracking.TeamDataTrackingV3, BaseViewHolder> {

    public DatatrackingListAdapter(List<TeamDataTracking.TeamDataTrackingV3> data) {
        super(R.layout.scoretab_item_data_tracking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDataTracking.TeamDataTrackingV3 item, int position) {
        // Only the type description is bound; the row layout and its ids come from the baselib
        // resources imported as R.
        helper.setText(R.id.tv_data_tracking_des, item.getTypeDes());
    }
}
