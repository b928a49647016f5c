package cn.dalrelia.com.lqd.ui.detail.adapter;

import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.data.MatchIndex;
import cn.dalrelia.com.lqd.ui.g.adapter.IndexDetailStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The odds changes of one company, each row laid out by the strategy of the sport and play.
 */
public class IndexDetailAdapter extends BaseQuickAdapter<MatchIndex, BaseViewHolder> {

    private IndexDetailStrategy strategy;

    public IndexDetailAdapter(IndexDetailStrategy strategy) {
        super(R.layout.index_detail_row);
        this.strategy = strategy;
    }

    public void setStrategy(IndexDetailStrategy strategy) {
        this.strategy = strategy;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchIndex item, int position) {
        strategy.convert(helper, item);
    }
}
