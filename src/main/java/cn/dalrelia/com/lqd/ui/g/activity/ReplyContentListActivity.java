/*
 * Shows one team's detail page. It reads a team id and a sport id from the launching intent, then
 * asks the view model for the team's base info and its season list. The base-info result fills the
 * header and the follow button. The season result picks a season and then builds a four-tab pager
 * of fragments, chosen by sport. Picking another season in the dialog updates the shared seasonId
 * and asks every pager fragment to reload. The app bar's scroll offset cross-fades the large
 * header and the compact title bar.
 */
package cn.dalrelia.com.lqd.ui.g.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.api.data.MatchLibTeamBaseInfo;
import cn.dalrelia.com.baselib.api.data.MatchLibTeamSeason;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.ui.g.fragment.MatchLibTeamDetailDataBasketBallFragment;
import cn.dalrelia.com.lqd.ui.g.fragment.MatchLibTeamDetailDataFooterBallFragment;
import cn.dalrelia.com.lqd.ui.g.fragment.MatchLibTeamDetailInfoFragment;
import cn.dalrelia.com.lqd.ui.g.fragment.MatchLibTeamDetailLineupBasketBallFragment;
import cn.dalrelia.com.lqd.ui.g.fragment.MatchLibTeamDetailLineupFooterBallFragment;
import cn.dalrelia.com.lqd.ui.g.fragment.MatchLibTeamDetailScheduleFragment;
import cn.dalrelia.com.lqd.ui.g.presenter.MatchLibTeamDetailVM;
import cn.dalrelia.com.lqd.ui.match.dialog.TeamSeasonSelectDialog;
import cn.dalrelia.com.lqd.utils.StringUtils;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事资料库球队详情
 */
@Route(path = "/SCORE/MatchLibDetailTeamActivity")
public class ReplyContentListActivity extends BaseRefreshActivity {
    private ImageView backIv;
    private LinearLayout followLayout;
    public TextView followTextTv;
    private ImageView followIconIv;
    private ImageView iconIv;
    public TextView nameCnTv;
    public TextView nameEnTv;
    public TextView teamNumTv;
    public TextView playerNumTv;
    public TextView worthTv;

    private AppBarLayout appBarLayout;
    private LinearLayout topRootLl;
    private LinearLayout titleSeasonLl;
    public TextView titleSeasonNameTv;
    public FrameLayout frameContainer;

    public ViewPager containerVp;
    private SlidingTabLayout tabLayout;
    private RelativeLayout detailTitleTv;
    /**
     * Page the pager opens on once it is built; nothing in this class changes it, so the first tab
     * (overview) is always shown first.
     */
    private int tabIndex = 0;

    private ImageView titleIconIv;
    public TextView titleLeagueNameTv;
    private MatchLibTeamDetailVM vm;
    /**
     * Filled from the season result and passed to the season dialog; cleared and refilled on each
     * successful result.
     */
    private List<MatchLibTeamSeason> seasonList = new ArrayList<>();
    /**
     * Stays null until a season result arrives with at least one entry; later set by the dialog.
     */
    private MatchLibTeamSeason selectSeason = null;
    /**
     * Taken from the selected season's getSeasonIdArray and passed to each fragment when the pager
     * is built.
     */
    public String seasonId;
    private FrameLayout rootFl;
    private ImageView ivMatch;

    private PlaceholderView placeholderView;
    /**
     * Both ids default to 1 when the intent lacks them; a sportId of 1 selects the football
     * fragments and drawables.
     */
    public int teamId;
    public int sportId;

    /**
     * @param activity
     * @param seasonId  赛季id
     * @param leagueId  联赛id
     * @param sportType 赛事类型
     */
    public static void launch(Activity activity, String seasonId, String leagueId, int sportType) {
        // Packs season, league and sport type under the MATCH_* keys; getIntentData reads only the
        // "sportId" and "teamId" keys.
        Intent intent = new Intent(activity, ReplyContentListActivity.class);
        intent.putExtra("MATCH_SEASON_ID", seasonId);
        intent.putExtra("MATCH_LIB_LEAGUE_ID", leagueId);
        intent.putExtra("MATCH_LIB_SPORT_TYPE", sportType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kjz;
    }

    @Override
    public void initVM() {
        // Created here because initData and bindEvent both call into vm and observe its LiveData.
        vm = new MatchLibTeamDetailVM(getApplication(), this, getSupportFragmentManager());

    }

    /**
     * 设置关注
     */
    private boolean isFlow = false;

    /**
     * Redraws the follow button and records the state in isFlow, which the click handler reads to
     * choose between follow and unfollow. With isToast true and no login, it opens the login
     * screen (request code 3000) and changes nothing. With isToast false, as used for the
     * base-info result, the state is drawn even when logged out and no toast appears.
     */
    private void setFollowView(boolean isFollow, boolean isToast) {
        if (!LoginManager.isLogin() && isToast) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this, 3000);
            return;
        }
        if (isFollow) {
            isFlow = true;
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(R.drawable.my));
            followTextTv.setText("- 取消");
            followTextTv.setTextColor(Color.parseColor("#80ffffff"));
            followIconIv.setVisibility(View.INVISIBLE);
            if (isToast)
                ToastUtils.showToast("关注成功,您将会收到该球队的比赛推送");
        } else {
            isFlow = false;
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(R.drawable.m9));
            followTextTv.setText("关注");
            followTextTv.setTextColor(Color.parseColor("#ffffff"));
            followIconIv.setVisibility(View.VISIBLE);
            if (isToast)
                ToastUtils.showToast("取消关注球队");
        }
    }

    @Override
    protected void getIntentData() {
        // teamId may arrive as a String or an int. A non-empty string such as "42" is parsed,
        // falling back to 1 if parsing fails. An empty or missing string falls back to the int
        // extra, default 1.
        if (getIntent() != null) {
            sportId = getIntent().getIntExtra("sportId", 1);
            String teamIdStr = getIntent().getStringExtra("teamId");
            if (StringUtils.isEmpty(teamIdStr))
                teamId = getIntent().getIntExtra("teamId", 1);
            else {
                teamId = StringParser.parseInt(teamIdStr, 1);
            }
        }
    }


    @Override
    protected void initData() {
        // Both requests deliver their results through the observers registered in bindEvent, not
        // through return values.
        vm.getBaweInfo(teamId, sportId);
        vm.getSeasonList(teamId, sportId);
    }

    @Override
    protected void initView() {
        containerVp = findView(R.id.wif);
        ivMatch = findView(R.id.k3n);
        tabLayout = findView(R.id.wig);
        backIv = findView(R.id.w8k);
        followLayout = findView(R.id.w4d);
        followTextTv = findView(R.id.w4u);
        followIconIv = findView(R.id.w4l);
        iconIv = findView(R.id.w4o);
        nameCnTv = findView(R.id.w4z);
        nameEnTv = findView(R.id.w4m);
        teamNumTv = findView(R.id.w4c);
        playerNumTv = findView(R.id.w4h);
        worthTv = findView(R.id.w4j);
        appBarLayout = findView(R.id.k7o);
        topRootLl = findView(R.id.w8v);
        titleSeasonLl = findView(R.id.w8w);
        titleSeasonNameTv = findView(R.id.w8q);
        detailTitleTv = findView(R.id.w83);
        titleIconIv = findView(R.id.w8g);
        titleLeagueNameTv = findView(R.id.w8f);
        rootFl = findView(R.id.k2f);
        placeholderView = findView(R.id.l9o);
        // Depends on sportId having been read already: 2 gets the kdv icon, any other value the
        // klm icon; the background is mipmap a only for 1.
        ivMatch.setImageResource(2 == sportId ? R.drawable.kdv : R.drawable.klm);
        if (sportId == 1) {
            findView(R.id.k3n).setBackgroundResource(R.mipmap.a);
        } else {
            findView(R.id.k3n).setBackgroundResource(R.mipmap.n);
        }

        rootFl.setBackgroundColor(Color.parseColor("#000099"));
        containerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fires on every page change, whether from a swipe or a tab tap.
            @Override
            public void onPageSelected(int position) {
                // 切换页面时震动
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        // Both branches end with a transparent status and navigation bar. Only the dark skin also
        // sets light status-bar text.
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            ImmersionBar.with(this).
                    statusBarDarkFont(false, 0.5f).
                    statusBarColor(R.color.transparent).navigationBarColor(cn.dalrelia.com.baselib.R.color.transparent).
                    init();
        } else {
            ImmersionBar.with(this).statusBarColor
                    (getStatusBarColor()).
                    statusBarColor(R.color.transparent).navigationBarColor(cn.dalrelia.com.baselib.R.color.transparent).
                    init();
        }
    }

    @Override
    protected void bindEvent() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        followTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                // Logged-out users go to login with the same request code as setFollowView, and no
                // follow request is sent.
                if (!LoginManager.isLogin()) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(ReplyContentListActivity.this, 3000);
                    return;
                }
                // The button flips right after the vm call, ignoring any result, so a failed
                // request leaves the view showing the new state.
                if (isFlow) {
                    vm.unfollow(teamId, sportId);
                    setFollowView(false, true);
                } else {
                    vm.follow(teamId, sportId);
                    setFollowView(true, true);
                }
            }
        });

        titleSeasonNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                showDateSelectDialog(seasonList);
            }
        });
        vm.baseInfo.observe(this, new Observer<LiveDataResult<MatchLibTeamBaseInfo>>() {
            @Override
            public void onChanged(LiveDataResult<MatchLibTeamBaseInfo> matchLibTeamBaseInfoLiveDataResult) {
                // Failed base-info loads are dropped without any message, and the header keeps its
                // layout defaults.
                if (!matchLibTeamBaseInfoLiveDataResult.isSuccess()) {
                    return;
                }
                MatchLibTeamBaseInfo infoData = matchLibTeamBaseInfoLiveDataResult.getData();
                ImgLoadUtil.loadImage(getContext(), infoData.getLogoUrl(), iconIv);
                ImgLoadUtil.loadImage(getContext(), infoData.getLogoUrl(), titleIconIv);
                titleLeagueNameTv.setText(infoData.getCnName());
                nameEnTv.setText(infoData.getEnName());
                nameCnTv.setText(infoData.getCnName());
                // Passes false so the stored follow flag is drawn without a toast or a login
                // redirect.
                setFollowView(infoData.isFollowFlag(), false);
            }
        });
        vm.seasons.observe(this, new Observer<LiveDataResult<List<MatchLibTeamSeason>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchLibTeamSeason>> listLiveDataResult) {
                // Loading indicators are hidden before the result is checked, so they close on
                // both success and error.
                hideDialogLoading();
                hidePageLoading();
                if (listLiveDataResult.isSuccess()) {
                    seasonList.clear();
                    seasonList.addAll(listLiveDataResult.getData());
                    //选中的数据
                    if (seasonList.isEmpty()) {
                        // With no seasons, the empty state is shown and the pager is never built,
                        // so the dialog and fragments stay unused.
                        showPageEmpty("");
                        return;
                    }
                    // Takes the first season flagged default-active. For example, with seasons [A,
                    // B(active), C], B is chosen and the loop stops.
                    for (MatchLibTeamSeason season : seasonList) {
                        if (!season.isDefaultActive()) {
                            continue;
                        }
                        selectSeason = season;
                        seasonId = selectSeason.getSeasonIdArray();
                        titleSeasonNameTv.setText(selectSeason.getYear());
                        break;
                    }
                    // If none is flagged and no season was chosen before, the first season in the
                    // list is used.
                    if (selectSeason == null && seasonList.size() > 0) {
                        selectSeason = seasonList.get(0);
                        seasonId = selectSeason.getSeasonIdArray();
                        titleSeasonNameTv.setText(selectSeason.getYear());
                    }
                    // The pager and its fragments are rebuilt on every successful season result,
                    // using the seasonId just chosen.
                    initViewPager();
                    // The cast holds because initViewPager always puts the info fragment at index
                    // 0, the page tabIndex opens on.
                    if (containerVp.getCurrentItem() == 0) {//如果选中的是概况,请求一下转会的数据
                        ((MatchLibTeamDetailInfoFragment) ((CommonFragmentStateAdapter) containerVp.getAdapter()).getItem(containerVp.getCurrentItem())).loadPlayerTranfer(selectSeason.getYear());
                    }
                } else {
                    showPageError(listLiveDataResult.getErrorMsg());
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset 是header的顶部和coress顶部一样为0  如果滑到顶部,值为负值
                float precle = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                // The ratio runs from 0 (fully expanded) to 1 (fully collapsed). With a range of
                // 300 and an offset of -150 it is 0.5, so the header alpha becomes 0.5 and the
                // title 0.25.
                topRootLl.setAlpha(1 - precle);
                // The title only reaches full opacity at complete collapse; before that it stays
                // at half the ratio or less.
                if (precle != 1) {
                    detailTitleTv.setAlpha(precle / 2);
                } else {
                    detailTitleTv.setAlpha(1);
                }
            }
        });
    }

    @Override
    protected void processClick(View view) {
        // Every click routed here just shows the loading dialog.
        showDialogLoading();
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add("概况");
        // Every fragment receives the same teamId, seasonId and sportId, read at build time.
        fragments.add(MatchLibTeamDetailInfoFragment.newInstance(teamId, seasonId, sportId));

        titles.add("赛程");
        fragments.add(MatchLibTeamDetailScheduleFragment.newInstance(teamId, seasonId, sportId));

        titles.add("数据");
        // Only the data and lineup tabs depend on sport: 1 picks the football fragments, any other
        // value the basketball ones.
        if (1 == sportId) {
            fragments.add(MatchLibTeamDetailDataFooterBallFragment.newInstance(teamId, seasonId, sportId));
        } else {
            fragments.add(MatchLibTeamDetailDataBasketBallFragment.newInstance(teamId, seasonId, sportId));
        }

        titles.add("阵容");
        if (1 == sportId) {
            fragments.add(MatchLibTeamDetailLineupFooterBallFragment.newInstance(teamId, seasonId, sportId));
        } else {
            fragments.add(MatchLibTeamDetailLineupBasketBallFragment.newInstance(teamId, seasonId, sportId));
        }
        // Titles and fragments are added in pairs, so the counts match at 4 and the pager is
        // always set.
        if (titles.size() != fragments.size()) {
            return;
        }
        containerVp.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments));
        // Keeping all four pages alive means the season-change loop can call initDataExt on every
        // fragment.
        containerVp.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(containerVp, titles);
        // tabIndex is still 0 here, which the season observer relies on when it casts page 0.
        containerVp.setCurrentItem(tabIndex);
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusColor(int color) {
        // Applies a colour int to the status bar with light text, plus a white navigation bar with
        // dark icons.
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColorInt(color).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Public accessors exposing the view model, the selected season and seasonId to other classes.
     */
    public MatchLibTeamDetailVM getVm() {
        return vm;
    }

    public MatchLibTeamSeason getSelectSeason() {
        return selectSeason;
    }

    public String getSeasonId() {
        return seasonId;
    }

    /**
     * 显示赛季选择弹窗
     */
    private void showDateSelectDialog(List<MatchLibTeamSeason> infoList) {
        // A null or empty list opens no dialog, so taps before seasons load do nothing.
        if (infoList == null || infoList.isEmpty()) {
            return;
        }
        final ReplyContentListActivity activity = this;
        new TeamSeasonSelectDialog()
                .setSeasonList(infoList)
                .setSelectSeason(selectSeason)
                .setOnSeasonSelectListener(newSelectSeason -> {
                    // A null pick leaves the current season in place.
                    if (newSelectSeason == null) {
                        return;
                    }
                    selectSeason = newSelectSeason;
                    activity.titleSeasonNameTv.setText(selectSeason.getYear());
                    activity.seasonId = selectSeason.getSeasonIdArray();
                    // The fragments are not recreated. Each is cast to BaseRefreshFragment and
                    // told to reload through initDataExt after seasonId has been updated.
                    CommonFragmentStateAdapter commonFragmentStateAdapter = (CommonFragmentStateAdapter) containerVp.getAdapter();
                    for (int i = 0; i < commonFragmentStateAdapter.getCount(); i++) {
                        ((BaseRefreshFragment) commonFragmentStateAdapter.getItem(i)).initDataExt();
                    }
                })
                .showDialog(getSupportFragmentManager());
    }

}
