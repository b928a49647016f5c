/*
 * Shows match-library search results for a term delivered through the sticky
 * KEY_MATCH_SEARCH_EVENT bus event, which starts a search in MatchSearchVM. The searchData
 * observer either fills the adapter or shows an empty page, and it updates the count label in
 * every case. Tapping a result opens its library detail page from the result's sport, tournament
 * and season ids. initData loads nothing, so all results arrive through the event.
 */
package cn.dalrelia.com.lqd.ui.g.fragment;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.base.utils.TextTinter;
import cn.dalrelia.com.base.utils.launcher.ActivityLauncher;
import cn.dalrelia.com.base.utils.launcher.entity.MatchLibDetailParams;
import cn.dalrelia.com.baselib.api.data.HotSearch;
import cn.dalrelia.com.baselib.api.data.MatchSearch;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.ui.g.adapter.MatchSearchResultAdapter;
import cn.dalrelia.com.lqd.ui.g.presenter.MatchSearchVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class MatchSearchFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private MatchSearchResultAdapter adapter;
    private MatchSearchVM mPresenter;
    private TextView tvCount;
    private PlaceholderView placeholder;

    /**
     * The number is tinted with color_67B6FF and followed by 条; for example, 5 gives a colored "5"
     * then "条".
     */
    private SpannableStringBuilder createMsg(int count) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(TextTinter.tint(count + "", AppUtils.getColor(R.color.color_67B6FF)))
                .append("条");
        return builder;
    }

    public static MatchSearchFragment newInstance() {
        MatchSearchFragment searchFragment = new MatchSearchFragment();
        return searchFragment;
    }

    @Override
    protected void bindEvent() {
        // Retry switches the placeholder to its loading state.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPageLoading();
            }
        });
        //搜索回调
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observeSticky(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch hotSearchData) {
                // Sticky observation also delivers an event posted before this fragment
                // subscribed; events with a null or empty name are ignored.
                if (hotSearchData != null && !TextUtils.isEmpty(hotSearchData.getName())) {
                    showPageLoading();
                    mPresenter.search(hotSearchData.getName());
                }
            }
        });

        //搜索结果
        mPresenter.searchData.observe(this, new Observer<LiveDataResult<List<MatchSearch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchSearch>> listLiveDataResult) {
                // Loading is hidden before branching, so the page then shows either the results or
                // an empty state.
                hidePageLoading();
                if (listLiveDataResult.isSuccess()) {
                    if (listLiveDataResult.getData() != null && !listLiveDataResult.getData().isEmpty()) {
                        adapter.setNewData(listLiveDataResult.getData());
                        // The count is read from the adapter after the new data is set.
                        tvCount.setText(createMsg(adapter.getItemCount()));
                    } else {
                        placeholder.setEmptyImage(R.drawable.kd4);
                        showPageEmpty("换个关键词试试");
                        tvCount.setText(createMsg(0));
                    }
                } else {
                    // A failed search is shown as an empty page with its own image and the
                    // result's message, and the count drops to 0.
                    placeholder.setEmptyImage(R.drawable.lca);
                    showPageEmpty(listLiveDataResult.getMessage());
                    tvCount.setText(createMsg(0));
                }
            }
        });
        //跳转详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                MatchSearch matchSearch = (MatchSearch) adapter.getItem(i);
                // Results without a sport id do nothing when tapped; parseInt is given 1 as its
                // default for the sport id.
                if (matchSearch == null || TextUtils.isEmpty(matchSearch.getSportId())) {
                    return;
                }
                int sportId = StringParser.parseInt(matchSearch.getSportId(), 1);
                ActivityLauncher.launchMatchLibDetail(getActivity(), new MatchLibDetailParams(sportId, matchSearch.getTournamentId(), matchSearch.getSeasonId()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kms;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchSearchVM.class);
    }

    @Override
    protected void initView() {
        placeholder = (PlaceholderView) findView(R.id.l4);
        // Bottom padding of dp_72 shifts the placeholder's content upward.
        placeholder.setPadding(0, 0,0, (int) getResources().getDimension(R.dimen.dp_72));
        tvCount = (TextView) findView(R.id.pt);
        recyclerView = (RecyclerView) findView(R.id.jh);
        // bindEvent attaches the item click listener to this adapter, so it has to exist by then.
        adapter = new MatchSearchResultAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View view) {

    }
}
