/*
 * Lists one sport's matches from MatchInfoVM in a pull-to-refresh list with paging off. initVM
 * hands getMatchType() to the view model, so a subclass switches sport by overriding that one
 * method; initData, refresh and retry all call load with the current time, and the bindEvent
 * observer turns each result into rows, an empty page or an error page. Row taps open the match
 * page, and taps on the anchors label go to the view model's pick of anchor.
 */
package cn.dalrelia.com.main.home.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.data.live.data.anchor.entity.AnchorInfo2;
import cn.dalrelia.com.baselib.data.live.data.anchor.entity.MatchInfo;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.utils.TimeUtil;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.anchor.vm.MatchInfoVM;

/**
 * The matches on air of one sport (football here; subclasses give another match type), of the last
 * two days up to now: league, time, teams and score, and how many anchors stream it. A tap on a
 * match opens it; a tap on its anchors opens the most popular one's room.
 */
public class FootballListFragment extends BaseLiveFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MatchInfoVM mPresenter;
    private final BaseQuickAdapter<MatchInfo, BaseViewHolder> adapter =
            new BaseQuickAdapter<MatchInfo, BaseViewHolder>(R.layout.live_match_item, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, MatchInfo item, int position) {
                    List<AnchorInfo2> anchors = item.getAnchors();
                    // A null anchor list counts as zero anchors.
                    int count = anchors == null ? 0 : anchors.size();
                    // The anchors label shows only when count > 0, and addOnClickListener routes
                    // its taps to the child listener in bindEvent instead of the row listener.
                    helper.setText(R.id.live_match_league, item.getLeagueName())
                            .setText(R.id.live_match_time, TimeUtil.formatTime(item.getMatchTime(), "MM-dd HH:mm"))
                            .setText(R.id.live_match_host, item.getHostTeamName())
                            .setText(R.id.live_match_score, item.getHostTeamScore() + "-" + item.getGuestTeamScore())
                            .setText(R.id.live_match_guest, item.getGuestTeamName())
                            .setText(R.id.live_match_anchors, count + "位主播在播")
                            .setGone(R.id.live_match_anchors, count > 0)
                            .addOnClickListener(R.id.live_match_anchors);
                }
            };

    public static FootballListFragment newInstance() {
        return new FootballListFragment();
    }

    /** The match type requested: 1 football. */
    public int getMatchType() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_match_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(MatchInfoVM.class);
        // The type is given once here rather than per load, so an override of getMatchType()
        // reaches every request mPresenter makes.
        mPresenter.setMatchType(getMatchType());
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout = findView(R.id.live_match_refresh);
        recyclerView = findView(R.id.live_match_list);
        initRefreshView();
        // With paging off, each load replaces the whole list.
        enableLoadMore(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        mPresenter.matchData.observe(this, result -> {
            // Loading and the refresh indicator are ended on every emission, a null one included,
            // so neither is left running.
            hidePageLoading();
            refreshLayout.finishRefresh();
            if (result == null) {
                return;
            }
            // Success replaces the rows. A failure with rows on screen keeps them, unless the code
            // is Integer.MIN_VALUE, which clears them and shows the empty page with the message;
            // other failures with no rows show the error page. E.g. a failed refresh with 5 rows
            // shown and code 500 leaves the 5 rows and shows no page.
            if (result.isSuccess()) {
                adapter.setNewData(result.getData());
            } else if (adapter.getData().isEmpty() || result.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                if (result.getCode() == Integer.MIN_VALUE) {
                    showPageEmpty(result.getMessage());
                } else {
                    showPageError(result.getMessage());
                }
            }
        });
        // Opens the match with the same type used to load the list.
        adapter.setOnItemClickListener((a, view, position) ->
                startHotMatchActivity(adapter.getData().get(position).getMatchId(), getMatchType()));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            List<AnchorInfo2> anchors = adapter.getData().get(position).getAnchors();
            if (anchors == null || anchors.isEmpty()) {
                return;
            }
            // The anchors are copied into a new ArrayList for getHotAnchorId; an empty id opens
            // nothing.
            String anchorId = mPresenter.getHotAnchorId(new ArrayList<>(anchors));
            if (!TextUtils.isEmpty(anchorId)) {
                LiveLauncher.startLive(getActivity(), new LiveParams(anchorId));
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.load(System.currentTimeMillis(), false, false);
    }

    @Override
    protected void onRefreshData() {
        mPresenter.load(System.currentTimeMillis(), false, false);
    }

    @Override
    public void retryLoad() {
        // Retry repeats the first load, so the page loading state is shown again.
        initData();
    }

    @Override
    protected void processClick(View view) {
    }
}
