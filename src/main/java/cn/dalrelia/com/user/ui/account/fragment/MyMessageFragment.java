/*
 * Lists the user's messages on top of BaseRcvFragment, which owns the list, the paging and the
 * click dispatch. The type and userId from the arguments go both to the adapter and to
 * MyMessageVM. The view model pages results through its refreshData and loadMoreData LiveData, and
 * the observers map them onto the list, the empty page and the error page. Taps on two child views
 * of a row open a detail screen through ARouter; the screen is chosen from the message type and
 * the media type.
 */
package cn.dalrelia.com.user.ui.account.fragment;

import android.os.Bundle;
import android.view.View;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.MessageInfo;
import cn.dalrelia.com.user.ui.account.adapter.MyMessageAdapter;
import cn.dalrelia.com.user.ui.presenter.MyMessageVM;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class MyMessageFragment extends BaseRcvFragment {

    private MyMessageVM mPresenter;

    private PlaceholderView placeholder;

    private int type;

    private String userId;

    /**
     * Stores type and userId under the keys that getIntentData reads back.
     */
    public static MyMessageFragment newInstance(int type, String userId) {
        MyMessageFragment messageFragment = new MyMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userId", userId);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        mPresenter.refreshData.observe(this, result -> {
            hidePageLoading();
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                adapter.setNewData(result.getData());
                // Load-more is enabled only when the first page has rows; otherwise the empty page
                // shows "暂无数据".
                boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                getSmartRefreshLayout().setEnableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty("暂无数据");
                }
            } else {
                adapter.setNewData(new ArrayList<>());
                getSmartRefreshLayout().setEnableLoadMore(false);
                // A failure with code Integer.MIN_VALUE is shown as an empty page carrying the
                // error text. Any other failure is shown as an error page.
                if (result.getCode() == Integer.MIN_VALUE) {
                    showPageEmpty(result.getErrorMsg());
                } else {
                    showPageError(result.getErrorMsg());
                }
            }
        });
        mPresenter.loadMoreData.observe(this, result -> {
            hidePageLoading();
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();

            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                if (adapter.getData() == null) {
                    adapter.setNewData(result.getData());
                } else {
                    adapter.getData().addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Appended pages extend the list. Code Integer.MAX_VALUE means there are no
                // further pages.
                if (result.getCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Builds the adapter from type and userId, so getIntentData must have filled them first;
        // otherwise they are 0 and null.
        return new MyMessageAdapter(new ArrayList<>(), type, userId);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Reads the arguments without a null check, so the fragment relies on being created
        // through newInstance.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        userId = bundle.getString("userId");
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        // The view model gets type and userId before the base initData runs, so any load the base
        // starts carries them.
        mPresenter.setDataParam(type, userId);
        super.initData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(MyMessageVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        placeholder = (PlaceholderView) findView(R.id.l4);
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    /**
     * Tapping a row does nothing; only child views react.
     */
    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MessageInfo.MessageBean messageBean = (MessageInfo.MessageBean) adapter.getItem(position);
        if (view.getId() == R.id.wqj || view.getId() == R.id.wql) {
            int mediaType = messageBean.getMediaType();
            // Type 2 opens PlayDetailActivity with the id as topicId. Other types open
            // InformationDetailActivity when mediaType is 1 and AppScoreDialogActivity for any
            // other value; both get NEWS_ID and IS_REVIEW "2".
            if(messageBean.getType()==2){
                ARouter.getInstance().build("/INFORMATION/PlayDetailActivity").withString("topicId", messageBean.getId()).withBoolean("isToFirst", true).navigation(getContext());
            } else {
                if ( 1 == mediaType) {
                    ARouter.getInstance().build("/INFORMATION/InformationDetailActivity").withString("NEWS_ID", messageBean.getId()).withString("IS_REVIEW", "2").navigation(getContext());
                } else {
                    ARouter.getInstance().build("/INFORMATION/AppScoreDialogActivity").withString("NEWS_ID", messageBean.getId()).withString("IS_REVIEW", "2").navigation(getContext());
                }
            }

        }
    }
}
