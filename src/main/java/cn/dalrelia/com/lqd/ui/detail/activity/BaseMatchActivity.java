package cn.dalrelia.com.lqd.ui.detail.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.CommonFragmentLeakStateAdapter;
import cn.dalrelia.com.common.base.LifecycleHandler;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.utils.TimeUtil;
import cn.dalrelia.com.common.webview.MatchWebView;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.component.manager.ScoreAnimationHelper;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.ui.detail.vm.MatchDetailVM;
import cn.dalrelia.com.utils.PollingCall;
import cn.dalrelia.com.utils.PollingTimeHelper;
import cn.dalrelia.com7.loglib.Logan;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a match's detail screen, opened with the extra "matchId" (and "tabName",
 * the tab to show first). Its layout holds the title bar, the sport's header
 * (getHeaderLayoutId(), inside the background getMatchBackGround()), the failure state and the
 * tabs. The subclass loads the match (loadData(), answering through matchDetailVM); on the first
 * success loadDataFinish() builds the tabs (initTabPages() into titles and viewPagerAdapter),
 * opens getDefaultPage() and subscribes to the pushes (addLiveEventBusObserve()). The header's
 * buttons play the match: the video (its own stream, line 0, or a relayed video, line 1) in the
 * header's video container, the animation in a web view in its animation container.
 */
public abstract class BaseMatchActivity extends SystemBarActivity {

    protected int matchId;
    protected MatchDetailVM matchDetailVM;
    protected MatchItemBean matchItemBean;
    protected final List<String> titles = new ArrayList<>();
    protected CommonFragmentLeakStateAdapter viewPagerAdapter;
    /** The live room the match was opened from, naming its anchor in the chat (none so far). */
    protected LiveRoomParams liveRoomParams;
    protected DKVideoView dkVideoView;
    protected MatchWebView matchWebView;
    protected ViewGroup videoContainer;
    protected ViewGroup animationContainer;
    protected ScoreAnimationHelper scoreAnimationHelper;
    protected int focus;
    protected boolean isCanPlay;
    protected int mVideoLine;
    protected boolean isShowLiveOrAnim;
    protected boolean isStartCountDown;
    protected long mMatchTime;
    protected LifecycleHandler handler;

    private PlaceholderView placeholder;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private TextView titleView;
    private TextView titleStatusView;
    private TextView followView;
    private boolean fullScreen;

    /** Each tick of the countdown: the time left to kick-off (message 1), then the end (message 2). */
    protected PollingCall oncePollingCall = new PollingCall() {
        @Override
        public void callBack(long currentTime) {
            long left = mMatchTime - System.currentTimeMillis();
            if (handler == null) {
                return;
            }
            if (left > 0) {
                long seconds = left / 1000;
                handler.obtainMessage(1, String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)).sendToTarget();
            } else {
                handler.sendEmptyMessage(2);
                cancelPollTimeCall();
                isStartCountDown = false;
            }
        }

        @Override
        public int getRateValue() {
            return 1;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.match_detail;
    }

    @Override
    protected void getIntentData() {
        matchId = getIntent().getIntExtra("matchId", 0);
    }

    @Override
    protected void initVM() {
        matchDetailVM = getViewModel(MatchDetailVM.class);
        scoreAnimationHelper = new ScoreAnimationHelper(this);
    }

    @Override
    protected void initView() {
        FrameLayout header = findView(R.id.match_detail_header);
        header.setBackgroundResource(getMatchBackGround());
        LayoutInflater.from(this).inflate(getHeaderLayoutId(), header, true);
        placeholder = findView(R.id.l4);
        tabLayout = findView(R.id.kol);
        viewPager = findView(R.id.lq);
        titleView = findView(R.id.match_detail_title);
        titleStatusView = findView(R.id.match_detail_title_status);
        followView = findView(R.id.match_detail_follow);
    }

    @Override
    protected void bindEvent() {
        bindClick(R.id.match_detail_back);
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            loadData();
        });
        matchDetailVM.videoPlayUrl.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String url) {
                playVideo(url);
            }

            @Override
            public void onFailed(int code, String error) {
                showToastMsgShort(AppUtils.getString(R.string.ns));
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        loadData();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.match_detail_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        manualUpdateMatchState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPollTimeCall();
    }

    /** Asks for the match; the answer goes to matchDetailVM's data. */
    protected abstract void loadData();

    /** Lists the tabs: a title in titles for each page added to viewPagerAdapter. */
    protected abstract void initTabPages();

    public abstract int getSportType();

    public abstract int getHeaderLayoutId();

    protected abstract int getMatchBackGround();

    protected abstract DKVideoView getDKPlayer();

    protected abstract MatchWebView getMatchWebView();

    protected abstract RelativeLayout getMatchTopLayout();

    public abstract View getMatchInfoContainer();

    public abstract View getLiveOrAnimBtnLayout();

    /** Counts down to a kick-off less than a day away (matchTime, in milliseconds). */
    public abstract void showCountDown(long matchTime);

    /** The first tab shown. */
    protected int getDefaultPage() {
        return 0;
    }

    public int getMatchId() {
        return matchId;
    }

    /** The match has come: the first time, the tabs are built and the pushes followed. */
    protected void loadDataFinish() {
        hidePageLoading();
        if (viewPagerAdapter != null) {
            return;
        }
        initTabPages();
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOffscreenPageLimit(Math.max(1, titles.size() - 1));
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(getDefaultPage());
        addLiveEventBusObserve();
    }

    /** After the header shows the match: the title bar and the tabs follow it. */
    protected void handlerSuccessEnd() {
        updateTitleValue();
        updateMatchDataCallback();
    }

    /** The match could not be loaded: without a match yet, the screen shows the failure. */
    protected void showMatchInfoFail(int code, String msg) {
        hidePageLoading();
        if (matchItemBean == null) {
            showPageError(TextUtils.isEmpty(msg) ? getString(R.string.e1) : msg);
        }
    }

    /** Subscribes to the pushes of the match (the subclass adds its sport's). */
    protected void addLiveEventBusObserve() {
    }

    /** The user came back to the screen: the match is asked for again. */
    protected void manualUpdateMatchState() {
        matchDetailVM.loadMatchInfoRefresh(matchId);
    }

    /** Hands the match as it is now to the tab pages (their "matchItem" argument). */
    protected void updateMatchDataCallback() {
        if (viewPagerAdapter == null || matchItemBean == null) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().containsKey("matchItem")) {
                fragment.getArguments().putSerializable("matchItem", matchItemBean);
            }
        }
    }

    /** The title bar: the teams with the score between them, and the status. */
    protected void updateTitleValue() {
        titleView.setText(getLeftTeamName() + "  " + getCenterMatchScore() + "  " + getRightTeamName());
        String status = getMatchStatus();
        if (isShowTimeTag() && matchItemBean != null) {
            status = status + " " + TimeUtil.formatTime(matchItemBean.getMatchTime(), "MM-dd HH:mm");
        }
        titleStatusView.setText(status);
    }

    /** The header's status label (R.id.ltc) shows the match's status text. */
    protected void setStatusValue() {
        if (matchItemBean != null) {
            setText(findView(R.id.ltc), matchItemBean.getMatchStatusDesc());
        }
        updateTitleValue();
    }

    /** Whether the title bar adds the kick-off time to the status. */
    protected boolean isShowTimeTag() {
        return true;
    }

    protected String getLeftTeamName() {
        return "";
    }

    protected String getRightTeamName() {
        return "";
    }

    protected String getHostScore() {
        return "";
    }

    protected String getGuestScore() {
        return "";
    }

    /** Both scores when the header shows them, else "VS". */
    protected String getCenterMatchScore() {
        if (TextUtils.isEmpty(getHostScore()) || TextUtils.isEmpty(getGuestScore())) {
            return "VS";
        }
        return getHostScore() + " - " + getGuestScore();
    }

    protected String getMatchStatus() {
        return matchItemBean == null ? "" : DefaultV.orEmpty(matchItemBean.getMatchStatusDesc());
    }

    /** Shows whether the user follows the match (focus 1). */
    protected void setFollowed(int focus) {
        this.focus = focus;
        followView.setSelected(focus == 1);
        followView.setText(focus == 1 ? "已关注" : "关注");
    }

    /** The support vote of the two teams: this header has none. */
    protected void initVoteView() {
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Full screen hides the title bar. */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        setVisibility(getMatchTopLayout(), !fullScreen);
    }

    protected void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    protected void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** A player is open: the containers stay as the player left them. */
    protected void setPlayerModel() {
    }

    /** Back to the header: both players' containers are hidden. */
    protected void exitPlayerModel() {
        setVisibility(videoContainer, false);
        setVisibility(animationContainer, false);
    }

    /** The match can be watched now; else a toast says it can't. */
    protected boolean checkLiveStatus(MatchItemBean bean) {
        if (bean == null || !isCanPlay) {
            showToastMsgShort(AppUtils.getString(R.string.ns));
            return false;
        }
        return true;
    }

    /** Lets the user pick the animation: the plain one or the oblique one. */
    protected void showAnimDialog() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"动画直播", "斜视角动画"}, (dialog, which) -> {
                    if (which == 0) {
                        startAnimLive(matchItemBean.getAnimUrl(), false);
                    } else {
                        startAnimLive(matchItemBean.getObliqueAnimUrl(), matchItemBean.is45AnimUrl());
                    }
                }).show();
    }

    /** Plays the animation page url in the header's animation container. */
    protected void startAnimLive(String url, boolean is45) {
        if (TextUtils.isEmpty(url)) {
            showToastMsgShort(AppUtils.getString(R.string.ns));
            return;
        }
        if (matchWebView == null) {
            matchWebView = new MatchWebView(this);
            animationContainer.addView(matchWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        getMatchWebView().loadUrl(url);
        setVisibility(getMatchWebView(), true);
        setVisibility(animationContainer, true);
        setPlayerModel();
    }

    /** The analytics report of a started player; this build only logs it. */
    protected void initBandwidthReport(boolean anim) {
        Logan.log("play report of match " + matchId + (anim ? ": animation" : ": video"));
    }

    /** Lets the user pick the line: the match's own stream or the relayed video. */
    protected void videoChange(boolean fromPlayer) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"线路1", "线路2"}, (dialog, which) -> {
                    mVideoLine = which;
                    if (which == 0) {
                        startVideoLive();
                    } else {
                        matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                    }
                }).show();
    }

    /** Plays the match's own stream (flv, else m3u8). */
    protected void startVideoLive() {
        String url = matchItemBean.getLiveFlvUrl();
        playVideo(TextUtils.isEmpty(url) ? matchItemBean.getLiveM3u8Url() : url);
    }

    private void playVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            showToastMsgShort(AppUtils.getString(R.string.ns));
            return;
        }
        if (dkVideoView == null) {
            dkVideoView = new DKVideoView(this);
            videoContainer.addView(dkVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        getDKPlayer().setUrl(url);
        getDKPlayer().start();
        setVisibility(getDKPlayer(), true);
        setVisibility(videoContainer, true);
        setPlayerModel();
    }

    /** Stops the countdown's ticks. */
    protected void cancelPollTimeCall() {
        PollingTimeHelper.INSTANCE.removeCall(oncePollingCall);
    }
}
