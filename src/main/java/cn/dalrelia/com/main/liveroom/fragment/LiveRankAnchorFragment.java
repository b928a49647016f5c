/*
 * Shows a ranking board of anchors in a list with a page placeholder for loading and errors.
 * initData shows the loading page and calls load, which asks FansBaseRankVM for SEATS anchors.
 * bindEvent turns the answer in rankList into rows or into an error page whose retry runs initData
 * again. load is protected so a subclass can fill rankList from another source with the same
 * board.
 */
package cn.dalrelia.com.main.liveroom.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import cn.dalrelia.com.baselib.data.live.data.anchor.data.AnchorRankBean;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.vm.FansBaseRankVM;

/**
 * 人气主播榜: the ten most popular anchors (FansBaseRankVM), empty places filled with "虚位以待".
 */
public class LiveRankAnchorFragment extends BaseFragment {

    /** The places on the board. */
    private static final int SEATS = 10;

    private PlaceholderView placeholder;
    /**
     * Protected so LiveRankFansFragment can push its own answer into the same rankList.
     */
    protected FansBaseRankVM mPresenter;
    private final BaseQuickAdapter<AnchorRankBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<AnchorRankBean, BaseViewHolder>(R.layout.live_rank_row, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, AnchorRankBean item, int position) {
                    // Rows are numbered from 1 by their position; a score of "-100" shows an empty
                    // score cell.
                    helper.setText(R.id.live_rank_row_index, String.valueOf(position + 1))
                            .setText(R.id.live_rank_row_name, item.getNickName())
                            .setText(R.id.live_rank_row_score, "-100".equals(item.getScore()) ? "" : item.getScore());
                    ImgLoadUtil.loadAvatar(mContext, item.getHeadImageUrl(), helper.getView(R.id.live_rank_row_head));
                }
            };

    public static LiveRankAnchorFragment newInstance() {
        return new LiveRankAnchorFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_rank_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(FansBaseRankVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l4);
        RecyclerView list = findView(R.id.live_rank_list);
        list.setAdapter(adapter);
        // Retry repeats the full start: loading page, then load.
        placeholder.setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void bindEvent() {
        mPresenter.rankList.observe(this, result -> {
            // The loading page is hidden on either outcome before the rows or the error page are
            // shown.
            hidePageLoading();
            if (result.isSuccess()) {
                // A success replaces all rows with the new list.
                adapter.setNewData(result.getData());
            } else {
                showPageError(result.getMessage());
            }
        });
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initData() {
        showPageLoading();
        load();
    }

    /** Asks for the board; the answer comes to mPresenter.rankList. */
    protected void load() {
        // SEATS asks for the board's ten places.
        mPresenter.getAnchorRank(SEATS);
    }

    @Override
    protected void processClick(View v) {
    }
}
