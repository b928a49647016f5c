package cn.dalrelia.com.lqd1.ui.community.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;

/**
 * A screen built around one refreshable list. Its layout has the SmartRefreshLayout
 * R.id.rv_base_refresh_layout holding the RecyclerView R.id.rv_base_recycler_view, and the
 * PlaceholderView R.id.rv_base_placeholder.
 * <p>
 * initView finds them and puts {@link #getAdapter()} on the list (subclasses call super.initView()
 * first, then {@link #initRefreshView()}); a pull calls {@link #loadData()}.
 */
public abstract class RVBaseActivity extends BaseRefreshActivity {

    protected SmartRefreshLayout smartRefreshLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholder;

    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.rv_base_refresh_layout);
        recyclerView = findViewById(R.id.rv_base_recycler_view);
        placeholder = findViewById(R.id.rv_base_placeholder);
        BaseQuickAdapter adapter = getAdapter();
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void onRefreshData() {
        loadData();
    }

    /** Ends the running pull-to-refresh (whether the load succeeded or failed). */
    public void stopRefresh(boolean success) {
        stopRefresh();
    }

    /** The list's adapter; called once, in initView (after initVM). */
    protected abstract BaseQuickAdapter getAdapter();

    /** Loads the page again (pull-to-refresh). */
    protected abstract void loadData();
}
