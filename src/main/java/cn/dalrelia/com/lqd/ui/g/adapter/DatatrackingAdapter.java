/*
 * Lists each DataTrackingBean by name with a switch. Flipping a switch writes the new state into
 * that bean and saves the adapter's whole list through DataTrackingProvider.
 */
package cn.dalrelia.com.lqd.ui.g.adapter;

import android.widget.CompoundButton;

import cn.dalrelia.com.baselib.api.data.DataTrackingBean;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.ui.i.ui.football.DataTrackingProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The kinds of football data tracking, each with a switch that shows or hides its rows; a change
 * is saved at once.
 */
public class DatatrackingAdapter extends BaseQuickAdapter<DataTrackingBean, BaseViewHolder> {

    public DatatrackingAdapter(List<DataTrackingBean> data) {
        super(R.layout.scoregrp4_item_data_tracking_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataTrackingBean item, int position) {
        helper.setText(R.id.scoregrp4_tracking_type, item.getTypeName());
        CompoundButton select = helper.getView(R.id.scoregrp4_tracking_select);
        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // fire the old listener and save a change the user never made.
        select.setOnCheckedChangeListener(null);
        select.setChecked(item.isSelect());
        select.setOnCheckedChangeListener((button, checked) -> {
            item.setSelect(checked);
            // getData() saves the state of every item, not just the one that changed.
            DataTrackingProvider.INSTANCE.saveData(getData());
        });
    }
}
