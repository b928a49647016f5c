/*
 * Shows the signed-in user's message categories in a swipeable list and keeps the list in step
 * with the server. initView finds the views and reads the user id, bindEvent wires the adapter,
 * refresh and retry, and initData shows loading and runs the first refreshMessageList. Each
 * refresh parses the raw JSON and hands the list to requestDataSuc, which refills datas in place.
 * A swipe offers delete behind a confirm dialog that calls requestDelete. A KEY_USER_MESSAGE_READ
 * event marks a category read through requestMesRead, which refreshes the list on success.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.dialog.CommonDialog;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.swiperecyclerview.SwipeMenu;
import cn.dalrelia.com.common.widget.swiperecyclerview.SwipeMenuCreator;
import cn.dalrelia.com.common.widget.swiperecyclerview.SwipeMenuItem;
import cn.dalrelia.com.common.widget.swiperecyclerview.SwipeRecyclerView;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.UserMessageListBeen;
import cn.dalrelia.com.user.data.UserMessagerBean;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.ui.account.adapter.UserMessageNewAdapter;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.entity.Response;
import rxhttp.wrapper.utils.GsonUtil;

public class AuxiliaryVerifyPhoneActivity extends BaseRefreshActivity {
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private SwipeRecyclerView recyclerView;
    private CommonTitleBar commonTitleBar;
    /**
     * One API client per screen; every request here passes a LifecycleCallback bound to this
     * activity.
     */
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Set once in initView from the logged-in user and sent with each list request.
     */
    private long userId;
    /**
     * Backing rows for the adapter; requestDataSuc clears and refills this same list object, and
     * the delete menu indexes it by swipe position.
     */
    private List<UserMessageListBeen> datas = new ArrayList<>();
    private UserMessageNewAdapter userMessageAdapter;
    /**
     * Holds the latest delete confirmation; each menu click replaces it with a new dialog, and
     * both buttons check it for null before dismissing.
     */
    private CommonDialog commonDialog;
    private int current = 0;

    @Override
    protected void bindEvent() {
        // Dereferences recyclerView, smartRefreshLayout and placeholder, so initView must already
        // have assigned them or this throws NullPointerException.
        userMessageAdapter = new UserMessageNewAdapter(AuxiliaryVerifyPhoneActivity.this,datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(userMessageAdapter);

        // Load more is switched off, so only pull-to-refresh drives reloads and the load-more
        // listener below does not fire while this stays false.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshMessageList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        placeholder.setEmptyImage(R.drawable.lc9);
        // Retry shows loading again and reloads the list from the server.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeholder.showLoading();
                refreshMessageList();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ken;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        placeholder.showLoading();
        refreshMessageList();
        // Observes with this activity as lifecycle owner. The payload must be an Integer category
        // id; a null payload fails unboxing and another type fails the cast, and the catch only
        // prints it, so no read request is sent.
        LiveEventBus.get("KEY_USER_MESSAGE_READ").observe(this, object -> {
            try {
                requestMesRead((Integer) object);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void initView() {
        // Read before any request because refreshMessageList sends it; getUserInfo() is
        // dereferenced directly, so a logged-in user is required here.
        userId = LoginManager.getUserInfo().getUid();
        placeholder = (PlaceholderView) findViewById(R.id.l4);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.l7);
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        recyclerView = (SwipeRecyclerView) findViewById(R.id.jh);
        commonTitleBar = findViewById(R.id.l5);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 is the only title bar action handled; it closes the screen.
                if(action == 2) {
                    finish();
                }
            }
        });
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {

            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Every row gets one right-side delete item, sized from the dp_76 and dp_100
                // dimensions with white text on the red color.
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setWidth((int) getResources().getDimension(R.dimen.dp_76));
                deleteItem.setHeight((int) getResources().getDimension(R.dimen.dp_100));
                deleteItem.setBackgroundColor(getResources().getColor(R.color.color_ff5d5d));
                deleteItem.setTextColor(getResources().getColor(R.color.white));
                deleteItem.setText(AppUtils.getString(R.string.rf));
                // 添加菜单到右侧。
                rightMenu.addMenuItem(deleteItem); // 右侧菜单。
            }
        });
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            // A fresh confirm dialog with an empty title is built per menu click; the position
            // captured here picks the row when sure() runs.
            commonDialog = new CommonDialog(AuxiliaryVerifyPhoneActivity.this,"", AppUtils.getString(R.string.rv));

            commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    if(commonDialog != null) commonDialog.dismiss();
                }

                @Override
                public void sure() {
                    if(commonDialog != null) {
                        commonDialog.dismiss();
                        // The dialog is dismissed first, then the id is taken from datas at the
                        // position captured when the menu was clicked.
                        requestDelete(datas.get(position).getId(), position);
                    }
                }
            });
            commonDialog.show();
            // The sure text is set after show(), on the dialog already displayed.
            commonDialog.setSureText(AppUtils.getString(R.string.uz));
        });
        recyclerView.setSwipeItemMenuEnabled(true);
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Requests category page 1 and ends the load-more animation on both outcomes; it runs only
     * from the load-more listener, which bindEvent leaves disabled.
     */
    protected void loadMore(){
        current = 1;
        userHttpApi.getMessageCategories(1, new LifecycleCallback<UserMessagerBean>(this) {
            @Override
            public void onSuccess(UserMessagerBean messagerBean) {
                // A callback arriving while the activity is finishing returns before touching any
                // view.
                if(isFinishing()) return;
                placeholder.hideLoading();
                smartRefreshLayout.finishLoadMore();
                if(messagerBean.getRecords() != null)
                    datas.addAll(datas);
                userMessageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errCode, String errStr) {
                if(isFinishing()) return;
                placeholder.hideLoading();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void refreshMessageList(){
        // Failure shows the error text in the placeholder, whose retry reloads; success parses the
        // raw string here instead of through a typed callback.
        userHttpApi.getMessageCategoryText(userId, new LifecycleCallback<String>(this) {

            @Override
            public void onFailed(int errCode, String errStr) {
                placeholder.hideLoading();
                smartRefreshLayout.finishRefresh();
                placeholder.showError(errStr);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    Response<List<UserMessageListBeen>> responseStr = null;
                    // A null or empty body skips parsing, so requestDataSuc gets null and shows
                    // the empty state.
                    if (!TextUtils.isEmpty(response)){
                        responseStr = GsonUtil.fromJson(response, ParameterizedTypeImpl.get(Response.class, List.class, UserMessageListBeen.class));
                    }
                    requestDataSuc(responseStr == null ? null : responseStr.getData());
                }catch (Exception e){
                    String error = AppUtils.getString(R.string.vr);
                    smartRefreshLayout.finishRefresh();
                    placeholder.showEmpty(error);
                }
            }

        });
    }

    /**
     * Replaces the whole list rather than appending: a null or empty result clears datas and shows
     * the empty placeholder, so a response with data [] leaves zero rows.
     */
    public void requestDataSuc(List<UserMessageListBeen> data){
        if(isFinishing()) return;
        placeholder.hideLoading();
        smartRefreshLayout.finishRefresh();
        datas.clear();
        if(data != null && data.size() > 0)
            datas.addAll(data);
        else
            placeholder.showEmpty(AppUtils.getString(R.string.rx));
        userMessageAdapter.notifyDataSetChanged();
    }

    public void requestDelete(int id, int position){
        // The loading dialog shown here is hidden on both the failure and the success path.
        showDialogLoading();
        userHttpApi.deleteMessageCategory(id, new LifecycleCallback<String>(this) {

            @Override
            public void onFailed(int errCode, String errStr) {
                ToastUtils.show(AppUtils.getString(R.string.pz));
                hideDialogLoading();
            }

            @Override
            public void onSuccess(String response) {
                Response r = GsonUtil.fromJson(response, Response.class);
                // Only a parsed response whose code equals 200 removes the row. A null parse or any
                // other value shows the failure toast and keeps the row.
                if(r != null && r.getCode() == 200){
                    // Removes the row through the adapter at the swiped position without reloading
                    // from the server.
                    userMessageAdapter.remove(position);
                    ToastUtils.show(AppUtils.getString(R.string.po));
                }
                else{
                    ToastUtils.show(AppUtils.getString(R.string.pz));
                }
                hideDialogLoading();
            }
        });
    }

    public void requestMesRead(int id){
        // Failures are ignored: nothing is retried and the list is not refreshed.
        userHttpApi.readMessageCategory(id, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int errCode, String errStr) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // A null parse result makes the getCode() call throw, and the catch absorbs it.
                    if (((Response) GsonUtil.fromJson(response, ParameterizedTypeImpl.get(Response.class, String.class))).getCode() == 200){
                        // A successful read reloads the whole list, so read state shown comes from
                        // the server.
                        refreshMessageList();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
