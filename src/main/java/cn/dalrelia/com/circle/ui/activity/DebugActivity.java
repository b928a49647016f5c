/*
 * Lets the user pick one circle from a list loaded by CircleSelectVM and returns that choice to
 * the caller. initView finds the views and attaches the adapter. bindEvent wires the title bar,
 * item taps and the circleList LiveData observer, so it uses the adapter and the ViewModel created
 * in initView and initVM. initData, pull-to-refresh and the error-page retry all call
 * getCircleSelectList, and every result comes back through that one observer. A tapped item is
 * returned as RESULT_OK with circleId, circleName and circleLogo extras.
 */
package cn.dalrelia.com.circle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.circle.model.entity.CircleHotItemBean;
import cn.dalrelia.com.circle.model.presenter.CircleSelectVM;
import cn.dalrelia.com.circle.ui.adapter.CircleSelectAdapter;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.config.index.IndexCommunityConfig;
import cn.dalrelia.com.lqd1.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DebugActivity extends BaseRefreshActivity {
    /**
     * Uses startActivityForResult so the caller receives the selected circle in its
     * onActivityResult under requestCode.
     */
    public static void goCircleSelectActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DebugActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 圈子选择viewmodel
     */
    private CircleSelectVM circleSelectVM;

    /**
     * 顶部标题栏
     */
    private CommonTitleBar commonTitleBar;
    /**
     * 占位图
     */
    private PlaceholderView placeholder;
    /**
     * 刷新控件
     */
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Starts empty and is handed to the adapter in initView; each successful load replaces the
     * adapter's data through setNewData.
     */
    private List<CircleHotItemBean> circleSelectList = new ArrayList<>();

    /**
     * 圈子选择适配器
     */
    private CircleSelectAdapter circleSelectAdapter;

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.TitleListener() {
            @Override
            public void clickCallback(View view, int type, String pos) {
                // Only callback type 2 closes the screen without a result; every other type is
                // ignored.
                if (type == 2) {
                    finish();
                }
            }
        });
        circleSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list set in onSuccess
                // after any filtering.
                CircleHotItemBean item = circleSelectAdapter.getData().get(position);
                Intent intent = new Intent();
                // These three extra keys are what the caller must read from the result intent.
                intent.putExtra("circleId", item.id);
                intent.putExtra("circleName", item.circleName);
                intent.putExtra("circleLogo", item.icon);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        circleSelectVM.circleList.observe(this, new LiveDataObserver<List<CircleHotItemBean>>() {
            @Override
            public void onFailed(int code, String msg) {
                // The refresh indicator is stopped on both failure and success, so a
                // pull-to-refresh never keeps spinning.
                smartRefreshLayout.finishRefresh();
                showPageError(msg);
            }

            @Override
            public void onSuccess(List<CircleHotItemBean> circleHotItems) {
                smartRefreshLayout.finishRefresh();
                // A null or empty response shows the empty page instead of updating the list, and
                // the loading page is hidden only on this non-empty path.
                if (circleHotItems != null && !circleHotItems.isEmpty()) {
                    hidePageLoading();
                    // When the config does not show all circles, each entry whose name contains
                    // the filter keyword is removed in place from the received list; null entries
                    // and entries with empty names are kept.
                    if (!IndexCommunityConfig.isShowAllCircles()) {
                        try {
                            // Removal goes through Iterator.remove so the list can change while it
                            // is walked; any exception is logged and the list is still displayed
                            // as far as it was filtered.
                            Iterator<CircleHotItemBean> it = circleHotItems.iterator();
                            while (it.hasNext()) {
                                CircleHotItemBean circleHotItemBean = it.next();
                                if (circleHotItemBean != null && !TextUtils.isEmpty(circleHotItemBean.circleName) && circleHotItemBean.circleName.contains(StringChartConstant.getFilterKeyword())) {
                                    it.remove();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    circleSelectAdapter.setNewData(circleHotItems);
                } else {
                    showPageEmpty(getString(R.string.jh));
                }
            }
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ii;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        // The loading page stays up until onSuccess gets data; a failure replaces it with the
        // error page instead.
        showPageLoading();
        circleSelectVM.getCircleSelectList();

    }

    @Override
    protected void initVM() {
        super.initVM();
        // Created here because bindEvent observes circleSelectVM.circleList and initData calls it.
        circleSelectVM = getViewModel(CircleSelectVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        placeholder = findViewById(R.id.l4);
        smartRefreshLayout = findViewById(R.id.l7);
        RecyclerView recyclerView_hot = findViewById(R.id.ldc);
        initRefreshView();
        // Pull-to-refresh is on and load-more is off, since the list comes from a single call with
        // no paging.
        enableRefresh(true);
        enableLoadMore(false);
        initReLoadEvent();

        placeholder.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        circleSelectAdapter = new CircleSelectAdapter(circleSelectList);
        recyclerView_hot.setAdapter(circleSelectAdapter);

    }

    private void initReLoadEvent() {
        // Retry on the error page shows the loading page again and repeats the same request as
        // initData.
        placeholder.setPageErrorRetryListener((v -> {
            showPageLoading();
            circleSelectVM.getCircleSelectList();
        }));
    }

    @Override
    protected void onRefreshData() {
        // Unlike initData and retry, a pull-to-refresh does not show the loading page; the
        // observer stops the refresh indicator.
        circleSelectVM.getCircleSelectList();
    }

    @Override
    protected void processClick(View v) {

    }

}
