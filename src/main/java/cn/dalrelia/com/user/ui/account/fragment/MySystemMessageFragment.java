/*
 * Loads the system message list page by page straight from UserHttpApi, without a view model.
 * refreshData and loadMoreData both go through load. load hands BaseRcvFragment's pageCallback the
 * adapter, the empty-page text, and a setter that moves page to the number requested.
 */
package cn.dalrelia.com.user.ui.account.fragment;

import android.view.View;

import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.MySystemMessageInfo;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.ui.account.activity.VideoChannelDetailActivity;
import cn.dalrelia.com.user.ui.account.adapter.MySystemMessageAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 系统 tab of the messages (NewUserActivityActivity): the system messages to the user
 * (UserHttpApi.getSystemMessageList), paged; a row opens the message (VideoChannelDetailActivity).
 */
public class MySystemMessageFragment extends BaseRcvFragment {

    private final UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Assigned in getAdapter, so it is null until the base class has asked for the adapter; load
     * depends on that order.
     */
    private MySystemMessageAdapter systemAdapter;
    /**
     * Last page number recorded. Load-more asks for page + 1 and leaves the field itself to the
     * pageCallback setter.
     */
    private int page = 1;

    @Override
    protected BaseQuickAdapter getAdapter() {
        systemAdapter = new MySystemMessageAdapter(new ArrayList<>());
        return systemAdapter;
    }

    @Override
    protected void refreshData() {
        page = 1;
        load(1);
    }

    @Override
    protected void loadMoreData() {
        load(page + 1);
    }

    private void load(int next) {
        userHttpApi.getSystemMessageList(next, LoadMoreVM.PAGE_SIZE,
                pageCallback(next, LoadMoreVM.PAGE_SIZE, systemAdapter, getString(R.string.userrest_no_message), () -> page = next));
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The whole row object is passed on; the cast assumes every adapter item is a
        // MySystemMessageInfo.
        VideoChannelDetailActivity.startActivity(getActivity(), (MySystemMessageInfo) adapter.getItem(position));
    }
}
