package cn.dalrelia.com.lqd3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.widget.viewpager.NoScrollViewPager;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.base.BaseESportsActivity;
import cn.dalrelia.com.lqd3.ui.adapter.CommonVpStateAdapter;
import cn.dalrelia.com.lqd3.vm.MatchDetailVM;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Base of the e-sports match detail screens (one a game). Extras: "matchId" and "battleId" (the
 * game to show first; may be empty). It loads the match (MatchDetailVM) and shows its header:
 * league and game, time and status, teams and score, and the animation and video entries when
 * {@link #showAnim()} / {@link #showVideo()}. Then the screen's {@link #setFragmentList()} adds
 * the tabs, a title and a fragment each, in titleList / fragmentList. A match the server does not
 * give shows the error page (a tap loads again).
 */
public abstract class MatchDetailESportsActivity extends BaseESportsActivity {

    protected final List<String> titleList = new ArrayList<>();
    protected final List<Fragment> fragmentList = new ArrayList<>();
    /** What the chat tab is created from: the match, its game and its title. */
    protected LiveRoomParams liveRoomParams = new LiveRoomParams();

    private String matchId;
    private String battleId;
    private MatchInfo matchInfo;
    private MatchDetailVM detailVM;
    private PlaceholderView placeholder;
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    /** The game of this screen. */
    protected abstract MatchEnum getMatchEnum();

    /** Adds the tabs for getMatchInfo(). */
    protected abstract void setFragmentList();

    public abstract boolean showAnim();

    public abstract boolean showVideo();

    /** The sport type of the match's chat room. */
    public abstract int getSportType();

    /** The arguments of a tab fragment of the match: "matchId", "leagueId" and "sportId". */
    public static Bundle tabArguments(MatchInfo matchInfo) {
        Bundle args = new Bundle();
        args.putString("matchId", matchInfo.getMatchId());
        args.putString("leagueId", matchInfo.getLeagueId());
        args.putInt("sportId", matchInfo.getSportId());
        return args;
    }

    /** Opens the detail screen of the match's game (a MatchEnum code). */
    public static void startDetail(Context context, int sportId, String matchId) {
        if (sportId == MatchEnum.CS.code) {
            WebViewActivity.start(context, matchId);
        } else if (sportId == MatchEnum.LOL.code) {
            HobbyChooseActivity.start(context, matchId);
        } else if (sportId == MatchEnum.KOG.code) {
            InternalMiniActivity.start(context, matchId);
        } else {
            NSchedulePreviewActivity.start(context, matchId);
        }
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public String getBattleId() {
        return battleId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.esports_match_detail;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void getIntentData() {
        matchId = getIntent().getStringExtra("matchId");
        battleId = getIntent().getStringExtra("battleId");
        if (battleId == null) {
            battleId = "";
        }
    }

    @Override
    protected void initVM() {
        detailVM = getViewModel(MatchDetailVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l4);
        tabLayout = findView(R.id.esports_tabs);
        viewPager = findView(R.id.esports_pager);
        findView(R.id.esports_anim).setVisibility(showAnim() ? View.VISIBLE : View.GONE);
        findView(R.id.esports_video).setVisibility(showVideo() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindVM() {
        detailVM.matchDetailResult.observe(this, new LiveDataObserver<MatchInfo>() {
            @Override
            public void onSuccess(MatchInfo data) {
                hidePageLoading();
                if (matchInfo == null) {
                    matchInfo = data;
                    showMatch();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showPageError(msg);
            }
        });
    }

    @Override
    protected void setListener() {
        findView(R.id.esports_back).setOnClickListener(v -> finish());
        setPageErrorRetryListener(v -> initData());
        findView(R.id.esports_anim).setOnClickListener(v -> openPage(matchInfo == null ? null : matchInfo.getAnimUrl()));
        findView(R.id.esports_video).setOnClickListener(v -> openPage(matchInfo == null ? null : matchInfo.getVideoUrl()));
    }

    @Override
    protected void initData() {
        showPageLoading();
        detailVM.getMatchDetail(matchId);
    }

    /** The header, then the tabs. */
    private void showMatch() {
        ((TextView) findView(R.id.esports_league)).setText(getMatchEnum().desc + " " + matchInfo.getLeagueName());
        ((TextView) findView(R.id.esports_status)).setText(matchInfo.getMatchTime() + " " + matchInfo.getStatusText()
                + (matchInfo.getBo() > 0 ? " BO" + matchInfo.getBo() : ""));
        ((TextView) findView(R.id.esports_host)).setText(matchInfo.getHostTeamName());
        ((TextView) findView(R.id.esports_score)).setText(matchInfo.getScoreText());
        ((TextView) findView(R.id.esports_guest)).setText(matchInfo.getGuestTeamName());
        liveRoomParams.setMatchId(matchInfo.getMatchId());
        liveRoomParams.setSportId(getSportType());
        liveRoomParams.setTitle(matchInfo.getLeagueName());
        titleList.clear();
        fragmentList.clear();
        setFragmentList();
        if (fragmentList.isEmpty()) {
            return;
        }
        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager, titleList);
    }

    /** Opens the match's animation or video page, when it has one. */
    private void openPage(String url) {
        if (TextUtils.isEmpty(url)) {
            showToastMsgShort("暂无直播");
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
