/*
 * Shows the detail screen for one tournament. It reads the league id, sport id, starting follow
 * flag and cached followed list from the intent, and builds tab pages whose set depends on the
 * sport. It then asks MatchDataVM for the detail and fills the header when the result arrives.
 * Tapping the add button edits the followed list in a background task and hands the whole list to
 * MatchLibVM.saveFollow. On a successful save the flag flips, the button is redrawn, the list is
 * cached through HotScheduleManager and the tournament id is posted on the
 * "SCORE_HOT_SCHEDULE_CHANGE" bus.
 */
package cn.dalrelia.com.lqd3.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.api.HotScheduleManager;
import cn.dalrelia.com.baselib.api.MatchLibVM;
import cn.dalrelia.com.baselib.data.MatchDataItem;
import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.baselib.entity.MatchLib;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.viewpager.NoScrollViewPager;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.base.BaseESportsActivity;
import cn.dalrelia.com.lqd3.ui.adapter.CommonVpStateAdapter;
import cn.dalrelia.com.lqd3.ui.fragment.CompetitionTeamFragment;
import cn.dalrelia.com.lqd3.ui.fragment.DataRankingFragment;
import cn.dalrelia.com.lqd3.ui.fragment.MatchIntegralFragment;
import cn.dalrelia.com.lqd3.ui.fragment.TournamentMatchListFragment;
import cn.dalrelia.com.lqd3.vm.MatchDataVM;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.rxjava.RxJavaUtils;
import cn.dalrelia.com.rxjava.task.RxAsyncTask;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事详情 容器
 */
@Route(path = "/E_MATCH/ROUTER_GAME_DETAIL")
public class EditNewBirthDayActivity extends BaseESportsActivity {
    private MatchDataVM detailVM;//VM
    private MatchLibVM matchLibVM;//收藏vm
    private NoScrollViewPager viewPager;//viewpager
    private SlidingTabLayout tabLayout;
    private ImageView ivLogo;//logo
    private TextView tvName;//赛事名称
    private TextView tvTime;//赛事时间
    private TextView tvReward;//奖励
    private TextView tvLocation;//地点
    private ImageView iv_top_bg;
    private LinearLayout ll_add;
    private ImageView iv_add;
    private TextView tv_add;
    /**
     * Read from the intent, with 0 if the extra is absent. It is passed as a string to the first
     * two pages and as a long to the rest and to the detail request.
     */
    private long leagueId;//比赛ID
    private int sportId;//项目ID
    /**
     * Only the starting follow state from the intent. Once the detail arrives it is copied into
     * dataItem.isFollow, and from then on only that copy changes.
     */
    private boolean isFollow;
    /**
     * Null until the detail request succeeds; doAttention returns early while it is null.
     */
    private MatchDataItem dataItem;

    //根据关注缓存数据
    private MatchLib matchLib;
    /**
     * Followed list from the intent, possibly null. doAttention replaces null with an empty list,
     * edits it in place and saves it whole.
     */
    private List<MatchLib> matchLibs;

    @Override
    public int getLayoutId() {
        return R.layout.gy;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initVM() {
        detailVM = getViewModel(MatchDataVM.class);
        matchLibVM = getViewModel(MatchLibVM.class);
    }

    @Override
    protected void bindVM() {
        //赛事详情
        detailVM.getGameDataDetailResult.observe(this, new LiveDataObserver<MatchDataItem>(){

            @Override
            public void onSuccess(@Nullable MatchDataItem matchDataItem) {
                if (null != matchDataItem) {
                    dataItem = matchDataItem;
                    // Whatever follow value the response carries is replaced by the intent flag as
                    // 1 or 0, before matchLib is derived from the item.
                    dataItem.isFollow = isFollow ? 1 : 0;
                    // matchLib is the entry that doAttention appends when the user follows, so it
                    // must be built from the same item shown on screen.
                    matchLib = MatchLib.getMatchLib(dataItem);
                    setViewData();
                }
            }

            @Override
            public void onFailed(int errCode, @Nullable String errMsg) {
                super.onFailed(errCode, errMsg);
                ToastUtils.show(errMsg);
            }
        });


        // Receives the outcome of saveFollow started by doAttention; the loading dialog shown
        // there is hidden here in both cases.
        matchLibVM.saveLibData.observe(this, result -> {
            hideDialogLoading();
            if(result.isSuccess()){
                // Math.abs(1 - x) swaps 0 and 1: a flag of 0 becomes 1 and 1 becomes 0. It changes
                // only after a successful save, so the button matches the saved list.
                dataItem.isFollow = Math.abs(1 - dataItem.isFollow);
                ToastUtils.show(dataItem.isFollow == 1 ? "关注成功" : "取消关注成功");
                setCollectionStatus();
                HotScheduleManager.saveSelectCache(matchLibs);
                // The tournament id string is parsed to a long so listeners receive the same key
                // used to match list entries in doAttention.
                LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long.class).post(StringParser.parseLong(dataItem.id));
            }else{
                showToastMsgLong("操作失败");
            }
        });
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        leagueId = intent.getLongExtra("leagueId", 0);
        sportId = intent.getIntExtra("sportId", 0);
        isFollow = intent.getBooleanExtra("isFollow",false);
        // Null when the extra is absent; it is not replaced here.
        matchLibs = intent.getParcelableArrayListExtra("matchLibs");
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.k7u);
        tabLayout = findViewById(R.id.k7l);
        ivLogo = findViewById(R.id.k74);
        tvName = findViewById(R.id.k7y);
        tvTime = findViewById(R.id.k7b);
        tvReward = findViewById(R.id.k7t);
        tvLocation = findViewById(R.id.k79);
        iv_top_bg = findViewById(R.id.k76);
        ll_add = findViewById(R.id.k78);
        iv_add = findViewById(R.id.kp2);
        tv_add = findViewById(R.id.zj);
        initViewPager();
    }

    /**
     * Pages are ordered status, matches, then teams and ranking. For KOG the team page is left
     * out, giving 3 titles and 3 fragments instead of 4 and 4; titles and fragments must stay the
     * same length for the tab layout.
     */
    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MatchIntegralFragment.newInstance(sportId, String.valueOf(leagueId),false));
        fragmentList.add(TournamentMatchListFragment.newInstance(sportId, String.valueOf(leagueId)));
        String[] titles;
        if (sportId == MatchEnum.KOG.code) {
            titles = new String[]{"赛况", "比赛", "数据榜"};
            fragmentList.add(DataRankingFragment.newInstance(leagueId, sportId));
        } else {
            titles = new String[]{"赛况", "比赛", "战队", "数据榜"};
            fragmentList.add(CompetitionTeamFragment.newInstance(leagueId,sportId));
            fragmentList.add(DataRankingFragment.newInstance(leagueId, sportId));
        }
        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragmentList));
        // The off-screen limit equals the page count, so every page stays alive once created
        // instead of being rebuilt on swipe.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager, titles);
        viewPager.setScroll(true);
        tabLayout.setSnapOnTabClick(true);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page selection vibrates, whether it comes from a swipe or a tab tap.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void initData() {
        // Only the four listed sports get a specific header background; any other sport id keeps
        // the layout's default.
        if(sportId == MatchEnum.DOTA.code){
            iv_top_bg.setImageResource(R.drawable.kdm);
        }else if(sportId == MatchEnum.CS.code){
            iv_top_bg.setImageResource(R.drawable.kmv);
        }else if(sportId == MatchEnum.LOL.code){
            iv_top_bg.setImageResource(R.drawable.kdy);
        }else if(sportId == MatchEnum.KOG.code){
            iv_top_bg.setImageResource(R.drawable.kd7);
        }
        // Runs after the background is set; the header text fills in later, when the observer in
        // bindVM receives the result.
        detailVM.getGameDataDetail(leagueId,sportId);
    }

    @Override
    protected void setListener() {
        findView(R.id.dr).setOnClickListener(view -> finish());
        ll_add.setOnClickListener(view -> doAttention());
    }



    private void setViewData(){
        ImgLoadUtil.loadTeamLogo(
                EditNewBirthDayActivity.this,
                dataItem.logoUrl,
                ivLogo
        );
        tvName.setText(dataItem.cnName);
        // The end part falls back to "?" when endTime, after DefaultV.orEmpty, is empty. For
        // example, start "S" with an empty end shows "S - ?".
        tvTime.setText(dataItem.startTime + " - " + (TextUtils.isEmpty(DefaultV.orEmpty(dataItem.endTime)) ? "?":dataItem.endTime));
        tvReward.setText(dataItem.pricePool);
        tvLocation.setText(dataItem.cityName);
        setCollectionStatus();
    }

    @Override
    protected void observeEvent() {

    }


    /**
     * Needs the detail to be loaded first. The loading dialog shown here is dismissed by the
     * saveLibData observer.
     */
    private void doAttention() {
        if(dataItem == null){
            return;
        }
        VibratorManager.INSTANCE.vibrate();
        if(matchLibs == null){
            matchLibs = new ArrayList<>();
        }
        showDialogLoading();
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, String>("") {
            // Per-task holder for the entry to remove. It stays null when no entry matches.
            private MatchLib takeMatchLib;
            @Override
            public String doInThread(String s) {
                // When followed, the first entry whose tournament id equals dataItem.id parsed to
                // a long is removed. With no match the list is left unchanged. When not followed,
                // matchLib is appended.
                if(dataItem.isFollow == 1){
                    for(MatchLib item:matchLibs){
                        if(item.getTournamentId() == StringParser.parseLong(dataItem.id)){
                            takeMatchLib = item;
                            break;
                        }
                    }
                    if(takeMatchLib != null){
                        matchLibs.remove(takeMatchLib);
                    }
                }else{
                    matchLibs.add(matchLib);
                }
                return "";
            }

            @Override
            public void doInUIThread(String s) {
                // Runs on the UI thread after doInThread returns, so saveFollow receives the
                // already edited list.
                matchLibVM.saveFollow(matchLibs);
            }
        });
    }

    private void setCollectionStatus() {
        // 0 means not added. Any other value shows the added state, with text at alpha 0x80, about
        // half-transparent white.
        ll_add.setBackgroundResource(dataItem.isFollow == 0 ? R.drawable.m9 : R.drawable.ui);
        iv_add.setVisibility(dataItem.isFollow == 0 ? View.VISIBLE : View.GONE);
        tv_add.setText(dataItem.isFollow == 0 ? "添加" : "已添加");
        tv_add.setTextColor(Color.parseColor(dataItem.isFollow == 0 ? "#ffffff" : "#80ffffff"));
    }
}
