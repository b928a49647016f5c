package cn.dalrelia.com.lqd.ui.match.filter.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.api.bean.ScoreLeagueTabBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Grid of the league choices of a score page, one selected.
 */
public class MatcherFilterAdapter extends BaseQuickAdapter<ScoreLeagueTabBean, BaseViewHolder> {

    private int selectIndex;

    public MatcherFilterAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /** The name of the selected choice; "" when there is none. */
    public String getSelectTitle() {
        ScoreLeagueTabBean bean = selectIndex >= 0 && selectIndex < getData().size() ? getData().get(selectIndex) : null;
        return bean == null || bean.getName() == null ? "" : bean.getName();
    }

    /**
     * The row shows the name in its R.id.tv_matcher_filter_name text, or, when the row itself is a
     * text view, in the row.
     */
    @Override
    protected void convert(BaseViewHolder helper, ScoreLeagueTabBean item, int position) {
        View name = helper.getView(R.id.tv_matcher_filter_name);
        if (name == null) {
            name = helper.itemView;
        }
        if (name instanceof TextView) {
            ((TextView) name).setText(item.getName());
        }
        helper.itemView.setSelected(position == selectIndex);
    }
}
