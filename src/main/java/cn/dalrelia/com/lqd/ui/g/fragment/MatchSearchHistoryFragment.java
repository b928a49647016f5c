/*
 * Shows the search history and hot keywords of the league search screen and turns a tap on either
 * into a search event. The history lives in the settings as a JSON list under KEY_HISTORY:
 * loadHistory, addHistory and saveHistory read, update and write it, and showHistory redraws the
 * grid from it. The fragment also listens to the same search event it posts, so typed and tapped
 * searches both pass through addHistory. Hot keywords come from MatchSearchVM's hotKeyData,
 * requested once in initData.
 */
package cn.dalrelia.com.lqd.ui.g.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.data.HotSearch;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.ui.g.presenter.MatchSearchVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The league search page while nothing is typed: the keywords searched before (kept in the
 * settings, newest first, at most {@link #MAX_HISTORY}) and the hot keywords from the server. A tap
 * on a keyword searches it (posts it on "KEY_MATCH_SEARCH_EVENT").
 */
public class MatchSearchHistoryFragment extends BaseFragment {

    private static final String KEY_HISTORY = "match_lib_search_history";
    private static final int MAX_HISTORY = 10;

    private View layoutHistory;
    private KeywordAdapter historyAdapter;
    private KeywordAdapter hotAdapter;
    private View layoutHot;
    private MatchSearchVM mPresenter;

    public static MatchSearchHistoryFragment newInstance() {
        return new MatchSearchHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scoregrp2_fragment_match_search_history;
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(MatchSearchVM.class);
    }

    @Override
    protected void initView() {
        layoutHistory = findView(R.id.scoregrp2_layout_search_history);
        layoutHot = findView(R.id.scoregrp2_layout_search_hot);

        RecyclerView rvHistory = findView(R.id.scoregrp2_rv_search_history);
        rvHistory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        historyAdapter = new KeywordAdapter();
        rvHistory.setAdapter(historyAdapter);

        RecyclerView rvHot = findView(R.id.scoregrp2_rv_search_hot);
        rvHot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        hotAdapter = new KeywordAdapter();
        rvHot.setAdapter(hotAdapter);
    }

    @Override
    protected void bindEvent() {
        // One listener serves both grids, since each adapter's items are plain keyword strings; a
        // blank item posts nothing.
        BaseQuickAdapter.OnItemClickListener search = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String key = (String) adapter.getItem(position);
                if (!TextUtils.isEmpty(key)) {
                    LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(key));
                }
            }
        };
        historyAdapter.setOnItemClickListener(search);
        hotAdapter.setOnItemClickListener(search);

        findView(R.id.scoregrp2_iv_search_history_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing writes an empty JSON list rather than removing the key; showHistory
                // then hides the history section because the list is empty.
                saveHistory(new ArrayList<String>());
                showHistory();
            }
        });

        // Every search, typed or tapped, goes into the history.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch hotSearch) {
                // The name is trimmed before storing, so " abc " and "abc" count as the same
                // history entry.
                if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
                    addHistory(hotSearch.getName().trim());
                }
            }
        });

        mPresenter.hotKeyData.observe(this, new Observer<LiveDataResult<List<String>>>() {
            @Override
            public void onChanged(LiveDataResult<List<String>> result) {
                // A failed answer is treated like an empty one: the hot section is hidden and no
                // error is shown.
                List<String> keys = result.isSuccess() ? result.getData() : null;
                if (keys == null || keys.isEmpty()) {
                    layoutHot.setVisibility(View.GONE);
                } else {
                    layoutHot.setVisibility(View.VISIBLE);
                    hotAdapter.setNewData(keys);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The history is read from the settings at once, while the hot keywords arrive later
        // through hotKeyData.
        showHistory();
        mPresenter.getHotSearchKey();
    }

    private void showHistory() {
        List<String> history = loadHistory();
        layoutHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        historyAdapter.setNewData(history);
    }

    private void addHistory(String key) {
        List<String> history = loadHistory();
        // Removing the key first moves a repeated search to the front instead of storing it twice.
        // Example: [a, b, c] plus b gives [b, a, c]. An eleventh new key drops the last item, the
        // oldest.
        history.remove(key);
        history.add(0, key);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        saveHistory(history);
        // A search may arrive after the view is gone; the history is still saved but not drawn,
        // since showHistory touches views.
        if (getView() != null) {
            showHistory();
        }
    }

    private List<String> loadHistory() {
        String json = SpUtil.getString(KEY_HISTORY);
        // When nothing has been saved yet, this returns an empty, modifiable list that addHistory
        // can change in place.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // Gson returns null for JSON such as "null", so this also falls back to an empty list.
        return list == null ? new ArrayList<String>() : list;
    }

    private void saveHistory(List<String> history) {
        SpUtil.putString(KEY_HISTORY, new Gson().toJson(history));
    }

    private static class KeywordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        KeywordAdapter() {
            super(R.layout.scoregrp2_item_search_keyword);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int position) {
            helper.setText(R.id.scoregrp2_tv_search_keyword, item);
        }
    }
}
