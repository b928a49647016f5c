/*
 * Shows one user's messages of one type, both taken from the launch intent, in a pull-to-refresh
 * list. initView reads the extras and picks the adapter by type, bindEvent wires refresh and
 * retry, and initData shows loading and calls refresh. Each refresh fetches raw JSON for the type
 * and uid, replaces datas with the parsed messages and notifies the adapter, or shows an empty or
 * error placeholder.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.JsonUtils;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.MesTypeListBeen;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.ui.account.adapter.DianZaiAdapter;
import cn.dalrelia.com.user.ui.account.adapter.SystemMesListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class C2CChatActivity extends BaseRefreshActivity {
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private CommonTitleBar commonTitleBar;
    private List<MesTypeListBeen> datas = new ArrayList<>();
    /**
     * Chosen in initView by messageType; stays null for any type outside the switch cases.
     */
    BaseQuickAdapter baseQueciAdapter;
    private UserHttpApi userHttpApi = new UserHttpApi();
    private int messageType;
    private long uid;

    /**
     * Packs the three extras that initView reads back; the type decides which adapter the list
     * gets, for example 1 or 2.
     */
    public static void startActivity(Context context, String title, int type, long uid) {
        Intent intent = new Intent(context, C2CChatActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        intent.putExtra("uid",uid);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        // Enabled here but disabled again below, so load more ends off and only pull-to-refresh
        // runs.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);

        // Null when messageType matched no case, for example type 4, so the guard skips setting
        // the listener.
        if(baseQueciAdapter!=null){
            baseQueciAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
        placeholder.setEmptyImage(R.drawable.lct);
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns initData, which shows loading before refreshing.
                initData();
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
        refresh();
    }

    @Override
    protected void initView() {
        placeholder = (PlaceholderView) findViewById(R.id.l4);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.l7);
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        CommonTitleBar commonTitleBar = findViewById(R.id.l5);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        commonTitleBar.getCenterTextView().setText(title);
        // Missing extras default to type 1 and uid -1, and these values are sent unchanged with
        // each request.
        messageType = intent.getIntExtra("type",1);
        uid = intent.getLongExtra("uid",-1);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener(){
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2){
                    finish();
                }
            }
        });


        recyclerView = (RecyclerView) findViewById(R.id.jh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Types 1, 3, 5 and 9 to 12 use SystemMesListAdapter, types 2 and 6 use DianZaiAdapter;
        // both are built over the same datas list.
        switch (messageType){
            case 1:
            case 3:
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:
                baseQueciAdapter = new SystemMesListAdapter(datas);
                break;
            case 2:
            case 6:
                baseQueciAdapter = new DianZaiAdapter(C2CChatActivity.this,datas);
                break;
        }
        recyclerView.setAdapter(baseQueciAdapter);
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
    }

    @Override
    protected void processClick(View v) {

    }


    boolean isNoticeRead = true;
    protected void refresh(){
        // Sends the messageType and uid read in initView.
        userHttpApi.getMessages(messageType,uid, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String response) {
                if(isFinishing()) return;
                placeholder.hideLoading();
                smartRefreshLayout.finishRefresh();
                // Cleared before parsing so a refresh replaces rather than appends. A body of two
                // characters or fewer, such as [], counts as empty and shows the empty
                // placeholder; a parse exception is only printed, leaving the list empty without
                // that placeholder.
                datas.clear();
                //解析
                if (!TextUtils.isEmpty(response) && response.length()>2) {
                    //解析数据
                    try {
                        datas.addAll((Collection) JsonUtils.fromJson(response,new TypeToken<List<MesTypeListBeen>>() {}.getType()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    placeholder.showEmpty(AppUtils.getString(R.string.rx));
                }
                baseQueciAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errCode, String errStr) {
                if(isFinishing()) return;
                placeholder.hideLoading();
                smartRefreshLayout.finishRefresh();
                // The error text shows in the placeholder, whose retry listener from bindEvent
                // calls initData.
                placeholder.showError(errStr);
            }
        });
    }
}
