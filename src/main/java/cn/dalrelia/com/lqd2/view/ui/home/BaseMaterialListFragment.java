/*
 * Drives a refreshable, paged list of MaterialData. A subclass-supplied LoadMoreVM publishes
 * first-page and next-page results as LiveData, and the handlers here feed them into a
 * MaterialAdapter and a SmartRefreshLayout. Item and child clicks go through overridable methods
 * that open detail or search screens. Buy and publish events from LiveEventBus reach the
 * onEventRefresh hook. initVM resolves the "params" argument into a non-null MaterialParams that
 * subclasses read, and bindEvent wires listeners only for a presenter and adapter that already
 * exist when it runs.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd1.ui.personal.view.RadioSearchActivity;
import cn.dalrelia.com.lqd2.model.entity.EventMtlBuyBean;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishSuccessEvent;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 彩经列表基础层
 */
public abstract class BaseMaterialListFragment extends BaseRefreshFragment {

    /**
     * Created by subclasses; both result handlers return early while it is null, so results that
     * arrive before it exists are dropped.
     */
    protected MaterialAdapter adapter;
    /**
     * Keeps the empty default unless params carries a non-empty anchor user id.
     */
    protected String anchorUserId = "";
    /**
     * Non-null once initVM has run, either read from the arguments or freshly constructed.
     */
    protected MaterialParams params;

    @Override
    protected void processClick(View v) {

    }

    /**
     * Opens the detail screen for the given id with the hosting activity.
     */
    protected void toDetail(String hisId) {
        NavigateToDetailUtil.toMaterialDetail(getActivity(), hisId);
    }

    @Override
    protected void bindEvent() {
        // Observers are registered only if the subclass has already created its presenter; results
        // posted later are routed to handleRefresh or handleLoadMore.
        if (getPresenter() != null) {
            getPresenter().refreshData.observe(this, new Observer<LiveDataResult<List<MaterialData>>>() {
                @Override
                public void onChanged(LiveDataResult<List<MaterialData>> copyWritingViewResult) {
                    handleRefresh(copyWritingViewResult);
                }
            });

            getPresenter().loadMoreData.observe(this, new Observer<LiveDataResult<List<MaterialData>>>() {
                @Override
                public void onChanged(LiveDataResult<List<MaterialData>> copyWritingViewResult) {
                    handleLoadMore(copyWritingViewResult);
                }
            });
        }

        // Click listeners are attached only if the adapter was built before this runs.
        if(adapter != null){
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the typed field instead of the raw BaseQuickAdapter argument, so the
                    // handlers receive a MaterialAdapter.
                    onAdapterItemChildClick(BaseMaterialListFragment.this.adapter, view, position);
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onAdapterItemClick(BaseMaterialListFragment.this.adapter, view, position);
                }
            });
        }


        // A buy-success event calls onEventRefresh with the purchased id and type 1; a null event
        // still refreshes, with an empty id.
        LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class).observe(this, new Observer<EventMtlBuyBean>() {
            @Override
            public void onChanged(EventMtlBuyBean eventMtlBuyBean) {
                String materialId = "";
                if(eventMtlBuyBean != null){
                    materialId = eventMtlBuyBean.getProId();
                }
                onEventRefresh(materialId, 1);
            }
        });

        // A publish-success event carries no id, so the hook gets "" and type 0.
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent mtlPublishSuccessEvent) {
                onEventRefresh("", 0);
            }
        });
    }


    @Override
    protected void onRefreshData() {
        if (getPresenter() != null) {
            getPresenter().refresh();
        }
    }

    @Override
    protected void onLoadMoreData() {
        if (getPresenter() != null) {
            getPresenter().loadMore();
        }
    }

    /**
     * Replaces the list with a first page. Both indicators are stopped and the no-more-data flag
     * is reset before the null check, so the spinners stop even when nothing is shown.
     */
    protected void handleRefresh(LiveDataResult<List<MaterialData>> copyWritingViewResult) {
        hidePageLoading();
        getSmartRefreshLayout().finishLoadMore();
        getSmartRefreshLayout().finishRefresh();
        // 清除没有更多数据的状态
        getSmartRefreshLayout().resetNoMoreData();

        if (copyWritingViewResult == null || adapter == null) {
            return;
        }

        List<MaterialData> items;
        if (copyWritingViewResult.isSuccess()) {
            // Reuses the adapter's own list, so the clear and addAll below change the displayed
            // data in place.
            items = adapter.getData();
            if (items != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                items = new ArrayList<>();
            }
            items.addAll(copyWritingViewResult.getData());

            if (!items.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                showPageEmpty(getEmptyMsg());
            }

            // Paging is enabled only when the first page has rows; for example, 0 rows shows the
            // empty page and disables load-more.
            getSmartRefreshLayout().setEnableLoadMore(!items.isEmpty());
        } else {
            // On failure the list is emptied and paging stays off until a later successful
            // refresh.
            adapter.setNewData(new ArrayList<>());

            // 失败状态不能加载更多
            getSmartRefreshLayout().setEnableLoadMore(false);

            int errCode = copyWritingViewResult.getCode();

            // Integer.MIN_VALUE and 80007 both show the empty message; any other failure code
            // shows the error page with R.string.zx.
            if (errCode == Integer.MIN_VALUE) {
                showPageEmpty(getEmptyMsg());

            } else if (errCode == 80007) {
                showPageEmpty(getEmptyMsg());
            } else {
                showPageError(getString(R.string.zx));

            }
        }
    }


    /**
     * Appends the next page. The no-more-data flag is not reset here, so it stays set until the
     * next refresh.
     */
    protected void handleLoadMore(LiveDataResult<List<MaterialData>> copyWritingViewResult) {
        hidePageLoading();
        getSmartRefreshLayout().finishLoadMore();
        getSmartRefreshLayout().finishRefresh();

        if (copyWritingViewResult == null || adapter == null) {
            return;
        }

        if (copyWritingViewResult.isSuccess()) {
            // With no backing list the page becomes the data; otherwise it is appended and the
            // view is redrawn.
            if(adapter.getData() == null){
                adapter.setNewData(copyWritingViewResult.getData());
            }else{
                adapter.getData().addAll(copyWritingViewResult.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            int errCode = copyWritingViewResult.getCode();
            // Only Integer.MAX_VALUE switches the footer to no-more-data; any other failure code
            // leaves the list as it was.
            if (errCode == Integer.MAX_VALUE) {
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Default empty-page text; subclasses override it.
     */
    protected String getEmptyMsg() {
        return getString(R.string.jh);
    }


    /**
     * May return null; every call to it in this class checks for null first.
     */
    public abstract LoadMoreVM<MaterialData> getPresenter();


    /**
     * 事件触发（购买、发布）页面刷新
     */
    protected void onEventRefresh(String materialId, int type){

    }


    @Override
    public void initVM() {
        // Reads the "params" argument; a missing bundle, missing key or other type falls back to
        // new MaterialParams().
        Bundle bundle = getArguments();
        if(bundle != null){
            Serializable serializable = bundle.getSerializable("params");
            if(serializable != null && serializable instanceof MaterialParams){
                params = (MaterialParams) serializable;
            }
        }

        if(params == null){
            params = new MaterialParams();
        }

        if (!StringUtils.isEmpty(params.getAnchorUserId())) {
            anchorUserId = params.getAnchorUserId();
        }
    }

    /**
     * A bad position makes the lookup throw; the exception is printed and the click is ignored.
     * Only the view R.id.l0q reacts, opening RadioSearchActivity with the row's user id as text
     * and the value 3.
     */
    protected void onAdapterItemChildClick(MaterialAdapter mAdapter, View view, int position) {
        MaterialData data = null;
        try {
            data = mAdapter.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            return;
        }
        if (view.getId() == R.id.l0q) {
            RadioSearchActivity.startActivity(getContext(), data.getUserId() + "", 3);
        }
    }

    /**
     * Opens the detail screen for the clicked row's id; mContext is cast to Activity for the
     * navigation call.
     */
    protected void onAdapterItemClick(MaterialAdapter mAdapter, View view, int position) {
        MaterialData data = null;
        try {
            data = mAdapter.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            return;
        }
        NavigateToDetailUtil.toMaterialDetail((Activity) mContext, String.valueOf(data.getId()));
    }

}
