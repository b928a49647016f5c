/*
 * Shows one match's detail screen with sport type 2, using basketball config flags and basketball
 * push keys: a header with names, logos, ranks, full and half scores, status, a start countdown
 * and animation or video buttons, above a tab pager. Match data arrives from three view-model
 * streams (first load, polling refresh, manual refresh), and each one ends in handlerSuccess.
 * LiveEventBus pushes for status, score, period score, dispatch and the per-match timer change the
 * shared matchItemBean in place and then redraw the header. Pushes are checked against matchId,
 * update timestamps or status order before they are applied. A polling call is registered together
 * with the push observers and removed in onDestroy.
 */
package cn.dalrelia.com.lqd.ui.detail.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.data.match.ConstantStatusCode;
import cn.dalrelia.com.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.baselib.utils.ViewUtils;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.base.CommonFragmentLeakStateAdapter;
import cn.dalrelia.com.common.base.LifecycleHandler;
import cn.dalrelia.com.common.im.ImPsParser;
import cn.dalrelia.com.common.im.entity.BasketballScore;
import cn.dalrelia.com.common.im.entity.EventBean;
import cn.dalrelia.com.common.im.entity.PsScore;
import cn.dalrelia.com.common.im.entity.PsStatus;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.TimeUtil;
import cn.dalrelia.com.common.webview.MatchWebView;
import cn.dalrelia.com.config.match.MatchBasketballConfig;
import cn.dalrelia.com.config.match.MatchFootballConfig;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.utils.Utils;
import cn.dalrelia.com.lqd.data.DispatchMatchBean;
import cn.dalrelia.com.lqd.data.IndexParams;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.ui.detail.fragment.AnchorThisFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.BasketballAnalysisFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.IndexFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.MatchLiveChatFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.basketball.BasketballMatchBattleArrayFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.basketball.BasketballMatchOutsLiveFragment;
import cn.dalrelia.com.lqd.ui.match.manager.BasketballTimeManager;
import cn.dalrelia.com.lqd.utils.StringUtils;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.utils.PollingCall;
import cn.dalrelia.com.utils.PollingTimeHelper;
import cn.dalrelia.com7.loglib.Logan;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Date;

/**
 * Most shared state, such as matchItemBean, matchId, isCanPlay, isStartCountDown, the player and
 * the web view, comes from BaseMatchActivity. The fields below are the header views bound in
 * initView.
 */
public class ExternalWebViewActivityV2 extends BaseMatchActivity {
    private LinearLayout tvMatchScoreLayout;
    private TextView tvMatchHostScore;
    private TextView tvMatchGuestScore;
    /**
     * Holds the half score as "host-guest". updateMatchHalfScoreText writes it and can hide it,
     * and showCountDown hides it while the countdown runs.
     */
    public TextView tvMatchHalfScore;
    private ImageView ivHostLogo;
    private ImageView ivGuestLogo;

    private LinearLayout liveOrAnimBtnLayout;
    private FrameLayout btnAnimLive;
    private FrameLayout btnVideoLive;

    private TextView tvSepLine02;

    private TextView matchDateTv;

    private TextView matchStatusTv;


    private TextView tvMatchLeagueName;

    private TextView tvHostName, tvGuestName, tvHostRank, tvGuestRank;

    private ConstraintLayout matchInfoContainer;
    private LinearLayout llRight;
    private TextView tvPointsDif;
    private TextView tvTotalScore;


    /**
     * Prefix for Logan lines from pushes and refreshes, so that these traces can be filtered
     * together.
     */
    String tagCeshi = "=======XXXXXXXXXX=========";

    /**
     * Kept as fields so that addLiveEventBusObserve registers these exact instances. They are
     * declared with the raw Observer type and cast to typed lambdas in the constructor.
     */
    private Observer timeObserver, ballScoreObserver, scoreObserver, statusObserver, dispatchMatchObserver;


    /**
     * Only builds the observers. Their bodies read activity state such as matchItemBean and
     * matchId when an event is delivered, not when they are built.
     */
    public ExternalWebViewActivityV2() {
        timeObserver = (Observer<PsStatus>) status -> {
            if (status != null) {
                refreshTimeByPolLing1S(status);
            }
        };
        // A period-score push updates only the half score. It then tells the base class that match
        // data changed and refreshes the title.
        ballScoreObserver = (Observer<BasketballScore>) basketballScore -> {
            if (basketballScore != null) {
                updateHalfBallScore(basketballScore);
                updateMatchDataCallback();
                updateTitleValue();
            }
        };
        scoreObserver = (Observer<PsScore>) psScore -> {
            if (psScore != null) {
                updateScore(psScore);
                updateMatchDataCallback();
                updateTitleValue();
            }
            // Logging only. updateScore repeats the match-id check before it applies anything.
            if (psScore != null && matchId == psScore.getMatchId()) {
                Logan.log(tagCeshi + psScore);
            }
        };
        statusObserver = (Observer<PsStatus>) psStatus -> {
            if (psStatus != null) {
                // The remaining time is copied into timePlayed before updateStatus runs. This is
                // why canUpdateStatus accepts a smaller time within the same status as the newer
                // value.
                psStatus.setTimePlayed(psStatus.getTimeRemaining());
                updateStatus(psStatus);
                updateMatchDataCallback();
                updateTitleValue();
                Logan.e(tagCeshi + " 推送数据 " + psStatus.getTimePlayed() + "  " + psStatus.getTimeRunning());
            }
        };
        // One dispatch push carries both status and score. updateDispatchMatch splits it into the
        // two single-purpose paths.
        dispatchMatchObserver = (Observer<DispatchMatchBean>) dispatchMatchBean -> {
            if (dispatchMatchBean != null) {
                updateDispatchMatch(dispatchMatchBean);
                updateMatchDataCallback();
                updateTitleValue();
            }
        };
    }

    /**
     * 返回时先收起全屏、播放器或网页
     */
    private boolean checkBack() {
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        // Each back press undoes one layer. If the player is full screen, the first press leaves
        // full screen but keeps playing. The next press releases and hides the player. The web
        // view is closed only when the player is not visible. False means nothing was consumed.
        if (viewUtils.isVisible(dkVideoView)) {
            if (isFullScreen()) {
                setFullScreen(false);
                dkVideoView.stopFullScreen();
                return true;
            }
            // The player is released before it is hidden so playback stops. exitPlayerModel then
            // brings back the match info and the live buttons.
            dkVideoView.release();
            setVisibility(dkVideoView, false);
            exitPlayerModel();
            return true;
        }
        if (viewUtils.isVisible(matchWebView)) {
            setVisibility(matchWebView, false);
            exitPlayerModel();
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        initVoteView();
        tvMatchScoreLayout = findView(R.id.lb9);
        videoContainer = findView(R.id.k3r);
        animationContainer = findView(R.id.lt4);
        tvMatchHostScore = findView(R.id.lbs);
        tvMatchGuestScore = findView(R.id.lbx);
        tvMatchHalfScore = findView(R.id.lte);
        matchStatusTv = findView(R.id.ltc);
        ivHostLogo = findView(R.id.ly7);
        ivGuestLogo = findView(R.id.ly8);
        matchInfoContainer = findView(R.id.lbi);
        tvHostName = findView(R.id.ltj);
        tvGuestName = findView(R.id.ltr);
        tvHostRank = findView(R.id.lb8);
        tvGuestRank = findView(R.id.lbb);
        liveOrAnimBtnLayout = findView(R.id.ltb);
        btnAnimLive = findView(R.id.lts);
        btnVideoLive = findView(R.id.lt9);
        tvSepLine02 = findView(R.id.lba);
        tvMatchLeagueName = findView(R.id.lt2);
        matchDateTv = findView(R.id.lbt);
        llRight = findView(R.id.pd);
        tvPointsDif = findView(R.id.lbq);
        tvTotalScore = findView(R.id.lb3);
    }

    @Override
    protected void initData() {
        super.initData();

        // Three streams feed the screen. getData is the first load and goes through
        // loadDataFinish, which also runs handlerSuccessEnd. getDataAuto comes from the polling
        // call and only redraws the header. getDataRefresh also redraws, but ignores failures.
        matchDetailVM.getData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                matchItemBean = data;
                loadDataFinish();
            }

            @Override
            public void onFailed(int code, String error) {
                showMatchInfoFail(code, error);
            }
        });
        matchDetailVM.getDataAuto().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                matchItemBean = data;
                handlerSuccess(data);
            }

            @Override
            public void onFailed(int code, String error) {
                showMatchInfoFail(code, error);
            }
        });
        // A failed manual refresh is dropped and leaves the current header as it is. An exception
        // thrown by handlerSuccess here is printed rather than passed on.
        matchDetailVM.getDataRefresh().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                matchItemBean = data;
                try {
                    handlerSuccess(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String error) {
            }
        });
    }

    @Override
    protected void initTabPages() {
        // Clearing titles and building a new adapter keeps a repeated call from adding duplicate
        // tabs. The order of the checks below is the tab order, and each title is added next to
        // its fragment, so titles.indexOf matches the page index used by getDefaultPage.
        titles.clear();
        viewPagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), titles);
        if (MatchBasketballConfig.isOutsEnabled()) {
            titles.add(AppUtils.getString(R.string.n5));
            viewPagerAdapter.addFragment(BasketballMatchOutsLiveFragment.newInstance(matchItemBean));
        }

        if (MatchBasketballConfig.isChatEnabled()) {
            titles.add("聊球");
            viewPagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()), liveRoomParams));
        }

        if (MatchBasketballConfig.isAnchorEnabled()) {
            titles.add("直播");
            viewPagerAdapter.addFragment(AnchorThisFragment.newInstance(getMatchId(), ""));
        }

        // The battle-array tab needs both its config flag and getHasPlayerStat equal to the string
        // "1".
        if (MatchBasketballConfig.isBattleArrayEnabled() && "1".equals(matchItemBean.getHasPlayerStat())) {
            titles.add(AppUtils.getString(R.string.n6));
            viewPagerAdapter.addFragment(BasketballMatchBattleArrayFragment.newInstance(matchItemBean));
        }

        if (MatchBasketballConfig.isIndexEnabled()) {
            // Index tab parameters use match type 2. The match time is set only when the bean is
            // present.
            titles.add(StringChartConstant.u);
            IndexParams params = new IndexParams();
            params.setMatchId(matchId + "");
            params.setMatchType(2);
            if (null != matchItemBean) {
                params.setMatchTime(matchItemBean.getMatchTime());
            }
            viewPagerAdapter.addFragment(IndexFragment.newInstance(params, matchItemBean));
        }

        if (MatchBasketballConfig.isAnalysisEnabled()) {
            titles.add(AppUtils.getString(R.string.na));
            viewPagerAdapter.addFragment(BasketballAnalysisFragment.newInstance(matchItemBean));
        }

        // This tab is controlled by a MatchFootballConfig flag. Its fragment is built through an
        // ARouter path and cast to BaseFragment, with the sport type passed as the string "2".
        if (MatchFootballConfig.isMaterialEnabled()) {
            titles.add("有料");
            MaterialParams params = new MaterialParams();
            params.setMatchId(getMatchId() + "");
            params.setSportType("2");
            params.setMatchTime(matchItemBean.getMatchTime() + "");
            viewPagerAdapter.addFragment((BaseFragment) ARouter.getInstance().build("/MATERIAL/MaterialMatchFragment").withSerializable("params", params).navigation());
        }
    }

    @Override
    protected void loadDataFinish() {
        super.loadDataFinish();
        try {
            handlerSuccess(matchItemBean);
            handlerSuccessEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies every header value from the bean. It also sets the bean's derived fields (timePlayed
     * before start, matchStatusDesc) before setStatusValue reads them.
     */
    private void handlerSuccess(MatchItemBean data) {
        matchItemBean = data;
        tvSepLine02.setText("-");
        if (null != matchItemBean) {
            // Before the match starts, timePlayed is preset to 11 * 60 + 55 = 715 when the league
            // nick is NBA or CBA, ignoring case, and to 9 * 60 + 55 = 595 otherwise. That value
            // then goes into getSCString below.
            if (matchItemBean.isMatchUnStarted()) {
                if ("NBA".equalsIgnoreCase(matchItemBean.getLeagueNick()) || "CBA".equalsIgnoreCase(matchItemBean.getLeagueNick())) {
                    matchItemBean.setTimePlayed(11 * 60 + 55);
                } else {
                    matchItemBean.setTimePlayed(9 * 60 + 55);
                }
            }
            // The follow flag is cached in the base field focus and shown through setFollowed.
            focus = matchItemBean.getFocus();
            setFollowed(focus);
            if (TextUtils.isEmpty(matchItemBean.getLeagueNick())) {
                tvMatchLeagueName.setText(getString(R.string.e2));
            } else {
                // The league nick and group name are joined with no separator. When the nick is
                // empty, a string resource is shown instead and the group name is not used.
                tvMatchLeagueName.setText(matchItemBean.getLeagueNick() + matchItemBean.getGroupName());
            }
            // The status string is built from match time, status, status code and timePlayed for
            // sport 2. The same string decides isCanPlay and is stored back as matchStatusDesc.
            String matchSCString = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(),
                    matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(), (int) matchItemBean.getTimePlayed(), 2);
            isCanPlay = ConstantStatusCode.isCanPlayVideo(matchSCString);
            matchItemBean.setMatchStatusDesc(matchSCString);
            String showTime = TimeUtil.formatTime(data.getMatchTime(), "yyyy-MM-dd HH:mm");
            // The formatted time goes through DefaultV.orEmpty before it reaches the date view.
            showTime = DefaultV.orEmpty(showTime);
            matchDateTv.setText(showTime);
            setText(tvHostName, matchItemBean.getHostTeamFullName());
            setText(tvGuestName, matchItemBean.getGuestTeamFullName());
            // Ranks are written only when at least one of the two is non-empty. Otherwise the rank
            // views keep their earlier text.
            if (!TextUtils.isEmpty(matchItemBean.getHostRank()) || !TextUtils.isEmpty(matchItemBean.getGuestRank())) {
                tvGuestRank.setText(Utils.getRankStr("", String.valueOf(matchItemBean.getGuestRank()), ""));
                tvHostRank.setText(Utils.getRankStr("", String.valueOf(matchItemBean.getHostRank()), ""));
            }
            ImgLoadUtil.loadIcon(this, matchItemBean.getHostTeamLogo(), ivHostLogo);
            ImgLoadUtil.loadIcon(this, matchItemBean.getGuestTeamLogo(), ivGuestLogo);
            // The full scores are used only when both are above zero, and the normal scores
            // otherwise. For example, host 0 and guest 12 falls back to getHostTeamNormalScore and
            // getGuestTeamNormalScore.
            if (matchItemBean.getHostTeamScore() > 0 && matchItemBean.getGuestTeamScore() > 0) {
                updateMatchScoreText(matchItemBean.getHostTeamScore(), matchItemBean.getGuestTeamScore(), true);
            } else {
                updateMatchScoreText(matchItemBean.getHostTeamNormalScore(), matchItemBean.getGuestTeamNormalScore(), true);
            }

            Logan.log(tagCeshi + " 半场 数据 定时刷接口 " + matchItemBean.getHostHalfScore() + "  " + matchItemBean.getGuestHalfScore());
            // The half score is always passed with show set to true here. updateMatchStatusView
            // hides it again for status 1.
            updateMatchHalfScoreText(matchItemBean.getHostHalfScore(), matchItemBean.getGuestHalfScore(), true);
            // The animation button needs the global animation flag and the bean's animation flag.
            // The video button needs the league-specific video flag and the bean's video flag.
            showLiveAndAnim(MatchBasketballConfig.isAnimLiveEnabled() && matchItemBean.isHasAnimLive(), MatchBasketballConfig.isVideoLiveEnabled(matchItemBean.leagueId) && matchItemBean.isHasVideoLive());
            Logan.log("直播地址:", "flv格式:" + data.getLiveFlvUrl() + "===\n  M3u8格式:" + data.getLiveM3u8Url());
            // 更新状态
            setStatusValue();

            // The countdown is shown only when the start is in the future and less than 1000 * 60
            // * 60 * 24 = 86,400,000 ms away. A start two hours ahead (7,200,000) shows the
            // countdown. A start two days ahead, or a past time, uses the status view instead.
            if (matchItemBean.isMatchUnStarted()) {
                long time = matchItemBean.getMatchTime() - new Date().getTime();
                if (time >= 1000 * 60 * 60 * 24 || time <= 0) {
                    updateMatchStatusView(matchItemBean.getMatchStatus(), matchSCString);
                } else {
                    showCountDown(matchItemBean.getMatchTime());
                }
            }
        }
    }

    /**
     * Reads this match's timer state from BasketballTimeManager, keyed by matchId, and returns 0
     * when there is none. The value is sent with each polling request.
     */
    private int getTimeRunning() {
        PsStatus timeValue = BasketballTimeManager.INSTANCE.getValue(BasketballTimeManager.INSTANCE.getKey(matchId));
        if(timeValue != null) {
            return timeValue.getTimeRunning();
        } else {
            return 0;
        }

    }

    /**
     * Scores show for any live or finished match. A cancelled match shows them only when hasScore
     * is true.
     */
    private boolean isShowScore(boolean hasScore) {
        return null != matchItemBean && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished() || (matchItemBean.isMatchCanceled() && hasScore));
    }

    /**
     * Builds the text as host, a hyphen, then guest. A null Integer becomes the text "null" in
     * this concatenation.
     */
    private void updateMatchHalfScoreText(Integer hostScore, Integer guestScore, boolean show) {
        if (show) {
            String scoreStr = hostScore + "-" + guestScore;
            setText(tvMatchHalfScore, scoreStr);
            tvMatchHalfScore.setVisibility(View.VISIBLE);
        } else {
            tvMatchHalfScore.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        btnAnimLive.setOnClickListener(this);
        btnVideoLive.setOnClickListener(this);
        ivHostLogo.setOnClickListener(v -> {
            if (matchItemBean != null) {
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", Integer.valueOf(2))
                        .withSerializable("teamId", Integer.parseInt((matchItemBean.hostTeamId)))
                        .navigation(mContext);
            }
        });
        ivGuestLogo.setOnClickListener(v -> {
            if (matchItemBean != null) {
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", Integer.valueOf(2))
                        .withSerializable("teamId", Integer.parseInt((matchItemBean.guestTeamId)))
                        .navigation(mContext);
            }
        });
    }

    @Override
    protected boolean isShowTimeTag() {
        return false;
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        if (v.getId() == R.id.lts) {
            if (!checkTextStatus()) {
                return;
            }
            if (!(StringUtils.checkNull(matchItemBean.getAnimUrl()).equals(""))
                    && !(StringUtils.checkNull(matchItemBean.getObliqueAnimUrl()).equals(""))) {
                showAnimDialog();
            } else {
                // When getAnimUrl is empty the oblique URL is used, even if that one is empty too.
                startAnimLive(StringUtils.checkNull(matchItemBean.getAnimUrl()).equals("")
                        ? matchItemBean.getObliqueAnimUrl() : matchItemBean.getAnimUrl(), matchItemBean.is45AnimUrl());
            }
            initBandwidthReport(true);
        } else if (v.getId() == R.id.lt9) {
            if (!checkTextStatus()) {
                return;
            }
            if (checkLiveStatus(matchItemBean)) {
                if (matchItemBean.getVideoSources() > 1) {
                    videoChange(false);
                } else {
                    int one = matchItemBean.whichOneVideoSource();
                    if (one == 0) {
                        mVideoLine = 0;
                        startVideoLive();
                    } else if (one == 1) {
                        mVideoLine = 1;
                        if (!TextUtils.isEmpty(matchItemBean.getVid())) {
                            matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                        } else {
                            showToastMsgShort(AppUtils.getString(R.string.ns));
                        }
                    } else {
                        showToastMsgShort(AppUtils.getString(R.string.ns));
                    }
                }
            }
        }
    }

    /**
     * Checks the text currently shown in the status view against two string resources and two
     * single-character literals. Each match shows one of two toasts and blocks playback. A null
     * status view never blocks.
     */
    protected boolean checkTextStatus() {
        if (matchStatusTv != null && AppUtils.getString(R.string.nb).equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.eh));
            return false;
        }
        if (matchStatusTv != null && AppUtils.getString(R.string.nt).equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.ej));
            return false;
        }
        if (matchStatusTv != null && "完".equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.eh));
            return false;
        }
        if (matchStatusTv != null && "未".equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.ej));
            return false;
        }
        return true;
    }


    @Override
    protected void loadData() {
        matchDetailVM.loadMatchInfo(matchId);
    }


    @Override
    protected void exitPlayerModel() {
        super.exitPlayerModel();
        isShowLiveOrAnim = true;
        matchInfoContainer.setVisibility(View.VISIBLE);
        liveOrAnimBtnLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void manualUpdateMatchState() {
        super.manualUpdateMatchState();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void setPlayerModel() {
        super.setPlayerModel();
        isShowLiveOrAnim = false;
        matchInfoContainer.setVisibility(View.GONE);
        liveOrAnimBtnLayout.setVisibility(View.GONE);
    }

    @Override
    public int getSportType() {
        return 2;
    }

    @Override
    protected String getCenterMatchScore() {
        if (null != matchItemBean && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return new StringBuffer(String.valueOf(matchItemBean.getGuestTeamScore())).append(" - ")
                    .append(String.valueOf(matchItemBean.getHostTeamScore())).toString();
        } else {
            return super.getCenterMatchScore();
        }
    }

    @Override
    protected String getLeftTeamName() {
        return null != matchItemBean ? matchItemBean.getHostTeamFullName() : super.getLeftTeamName();
    }

    @Override
    protected String getRightTeamName() {
        return null != matchItemBean ? matchItemBean.getGuestTeamFullName() : super.getRightTeamName();
    }

    @Override
    protected String getHostScore() {
        if (null != matchItemBean && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return tvMatchGuestScore.getText().toString();
        } else {
            return super.getHostScore();
        }
    }

    @Override
    protected String getGuestScore() {
        if (null != matchItemBean && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return tvMatchHostScore.getText().toString();
        } else {
            return super.getGuestScore();
        }
    }

    @Override
    protected String getMatchStatus() {
        try {
            String matchStatus = matchStatusTv.getText().toString();
            if (!TextUtils.isEmpty(matchStatus) && matchStatus.contains(" ")) {
                matchStatus = matchStatus.split(" ")[0];
            }
            return matchStatus;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return matchStatusTv.getText().toString();
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.pa;
    }

    @Override
    protected int getMatchBackGround() {
        return R.mipmap.g;
    }


    @Override
    protected DKVideoView getDKPlayer() {
        return dkVideoView;
    }

    @Override
    protected MatchWebView getMatchWebView() {
        return matchWebView;
    }

    @Override
    protected RelativeLayout getMatchTopLayout() {
        // Looked up by id on every call rather than cached in a field.
        return findViewById(R.id.lty);
    }


    @Override
    protected int getDefaultPage() {
        String tabName = this.getIntent().getStringExtra("tabName");

        if (!TextUtils.isEmpty(tabName)) {
            if (titles.contains(tabName)) {
                return titles.indexOf(tabName);
            }
        }

        int index = 0;
        if (null != matchItemBean && (matchItemBean.getMatchStatusCode() == 0 || matchItemBean.getMatchStatusCode() == 40
                || matchItemBean.getMatchStatusCode() == 41 || matchItemBean.getMatchStatusCode() == 43
                || matchItemBean.getMatchStatusCode() == 42)) {
            if (titles.contains(AppUtils.getString(R.string.na))) {
                index = titles.indexOf(AppUtils.getString(R.string.na));
            }
        }
        return index;
    }

    @Override
    public View getMatchInfoContainer() {
        return matchInfoContainer;
    }

    @Override
    public View getLiveOrAnimBtnLayout() {
        return liveOrAnimBtnLayout;
    }

    /**
     * Does nothing while the countdown runs. With enable true, null scores count as 0 and the
     * scores show only when isShowScore allows. For example, host 98 and guest 102 writes a
     * difference of -4 (host minus guest) and a total of 200. With enable false, the score row is
     * hidden and view lbk is shown.
     */
    private void updateMatchScoreText(Integer hostScore, Integer guestScore, boolean enable) {
        if (isStartCountDown) {
            return;
        }
        if (enable) {
            int scorea = 0;
            if (hostScore != null) {
                scorea = hostScore;
            }
            int scoreb = 0;
            if (guestScore != null) {
                scoreb = guestScore;
            }
            int totalScore = scorea + scoreb;
            if (isShowScore(totalScore > 0)) {
                setText(tvMatchHostScore, String.valueOf((hostScore == null ? 0 : hostScore)));
                setText(tvMatchGuestScore, String.valueOf((guestScore == null ? 0 : guestScore)));
                setVisibility(findView(R.id.lbk), false);
                tvMatchScoreLayout.setVisibility(View.VISIBLE);
                setVisibility(llRight, true);
                setText(tvPointsDif, "分差" + (scorea - scoreb));
                setText(tvTotalScore, "总分" + totalScore);
            }
        } else {
            setVisibility(llRight, false);
            setVisibility(findView(R.id.lbk), true);
            tvMatchScoreLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Status 1 hides both the full and half scores. setStatusValue runs for every status. The
     * description argument is not read here.
     */
    private void updateMatchStatusView(int matchStatus, String matchStatusDesc) {
        if (matchStatus == 1) {
            updateMatchScoreText(0, 0, false);
            updateMatchHalfScoreText(0, 0, false);
        }
        setStatusValue();
    }

    /**
     * Passes a card event to the score animation helper with false as its second argument, and
     * attaches no view.
     */
    private void updateOtherMatchRedcard(EventBean data) {
        scoreAnimationHelper.yellowAndRedNotifyNoView(data, false);
    }

    /**
     * 判断比分推送是否有效
     */
    private void updateScore(PsScore psScore) {
        // Compares the push's match time with the device clock. A score for a match whose start is
        // still in the future is ignored.
        if (psScore.getMatchTime() > new Date().getTime()) {//发生在赛前
            return;
        }

        if (psScore.getMatchId() == matchId) {
            // A push older than the bean's update timestamp is stale and ignored. An equal
            // timestamp is still applied, and the newer timestamp is then stored.
            if (matchItemBean != null && psScore.updateTimestamp < matchItemBean.getUpdateTimestamp()) {
                return;
            }
            if (null != matchItemBean) {
                matchItemBean.setHostTeamScore(psScore.getHostTeamScore());
                matchItemBean.setGuestTeamScore(psScore.getGuestTeamScore());
                matchItemBean.setUpdateTimestamp(psScore.getUpdateTimestamp());
                updateMatchScoreText(psScore.getHostTeamScore(), psScore.getGuestTeamScore(), true);
            }
        }
    }

    protected void updateHalfBallScore(BasketballScore basketballScore) {
        // Only pushes for this match, with a loaded bean and a timestamp no older than the bean's,
        // are used. The timestamp is not written back here.
        if (basketballScore.getMatchId() == matchId && null != matchItemBean) {
            if (basketballScore.updateTimestamp < matchItemBean.getUpdateTimestamp()) {
                return;
            }
            MatchScheduleTodayPeriodItemBean p1 = basketballScore.getPeriod1();
            MatchScheduleTodayPeriodItemBean p2 = basketballScore.getPeriod2();
            int halfScore1 = 0, halfScore2 = 0;
            if (p1 != null) {
                halfScore1 = p1.getTeam1();
                halfScore2 = p1.getTeam2();
            }
            Logan.log(tagCeshi + " 半场1 数据 推送 " + halfScore1 + "  " + halfScore2 + "   \n" + basketballScore.toString());

            // The half score is period 1 alone while the current status code counts as half-play,
            // and periods 1 and 2 added together otherwise. For example, p1 25-20 and p2 22-30
            // give 47-50. A missing period adds 0.
            if (!ConstantStatusCode.isHalfPlayType(matchItemBean.matchStatusCode)) {
                if (p2 != null) {
                    halfScore1 += p2.getTeam1();
                    halfScore2 += p2.getTeam2();
                }
            }
            Logan.log(tagCeshi + " 半场2 数据 推送 " + halfScore1 + "  " + halfScore2 + "   \n" + basketballScore.toString());

            updateMatchHalfScoreText(halfScore1, halfScore2, true);

        }
    }

    /**
     * 判断状态推送是否有效
     */
    private void updateStatus(PsStatus psStatus) {
        if (null != matchItemBean) {
            // Both times are compared as absolute values, and the absolute value is what gets
            // stored.
            long currentTimePlayed = matchItemBean.getTimePlayed();
            if (psStatus.getMatchId() == matchId) {
                // When accepted, the bean's time, status and code are updated, and isCanPlay and
                // the status view are worked out again for sport 2.
                if (canUpdateStatus(matchItemBean.getMatchStatusCode(), psStatus.getStatusCode(), Math.abs(currentTimePlayed), Math.abs(psStatus.getTimePlayed()))) {
                    matchItemBean.setTimePlayed(Math.abs(psStatus.getTimePlayed()));
                    matchItemBean.setMatchStatus(ConstantStatusCode.getMatchStatus(psStatus.getStatusCode()));
                    matchItemBean.setMatchStatusCode(psStatus.getStatusCode());
                    String matchSCString = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(),
                            psStatus.getStatus(), psStatus.getStatusCode(), (int) psStatus.getTimePlayed(), 2);
                    isCanPlay = ConstantStatusCode.isCanPlayVideo(matchSCString);
                    updateMatchStatusView(psStatus.getStatus(), matchSCString);
                }
            }
        }
    }

    /**
     * Status code 10 is treated as 0 on both sides. A push is accepted when its status is higher,
     * or when the status is equal and its time is lower. For example, current 2 at 300 and new 2
     * at 280 gives true. New 2 at 300 gives false, and new 1 gives false.
     */
    private boolean canUpdateStatus(int currntStutas, int newStatus, long currntTimePlayed, long newTimePlayed) {
        if (currntStutas == 10) {
            currntStutas = 0;
        }
        if (newStatus == 10) {
            newStatus = 0;
        }

        if ((currntStutas == newStatus && newTimePlayed < currntTimePlayed)
                || newStatus > currntStutas) {
            return true;
        } else {
            return false;
        }
    }

    private void refreshTimeByPolLing1S(PsStatus psStatus) {
        // When this flag is true the push is skipped: it has the same status as the bean and both
        // times are zero.
        boolean timeNeedUpdate = matchItemBean != null && psStatus.getStatus() == matchItemBean.getMatchStatus() && psStatus.getTimePlayed() == 0 && matchItemBean.getTimePlayed() == 0;
        if (timeNeedUpdate) {
            return;
        }

        if (matchItemBean != null) {
            // Unlike updateStatus, timer pushes overwrite status, code and time without checking
            // the order. The description is then rebuilt and redrawn.
            matchItemBean.setMatchStatus(psStatus.getStatus());
            matchItemBean.setMatchStatusCode(psStatus.getStatusCode());
            matchItemBean.setTimePlayed(psStatus.getTimePlayed());
            String matchSCString = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(),
                    matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(), (int) matchItemBean.getTimePlayed(), 2);
            matchItemBean.setMatchStatusDesc(matchSCString);
            Logan.log("xxxxxoooooooxxxxx " + matchItemBean.getMatchStatus() + "   " + matchItemBean.getMatchStatusCode()
                    + "      " + matchItemBean.getTimePlayed() + "   ");
            setStatusValue();
        }
    }

    /**
     * LiveEventBus数据接收
     */
    @Override
    protected void addLiveEventBusObserve() {
        // Each push observer is bound to this activity's lifecycle through observe(this). The
        // timer event key comes from addDetailCall(matchId). The polling call added here is
        // removed in onDestroy.
        super.addLiveEventBusObserve();
        Logan.log(tagCeshi + " 当前赛事id " + matchId);
        ImPsParser.onMatchDetailShown(2, matchId);
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_basketball_single", PsScore.class).observe(this, scoreObserver);
        LiveEventBus.get("matchScoreBasketball_single", BasketballScore.class).observe(this, ballScoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchMatchObserver);
        LiveEventBus.get(BasketballTimeManager.INSTANCE.addDetailCall(matchId), PsStatus.class).observe(this, timeObserver);
        PollingTimeHelper.INSTANCE.addCall(pollingCall);
    }


    private void updateDispatchMatch(DispatchMatchBean dispatchMatchBean) {
        // Ignores other matches and matches whose start is still in the future. Status is applied
        // before score, and both carry the dispatch update timestamp. The status taken from here
        // is not given the timeRemaining copy that statusObserver applies.
        if (dispatchMatchBean.getMatchId() == matchId) {
            if (dispatchMatchBean.getMatchTime() > new Date().getTime()) {//发生在赛前
                return;
            }
            PsStatus psStatus = new PsStatus(dispatchMatchBean.getMatchId(), dispatchMatchBean.getSportId(), dispatchMatchBean.getMatchStatus(),
                    dispatchMatchBean.getMatchStatusCode(), dispatchMatchBean.getMatchStatusDesc(), dispatchMatchBean.getTimePlayed());
            psStatus.setUpdateTimestamp(dispatchMatchBean.getUpdateTimestamp());
            updateStatus(psStatus);
            PsScore psScore = new PsScore(dispatchMatchBean.getGuestTeamScore(), dispatchMatchBean.getHostTeamScore(),
                    dispatchMatchBean.getMatchId(), dispatchMatchBean.getSportId(),
                    dispatchMatchBean.getTimePlayed(), dispatchMatchBean.getMatchTime());
            psScore.setUpdateTimestamp(dispatchMatchBean.getUpdateTimestamp());
            updateScore(psScore);
        }

    }

    private PollingTimeHelper pollingTimeHelper;
    /**
     * On each callback, the auto load is asked for with the current timer value, and the answer
     * arrives through getDataAuto. The rate value is 10.
     */
    private PollingCall pollingCall = new PollingCall() {

        @Override
        public void callBack(long currentTime) {
            matchDetailVM.loadMatchInfoAuto(matchId, getTimeRunning());
        }

        @Override
        public int getRateValue() {
            return 10;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pollingCall != null) {
            PollingTimeHelper.INSTANCE.removeCall(pollingCall);
            pollingCall = null;
        }
    }

    @Override
    public void showCountDown(long matchTime) {
        if (isStartCountDown) return;
        isStartCountDown = true;
        mMatchTime = matchTime;
        findView(R.id.lbk).setVisibility(View.INVISIBLE);
        findView(R.id.lte).setVisibility(View.INVISIBLE);
        findView(R.id.ltd).setVisibility(View.VISIBLE);
        if (findView(R.id.lba) != null) {
            findView(R.id.lba).setVisibility(View.INVISIBLE);
        }
        handler = new LifecycleHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                if (findView(R.id.ltu) == null) {
                    cancelPollTimeCall();
                    isStartCountDown = false;
                    return;
                }
                if (msg.what == 1) {
                    ((TextView) findView(R.id.ltu)).setText(msg.obj.toString());
                } else if (msg.what == 2) {
                    findView(R.id.ltd).setVisibility(View.INVISIBLE);
                    findView(R.id.lte).setVisibility(View.VISIBLE);
                    findView(R.id.lbk).setVisibility(View.VISIBLE);
                    if (findView(R.id.lba) != null) {
                        findView(R.id.lba).setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        PollingTimeHelper.INSTANCE.addCall(oncePollingCall);
    }

    /**
     * Lets only the first showLiveAndAnim call set isShowLiveOrAnim from the button flags. After
     * that, only the player-mode methods change it.
     */
    protected boolean isFirst = true;

    /**
     * The video button also needs a match status of at most 2, or no bean. The ltt view between
     * the buttons shows only when both are shown. The row shows only when there is a button to
     * show and isShowLiveOrAnim is true.
     */
    protected void showLiveAndAnim(boolean showAnim, boolean showVideo) {
        if (isFirst) {
            isFirst = false;
            isShowLiveOrAnim = showAnim || showVideo;
        }
        setVisibility(btnAnimLive, showAnim);
        setVisibility(btnVideoLive, showVideo && (matchItemBean == null || matchItemBean.getMatchStatus() <= 2));
        setVisibility(findView(R.id.ltt), showAnim && showVideo);
        setVisibility(liveOrAnimBtnLayout, (showAnim || showVideo) && isShowLiveOrAnim);
    }
}
