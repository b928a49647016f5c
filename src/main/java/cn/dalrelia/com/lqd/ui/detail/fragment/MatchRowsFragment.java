package cn.dalrelia.com.lqd.ui.detail.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.lqd.data.MatchItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rxjava.rxlife.Scope;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Plain base of the data tabs of a match detail (live text, lineup statistics, analysis, odds):
 * one request for the match, shown as lines of text under a placeholder. It stands in for the
 * tabs' own tables and charts, which the first commit lacks.
 * Argument "matchItem": the MatchItemBean of the match.
 */
public abstract class MatchRowsFragment extends BaseFragment implements Scope {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private PlaceholderView placeholder;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    protected MatchItemBean matchItemBean;

    protected static Bundle matchArgs(MatchItemBean matchItemBean) {
        Bundle args = new Bundle();
        args.putSerializable("matchItem", matchItemBean);
        return args;
    }

    /** Starts the request of the tab; its answer goes to showRows, a failure to showPageError. */
    protected abstract void loadRows();

    @Override
    protected int getLayoutId() {
        return R.layout.scoregrp1_match_list_page;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void getIntentData() {
        Bundle args = getArguments();
        if (args != null) {
            matchItemBean = (MatchItemBean) args.getSerializable("matchItem");
        }
    }

    protected int getMatchId() {
        return matchItemBean == null ? 0 : matchItemBean.getMatchId();
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.scoregrp1_placeholder);
        RecyclerView recyclerView = findView(R.id.scoregrp1_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.scoregrp1_text_row) {
            @Override
            protected void convert(BaseViewHolder helper, String item, int position) {
                helper.setText(R.id.scoregrp1_row_text, item);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onRowClick(position));
        placeholder.setPageErrorRetryListener(v -> load());
    }

    @Override
    protected void initData() {
        load();
    }

    private void load() {
        showPageLoading();
        loadRows();
    }

    protected void showRows(List<String> rows) {
        hidePageLoading();
        if (rows == null || rows.isEmpty()) {
            adapter.setNewData(null);
            showPageEmpty(getString(R.string.scoregrp1_no_data));
        } else {
            placeholder.hide();
            adapter.setNewData(rows);
        }
    }

    /** A tapped row (its index in the rows shown); nothing by default. */
    protected void onRowClick(int position) {
    }

    protected void showLoadError(String msg) {
        hidePageLoading();
        showPageError(msg);
    }

    @Override
    public void onScopeStart(Disposable d) {
        if (d != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onScopeEnd() {
        disposables.clear();
    }

    @Override
    public void onDestroyView() {
        onScopeEnd();
        super.onDestroyView();
    }
}
