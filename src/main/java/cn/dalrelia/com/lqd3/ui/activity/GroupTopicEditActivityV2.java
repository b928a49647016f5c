/*
 * Shows a team's detail screen for one league and sport: a collapsing header with the team's logo,
 * ranks, area, founding date and follow button, above three tabs of fragments that cannot be
 * swiped. The league and sport ids come from the intent, and initData asks CompetitionTeamVM for
 * the team data. The observer in bindVM stores the result in competetionDataBean and fills both
 * the header and the info rows in lists. The follow button and the login-success event both send
 * requests through CommonMatchVM, whose success flips isFollow locally, and the isCollection flag
 * carries a follow tap made while logged out over to the login event.
 */
package cn.dalrelia.com.lqd3.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.data.CompetetionDataBean;
import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.TimeUtil;
import cn.dalrelia.com.common.vm.CommonMatchVM;
import cn.dalrelia.com.common.widget.AppBarStateChangeListener;
import cn.dalrelia.com.common.widget.viewpager.NoScrollViewPager;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.base.BaseESportsActivity;
import cn.dalrelia.com.lqd3.model.CompetetionTeamInfoBean;
import cn.dalrelia.com.lqd3.ui.adapter.CommonVpStateAdapter;
import cn.dalrelia.com.lqd3.ui.fragment.CompetetionTeamDataFragment;
import cn.dalrelia.com.lqd3.ui.fragment.CompetetionTeamInfoFragment;
import cn.dalrelia.com.lqd3.ui.fragment.CompetetionTeamMatchFragment;
import cn.dalrelia.com.lqd3.vm.CompetitionTeamVM;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.skin.support.content.res.SkinCompatResources;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY")
public class GroupTopicEditActivityV2 extends BaseESportsActivity {
    private int leagueId;//赛事id
    private int sportId;//项目id
    private AppBarLayout app_bar_layout;
    private NoScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ImageView iv_back;
    private ImageView iv_team_logo;
    private ImageView iv_title_logo;
    private TextView tv_center_text;
    private TextView tv_rank_no;
    private TextView tv_score;
    private TextView tv_team_area;
    private TextView tv_publish_time;
    private ImageView iv_collection;
    /**
     * Info rows for the third tab: this list object is passed to
     * CompetetionTeamInfoFragment.newInstance in initViewPager, then cleared and refilled by
     * setHeadViewData each time data arrives.
     */
    private List<CompetetionTeamInfoBean> lists = new ArrayList<>();
    private FrameLayout fl_bg;
    private FrameLayout fl_title;
    private FrameLayout fl_tablayout_bg;
    /**
     * Last team data received; it stays null until the first non-null result, and both the follow
     * click and the login handler do nothing while it is null.
     */
    private CompetetionDataBean competetionDataBean;

    private CompetitionTeamVM teamVM;
    private CommonMatchVM commonVM;
    /**
     * Set when the follow button is tapped while logged out, so the login-success handler can send
     * the follow request afterwards; cleared once that request is sent.
     */
    private boolean isCollection = false;

    /**
     * Stores the ids under the same keys that getIntentData reads back.
     */
    public static void newInstance(Activity activity, int leagueId, int sportId) {
        Intent intent = new Intent(activity, GroupTopicEditActivityV2.class);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("sportId", sportId);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        // A missing extra gives 0, which matches none of the sport codes in setTopBg, so the
        // header keeps its layout background.
        leagueId = getIntent().getIntExtra("leagueId", 0);
        sportId = getIntent().getIntExtra("sportId", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g7;
    }

    @Override
    protected void initData() {
        // Sets the sport background before the data request; teamVM must already be assigned by
        // initVM, or the next line fails.
        setTopBg();
        // The result arrives through teamVM.competetionTeamDataResult, which bindVM observes.
        teamVM.getCompetetionTeamData(sportId, leagueId, -1, 1);
    }

    @Override
    protected void initImmersionBar() {
        // The two branches differ only in the status bar font: the dark skin gets light icons over
        // the transparent bar, and the light skin gets dark ones.
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }
    }

    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);
        commonVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void initView() {
        viewPager = (NoScrollViewPager) findViewById(R.id.k7u);
        tabLayout = (SlidingTabLayout) findViewById(R.id.k7l);
        iv_back = (ImageView) findViewById(R.id.k72);
        iv_team_logo = (ImageView) findViewById(R.id.q1);
        iv_title_logo = (ImageView) findViewById(R.id.kxh);
        tv_center_text = (TextView) findViewById(R.id.pm);
        tv_rank_no = (TextView) findViewById(R.id.kxj);
        tv_score = (TextView) findViewById(R.id.kj4);
        tv_team_area = (TextView) findViewById(R.id.kxr);
        tv_publish_time = (TextView) findViewById(R.id.kx2);
        iv_collection = (ImageView) findViewById(R.id.k77);
        fl_bg = (FrameLayout) findViewById(R.id.k7m);
        fl_title = (FrameLayout) findViewById(R.id.er);
        fl_tablayout_bg = (FrameLayout) findViewById(R.id.k7d);
        app_bar_layout = (AppBarLayout) findViewById(R.id.k7o);

        // Called after every view lookup, because initViewPager uses viewPager and tabLayout.
        initViewPager();
    }

    @Override
    protected void bindVM() {
        teamVM.competetionTeamDataResult.observe(this, new LiveDataObserver<CompetetionDataBean>() {
            @Override
            public void onSuccess(CompetetionDataBean competetionDataBean) {
                // A null payload keeps the earlier header and the stored bean as they were.
                if (competetionDataBean == null){
                    return;
                }
                // Stored so the follow button and the login handler can read its id and isFollow.
                GroupTopicEditActivityV2.this.competetionDataBean = competetionDataBean;
                setHeadViewData(competetionDataBean);
            }
            @Override
            public void onFailed(int code, @Nullable String msg) {
                super.onFailed(code, msg);
            }
        });

        commonVM.getCompetitionTeamCollectResult.observe(this,new LiveDataObserver<String>(){
            @Override
            public void onFailed(int code, @Nullable String msg) {
                super.onFailed(code, msg);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String signResultBean) {
                // Flips isFollow between 0 and 1 only after the request succeeds: 0 becomes |1 -
                // 0| = 1, and 1 becomes |1 - 1| = 0.
                competetionDataBean.isFollow = Math.abs(1 - competetionDataBean.isFollow);

                ToastUtils.show(competetionDataBean.isFollow == 1 ? "关注成功" : "取消关注成功");
                // Same icon choice as setHeadViewData, so both paths show the same icon for the
                // same isFollow.
                iv_collection.setImageResource(competetionDataBean.isFollow == 0 ? R.drawable.ks3 : R.drawable.ksg);
            }

        });
    }

    @Override
    protected void observeEvent() {
        LiveEventBus.get("USER_LOGIN_SUCCESS", Boolean.class)
                .observe(this, aBoolean -> {
                    // Waits 800 ms after the login event before sending the pending request;
                    // posting on viewPager runs the block on the main thread.
                    viewPager.postDelayed(() -> {
                        if (isCollection && competetionDataBean !=null){
                            // Passes isFollow == 0, the same argument the click handler uses, so
                            // the request targets the opposite of the current state.
                            commonVM.competitionTeamCollectionReq(competetionDataBean.id,sportId,competetionDataBean.isFollow == 0);
                            // Cleared so later login events do not send the request again.
                            isCollection = false;
                        }
                    },800);

                });
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> {
            finish();
        });
        iv_collection.setOnClickListener(v -> {
            // Taps are ignored until team data has loaded, because the request needs its id and
            // isFollow.
            if (competetionDataBean == null){
                return;
            }

            if (!LoginManager.isLogin()){
                //登录判断
                RouterIntent.toLogin(getBaseActivity());
                // Set after routing to login; observeEvent picks it up when login succeeds.
                isCollection = true;
                return;
            }


            commonVM.competitionTeamCollectionReq(competetionDataBean.id,sportId,competetionDataBean.isFollow == 0);
        });

        // Restyles the title bar and tab strip as the header moves: COLLAPSED gets solid skin
        // colors and the small title logo, and any other state restores the transparent look over
        // the sport background.
        app_bar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    iv_title_logo.setVisibility(View.VISIBLE);
                    tv_center_text.setTextColor(SkinCompatResources.getInstance().getColor(R.color.skin_505B71_CCFFFFFF));
                    // Sets one back icon, then replaces it with the icon the expanded state uses
                    // when the skin is dark.
                    iv_back.setImageResource(R.drawable.kce);
                    if (SkinUpdateManager.getInstance().isDarkSkin()) {
                        iv_back.setImageResource(R.drawable.ke4);
                    }
                    fl_title.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_181920));
                    // This solid color overwrites the sport drawable that setTopBg put on
                    // fl_tablayout_bg, which is why the other branch calls setTopBg again.
                    fl_tablayout_bg.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_181920));
                    tabLayout.setBackgroundResource(0);
                    tabLayout.setTextSelectColor(AppUtils.getColor(R.color.color_67B6FF));
                    tabLayout.setTextUnSelectColor(SkinCompatResources.getColor(getContext(), R.color.skin_505b71_696E82));
                    tabLayout.setGradientIndicatorDrawable(R.drawable.l1);

                } else {
                    iv_title_logo.setVisibility(View.GONE);
                    tv_center_text.setTextColor(AppUtils.getColor(R.color.color_white));
                    fl_title.setBackgroundColor(0);
                    iv_back.setImageResource(R.drawable.ke4);
                    tabLayout.setBackgroundResource(R.drawable.bl);
                    // Restores the sport drawable on fl_tablayout_bg that the collapsed branch
                    // replaced with a solid color.
                    setTopBg();
                    tabLayout.setTextSelectColor(Color.parseColor("#ffffff"));
                    tabLayout.setTextUnSelectColor(Color.parseColor("#99FFFFFF"));
                    tabLayout.setGradientIndicatorDrawable(R.drawable.j7);
                }
            }
        });
    }

    /*
     * 初始化viewPager
     * */
    private void initViewPager() {
        // Titles and fragments are paired by index, so both lists must keep the same order.
        String[] titles = {"数据", "比赛", "资料"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CompetetionTeamDataFragment.newInstance(leagueId, sportId));
        fragments.add(CompetetionTeamMatchFragment.newInstance(leagueId, sportId));
        fragments.add(CompetetionTeamInfoFragment.newInstance(leagueId, sportId, lists));
        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count, 3, keeps every tab's fragment alive instead of
        // recreating it when the tab is revisited.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles);
        // With swiping off, pages change only through tab clicks, and those jump straight to the
        // page instead of scrolling across.
        viewPager.setScroll(false);
        tabLayout.setSnapOnTabClick(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page selection triggers a vibration.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 设置头部数据
     */
    private void setHeadViewData(CompetetionDataBean bean) {
        tv_center_text.setText(bean.getCompetetionTeamName());
        ImgLoadUtil.loadTeamLogo(this, bean.logoUrl, iv_team_logo);
        ImgLoadUtil.loadTeamLogo(this, bean.logoUrl, iv_title_logo);
        // A rank of 0 shows "-"; any other value shows as text, so worldRank 12 gives "12". The
        // tournament rank on the next line follows the same rule.
        tv_rank_no.setText(bean.worldRank == 0 ? "-" : "" + bean.worldRank);
        tv_score.setText(bean.tournamentRank == 0 ? "-" : "" + bean.tournamentRank);
        tv_team_area.setText(TextUtils.isEmpty(bean.countryName) ? "-" : bean.countryName);
        // An empty or null establishDate shows "-"; otherwise it is parsed to milliseconds and
        // reformatted as yyyy-MM-dd.
        tv_publish_time.setText(TextUtils.isEmpty(bean.establishDate) ? "-" : TimeUtil.formatTime(TimeUtil.parseDayMillis(bean.establishDate), "yyyy-MM-dd"));
        iv_collection.setImageResource(bean.isFollow == 0 ? R.drawable.ks3 : R.drawable.ksg);
        // Cleared first so that a repeated result rebuilds the four rows instead of appending
        // duplicates.
        lists.clear();
        CompetetionTeamInfoBean competetionTeamInfoBean = new CompetetionTeamInfoBean();
        competetionTeamInfoBean.leftText = "全称";
        competetionTeamInfoBean.leftDrawable = R.drawable.kax;
        // The full-name row carries the logo URL in middleText alongside the name in rightText.
        competetionTeamInfoBean.middleText = bean.logoUrl;
        competetionTeamInfoBean.rightText = bean.getCompetetionTeamName();
        lists.add(competetionTeamInfoBean);

        CompetetionTeamInfoBean competetionTeamInfoBean1 = new CompetetionTeamInfoBean();
        competetionTeamInfoBean1.leftText = "赛区";
        competetionTeamInfoBean1.leftDrawable = R.drawable.kkl;
        // An empty or null region, age or earnings value shows "-", the same as the header fields.
        competetionTeamInfoBean1.rightText = TextUtils.isEmpty(bean.region) ? "-" : bean.region;
        lists.add(competetionTeamInfoBean1);

        CompetetionTeamInfoBean competetionTeamInfoBean2 = new CompetetionTeamInfoBean();
        competetionTeamInfoBean2.leftText = "选手年龄";
        competetionTeamInfoBean2.leftDrawable = R.drawable.kwv;
        competetionTeamInfoBean2.rightText = TextUtils.isEmpty(bean.playerAge) ? "-" : bean.playerAge;
        lists.add(competetionTeamInfoBean2);

        CompetetionTeamInfoBean competetionTeamInfoBean3 = new CompetetionTeamInfoBean();
        competetionTeamInfoBean3.leftText = "总" + StringChartConstant.E1;
        competetionTeamInfoBean3.leftDrawable = R.drawable.ksp;
        competetionTeamInfoBean3.rightText = TextUtils.isEmpty(bean.totalEarnings) ? "-" : bean.totalEarnings;
        lists.add(competetionTeamInfoBean3);
    }


    /**
     * 按项目设置顶部背景
     */
    private void setTopBg() {
        // Picks the header and tab-strip backgrounds by sport; a sportId matching none of the four
        // codes leaves both backgrounds unchanged.
        if (sportId == (MatchEnum.DOTA.code)) {
            fl_bg.setBackgroundResource(R.drawable.kl9);
            fl_tablayout_bg.setBackgroundResource(R.drawable.kls);
        } else if (sportId == (MatchEnum.CS.code)) {
            fl_bg.setBackgroundResource(R.drawable.klb);
            fl_tablayout_bg.setBackgroundResource(R.drawable.klt);

        } else if (sportId == (MatchEnum.LOL.code)) {
            fl_bg.setBackgroundResource(R.drawable.klk);
            fl_tablayout_bg.setBackgroundResource(R.drawable.klw);
        } else if (sportId == (MatchEnum.KOG.code)) {
            fl_bg.setBackgroundResource(R.drawable.kla);
            fl_tablayout_bg.setBackgroundResource(R.drawable.klx);
        }
    }


}
