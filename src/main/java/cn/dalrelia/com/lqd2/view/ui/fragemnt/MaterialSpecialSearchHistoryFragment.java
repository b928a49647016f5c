/*
 * Keeps the search history as a JSON list of strings in SpUtil under KEY_HISTORY, parsed anew on
 * every read and write. The fragment both posts and observes the search event. Tapping a saved
 * name posts it, and every posted search, from here or elsewhere, is trimmed and moved to the
 * front of the list, which is then saved and shown again.
 */
package cn.dalrelia.com.lqd2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.MaterialSpecialSearch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The hall of fame's search while nothing is searched: the names searched before (kept in the
 * settings, newest first, at most {@link #MAX_HISTORY}). A tap on one searches it again (posts it on
 * "KEY_MATERIAL_SPECIAL_SEARCH_EVENT").
 */
public class MaterialSpecialSearchHistoryFragment extends BaseFragment {

    private static final String KEY_HISTORY = "material_special_search_history";
    private static final int MAX_HISTORY = 10;

    private View layoutHistory;
    private HistoryAdapter historyAdapter;

    public static MaterialSpecialSearchHistoryFragment newInstance() {
        return new MaterialSpecialSearchHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.materialgrp2_search_history;
    }

    @Override
    protected void initView() {
        layoutHistory = findView(R.id.materialgrp2_layout_history);
        RecyclerView rvHistory = findView(R.id.materialgrp2_rv_history);
        // Names are laid out three to a row.
        rvHistory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        historyAdapter = new HistoryAdapter();
        rvHistory.setAdapter(historyAdapter);
    }

    @Override
    protected void bindEvent() {
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter holds Strings, so the cast holds; an empty name posts nothing.
            String name = (String) adapter.getItem(position);
            if (!TextUtils.isEmpty(name)) {
                LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                        .post(new MaterialSpecialSearch(name));
            }
        });
        // Every search, typed or tapped, goes into the history.
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observe(this, search -> {
            // Only non-empty nicknames are recorded.
            if (search != null && !TextUtils.isEmpty(search.getNickname())) {
                addHistory(search.getNickname().trim());
            }
        });
    }

    @Override
    protected void initData() {
        showHistory();
    }

    private void showHistory() {
        List<String> history = loadHistory();
        // The whole history block is hidden while the list is empty.
        layoutHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        historyAdapter.setNewData(history);
    }

    private void addHistory(String name) {
        List<String> history = loadHistory();
        // Removing an equal name first keeps each name only once. For example, a history of [b, a]
        // and a search for a gives [a, b].
        history.remove(name);
        history.add(0, name);
        // Drops the oldest entries from the end; with ten saved, an eleventh new name pushes out
        // the last one.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        SpUtil.putString(KEY_HISTORY, new Gson().toJson(history));
        // The event can arrive while no view exists; the list is then only saved, and it is shown
        // the next time showHistory runs.
        if (getView() != null) {
            showHistory();
        }
    }

    private List<String> loadHistory() {
        String json = SpUtil.getString(KEY_HISTORY);
        // A missing string or a JSON null gives an empty ArrayList, so callers can always add to
        // and remove from the result.
        List<String> list = TextUtils.isEmpty(json) ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        HistoryAdapter() {
            super(R.layout.scoregrp2_item_search_keyword);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int position) {
            helper.setText(R.id.scoregrp2_tv_search_keyword, item);
        }
    }
}
