/*
 * Shows a team's honor record: a header with the team logo and counts of first, second and third
 * places, followed by a paged list of entries. initData asks only for the statistics. That
 * observer adds the header, on success or failure, and then requests the first page of ten. Later
 * pages come through load-more, and pull-to-refresh is turned off. While the list scrolls, a cover
 * view above it fades in in step with the scroll offset, using a height measured after layout.
 */
package cn.dalrelia.com.lqd3.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.data.PageResponse;
import cn.dalrelia.com.baselib.widget.OffsetLinearLayoutManager;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.base.BaseRecyclerViewActivity;
import cn.dalrelia.com.lqd3.model.CompetetionTeamHonorStatisticsBean;
import cn.dalrelia.com.lqd3.model.CompetetionTeamInfoBean;
import cn.dalrelia.com.lqd3.ui.adapter.CompetetionTeamHonorAdapter;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

public class EditProfessionActivity extends BaseRecyclerViewActivity {
    private CompetetionTeamHonorAdapter adapter;
    /**
     * Read from the intent as an int, 0 when absent, and passed to both honor requests.
     */
    private int leagueId;
    private int sportId;
    /**
     * Used only for the logo in the list header; null when started through newInstance.
     */
    private String teamLogo;

    private CompetitionTeamVM honorVM;
    private View head_cover;
    private FrameLayout fl_head_titile;
    /**
     * Last vertical scroll offset, recomputed on each scroll event.
     */
    private int offset;
    /**
     * Height of the cover view, which sets how far the list must scroll for the cover to become
     * fully opaque.
     */
    private int headHeight;
    /**
     * Kept in a field so the scroll listener can ask it for the scroll offset.
     */
    private OffsetLinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.g8;
    }

    @Override
    protected void initImmersionBar() {
        // The dark skin uses light status bar text and the light skin dark text; both use a
        // transparent status bar and a white navigation bar.
        if(SkinUpdateManager.getInstance().isDarkSkin()){
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true).init();
        }else{
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true).init();
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Empty because refresh is disabled in initView; the first page is requested from the
     * statistics observer instead.
     */
    @Override
    protected void refreshData() {
    }

    @Override
    protected void loadMoreData() {
        // Next page number comes from the base class, with the same page size of 10 as the first
        // request.
        honorVM.getCompetetionteamInfoHonor(sportId,leagueId,getLoadMorePage(),10);
    }

    @Override
    protected void onPageErrorRetry() {

    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        adapter = new CompetetionTeamHonorAdapter();
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        linearLayoutManager = new OffsetLinearLayoutManager(this);
        return linearLayoutManager;
    }

    @Override
    protected String getCenterTitle() {
        return null;
    }

    @Override
    protected void getIntentData() {
        leagueId = getIntent().getIntExtra("leagueId",0);
        sportId = getIntent().getIntExtra("sportId",0);
        teamLogo = getIntent().getStringExtra("teamLogo");

    }

    @Override
    protected void initView() {
        // Base setup runs first, then the cover views are looked up and paging is set to load-more
        // only.
        super.initView();
        fl_head_titile = (FrameLayout) findView(R.id.k7r);
        head_cover = findView(R.id.k7j);
        enableLoadMore(true);
        enableRefresh(false);
    }

    @Override
    protected void initData() {
        // Only the statistics are requested here; the list request is chained from its observer so
        // the header is in place before the entries.
        honorVM.getCompetetionteamHonorstatistics(sportId,leagueId);
    }

    @Override
    protected void initVM() {
        honorVM = getViewModel(CompetitionTeamVM.class);
    }

    /**
     * Starts the screen with no extras, so both ids default to 0 and teamLogo is null.
     */
    public static void newInstance(Activity activity){
        activity.startActivity(new Intent(activity,EditProfessionActivity.class));
    }

    public static void startActivity(Context context, int leagueId, int sportId,String teamLogo){
        Intent intent = new Intent(context, EditProfessionActivity.class);
        intent.putExtra("leagueId",leagueId);
        intent.putExtra("sportId",sportId);
        intent.putExtra("teamLogo",teamLogo);
        context.startActivity(intent);
    }

    @Override
    protected void setListener() {
        findView(R.id.k72).setOnClickListener(view -> finish());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Until the post in setListener runs, headHeight is 0, so every offset takes the
                // first branch. After that the alpha is offset / headHeight. For example, a
                // height of 200 and an offset of 100 give 0.5. It rises steadily and
                // becomes 1 once offset reaches headHeight.
                offset = linearLayoutManager.computeVerticalScrollOffset(null);
                if (offset >= headHeight){
                    head_cover.setAlpha(1);
                }else if (offset < headHeight && offset > 0){
                    head_cover.setAlpha((float)offset / headHeight);
                }else {
                    head_cover.setAlpha(0);
                }
            }
        });
        // The post runs after the list has been laid out, when the cover's measured height is
        // known.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                headHeight = head_cover.getMeasuredHeight();
            }
        });
    }

    @Override
    protected void bindVM() {
        // Page results and errors go to the base class helpers, which handle the adapter's paging
        // state.
        honorVM.competetionteamInfoHonorDataResult.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>(){
            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> pageData) {
                processPageSuccess(pageData,adapter);
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {
                super.onFailed(errCode, errMsg);
                processPageFailed(errMsg,adapter);
            }
        });

        // Both branches add the header and then request the first page of 10. A failed statistics
        // call still shows the list, with every count shown as 0.
        honorVM.competetionteamMeberHonorstaticsResult.observe(this, new LiveDataObserver<CompetetionTeamHonorStatisticsBean>(){
            @Override
            public void onSuccess(CompetetionTeamHonorStatisticsBean competetionTeamHonorStatisticsBeans) {
                addRcvHeadView(competetionTeamHonorStatisticsBeans);
                honorVM.getCompetetionteamInfoHonor(sportId,leagueId,getRefreshPage(),10);
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {
                super.onFailed(errCode, errMsg);
                addRcvHeadView(null);
                honorVM.getCompetetionteamInfoHonor(sportId,leagueId,getRefreshPage(),10);
            }
        });
    }

    /**
     * Inflates a new header on each call but attaches it only when the adapter has none yet, so at
     * most one header is shown. A null argument shows "0" for all three counts.
     */
    public void addRcvHeadView(CompetetionTeamHonorStatisticsBean dataList) {
        View headView = LayoutInflater.from(this).inflate(R.layout.h8, null);
        ImageView teamLogo_iv = (ImageView)headView.findViewById(R.id.q1);
        ImgLoadUtil.loadTeamLogo(EditProfessionActivity.this,teamLogo,teamLogo_iv);
        TextView se_tv = (TextView) headView.findViewById(R.id.k9m);
        TextView fi_tv = (TextView) headView.findViewById(R.id.k9l);
        TextView th_tv = (TextView) headView.findViewById(R.id.k9c);
        se_tv.setText(dataList == null? "0" : dataList.secondCount);
        fi_tv.setText(dataList == null? "0" : dataList.firstCount);
        th_tv.setText(dataList == null? "0" : dataList.thirdCount);
        if (adapter != null && adapter.getHeaderLayoutCount() == 0) {
            adapter.addHeaderView(headView);
        }

        TextView team_name = (TextView)headView.findViewById(R.id.k9j);
        // The name text comes from a fixed constant, not from the intent.
        team_name.setText(StringChartConstant.E1);
    }
}
