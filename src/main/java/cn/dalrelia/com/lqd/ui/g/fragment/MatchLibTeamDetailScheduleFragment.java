/*
 * Shows a team's schedule for one season, with a row of season tabs and an all/home/away filter,
 * all backed by a view model borrowed from the host activity. initData fetches the tab list. The
 * tabSelect observer rebuilds the tab row, makes the first tab current and requests its schedule.
 * Each tab or filter click requests the schedule again with the current teamId, seasonId,
 * hostGuestType and sportType. The scheduleMatch observer formats each match's date and time
 * columns and hands the list to the adapter, whose header layout and labels depend on sportType.
 */
package cn.dalrelia.com.lqd.ui.g.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.api.data.MatchLibTeamTabSelect;
import cn.dalrelia.com.baselib.api.data.ScheduleMatch;
import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseRefreshIntervalFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.utils.TimeUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.ui.g.activity.ReplyContentListActivity;
import cn.dalrelia.com.lqd.ui.g.adapter.ScheduleMatchRcvAdapter;
import cn.dalrelia.com.lqd.ui.g.presenter.MatchLibTeamDetailVM;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.utils.DpUtil;

import com.github.skin.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程
 */

public class MatchLibTeamDetailScheduleFragment extends BaseRefreshIntervalFragment {

    /**
     * Inflated in initView from one of two layouts chosen by sportType; it must exist before
     * initRecyclerView adds it to the adapter as the list header.
     */
    private View headerView;
    private ScheduleMatchRcvAdapter rcvAdapter;
    private MatchLibTeamDetailVM vm;
    /**
     * Backs the item click handler; the schedule observer swaps this reference for each new
     * result, so clicks always read positions from the latest list.
     */
    private List<ScheduleMatch> matchList = new ArrayList<>();

    private int selectLevel = 3;

    private int teamId;
    private String seasonId = "";
    private String seasonName = "";
    /**
     * Home/away filter sent with every schedule request: 1 for the w1z button, 2 for w1m, 3 for
     * w1d. It is kept across tab clicks and refreshes.
     */
    private int hostGuestType = 1;
    /**
     * A value of 2 picks the kja header and anything else picks kjs; the label texts take the
     * sportType == 1 branch or the other branch, so a value of 3 would get the kjs layout with the
     * non-1 labels.
     */
    private int sportType = 1;
    private String selectGroupId = "";
    private String selectRoundName = "";
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView containerRcv;

    /**
     * Clicks map the adapter position into matchList and open match detail, ignoring positions at
     * or past the list size; the match id is parsed from its string form before routing.
     */
    private void initRecyclerView() {
        rcvAdapter = new ScheduleMatchRcvAdapter(matchList);
        rcvAdapter.setSportType(sportType);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        containerRcv.setLayoutManager(layoutManager);
        containerRcv.setAdapter(rcvAdapter);

        rcvAdapter.addHeaderView(headerView);

        rcvAdapter.setOnMatchItemClickListener(position -> {
            if (matchList.size() > position) {
                ScheduleMatch scheduleMatch = matchList.get(position);
                int matchId = StringParser.parseInt(scheduleMatch.getMatchId());
                RouterIntent.startMatchDetail(getActivity(), matchId, sportType);
            }
        });

    }



    /**
     * Arguments go both into the Bundle and straight into the fields, so they are usable at once.
     * When the system recreates the fragment through its no-arg constructor, only the Bundle
     * survives, and readArguments restores the values from it.
     */
    public static MatchLibTeamDetailScheduleFragment newInstance(int teamId, String seasonId, int sportType) {
        MatchLibTeamDetailScheduleFragment fragment = new MatchLibTeamDetailScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("seasonId", seasonId);
        args.putInt("sportType", sportType);
        fragment.setArguments(args);
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportType = sportType;
        return fragment;
    }

    /**
     * Each field's current value is the fallback for a missing key, so an absent key leaves that
     * field as it was.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            teamId = args.getInt("teamId", teamId);
            seasonId = args.getString("seasonId", seasonId);
            sportType = args.getInt("sportType", sportType);
        }
    }

    /**
     * Each of the three buttons is selected, with white text, when code equals its football or
     * basketball code; otherwise it is unselected with #959db0 text. The click handlers pass
     * football codes, which light the same button as the matching basketball code.
     */
    private void updateBtnSelectStatus(int code) {

        Button btn1 = (Button) findView(R.id.w1z);
        btn1.setSelected(code == MatchEnum.MATCH_FOOTBALL_ALL.code
                || code == MatchEnum.MATCH_BASKETBALL_ALL.code);
        btn1.setTextColor(code == MatchEnum.MATCH_FOOTBALL_ALL.code
                || code == MatchEnum.MATCH_BASKETBALL_ALL.code
                ? Color.parseColor("#ffffff")
                : Color.parseColor("#959db0"));

        Button btn2 = (Button) findView(R.id.w1m);
        btn2.setSelected(code == MatchEnum.MATCH_FOOTBALL_HOST.code
                || code == MatchEnum.MATCH_BASKETBALL_HOST.code);
        btn2.setTextColor(code == MatchEnum.MATCH_FOOTBALL_HOST.code
                || code == MatchEnum.MATCH_BASKETBALL_HOST.code
                ? Color.parseColor("#ffffff")
                : Color.parseColor("#959db0"));

        Button btn3 = (Button) findView(R.id.w1d);
        btn3.setSelected(code == MatchEnum.MATCH_FOOTBALL_AWAY.code
                || code == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        btn3.setTextColor(code == MatchEnum.MATCH_FOOTBALL_AWAY.code
                || code == MatchEnum.MATCH_BASKETBALL_AWAY.code
                ? Color.parseColor("#ffffff")
                : Color.parseColor("#959db0"));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh reloads the season tabs, and the tab observer then requests the first
        // tab's schedule. The selection therefore returns to the first tab, while hostGuestType
        // keeps its value.
        initData();
    }

    /**
     * Load more is switched off in initView, so nothing is fetched here.
     */
    @Override
    protected void onLoadMoreData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.kh9;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void bindEvent() {
        //数据变化
        vm.tabSelect.observe(this, result -> {
            // The container is cleared on every result, failures included, so tabs from an earlier
            // load are removed before any early return.
            LinearLayout ll_container = (LinearLayout) findView(R.id.lw6);
            ll_container.removeAllViews();

            if (!result.isSuccess() || result.getData() == null) {
                findView(R.id.lw5).setVisibility(View.GONE);
                return;
            }

            // The tab row is hidden when there is at most one season, but the single tab is still
            // built below so that its schedule loads.
            if (result.getData().size() <= 1) {
                findView(R.id.lw5).setVisibility(View.GONE);
            } else {
                findView(R.id.lw5).setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < result.getData().size(); i++) {
                MatchLibTeamTabSelect tabSelect = result.getData().get(i);

                TextView textView = new TextView(mContext);
                textView.setText(tabSelect.getSelectName());
                // The tag stores the season id and the name as id&name; the click handler splits
                // it on & to recover both.
                textView.setTag(tabSelect.getSeasonIdArray() + "&" + tabSelect.getSelectName());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);

                // The first tab becomes current without a click: it gets the selected style, and
                // its season is stored and requested at once.
                if (i == 0) {
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.zt));

                    seasonId = tabSelect.getSeasonIdArray();

                    vm.getScheduleMatchList(teamId, seasonId, hostGuestType, sportType);

                    seasonName = tabSelect.getSelectName();
                } else {
                    textView.setTextColor(Color.parseColor("#959db0"));
                    textView.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.z9));
                }
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(DpUtil.dp2px(80), DpUtil.dp2px(32));
                params.setMargins(DpUtil.dp2px(5), DpUtil.dp2px(5), DpUtil.dp2px(5), DpUtil.dp2px(5));
                params.gravity = Gravity.CENTER;
                textView.setOnClickListener(view -> {
                    // Every tab is reset to the unselected style before the clicked one is
                    // highlighted.
                    for (int j = 0; j < ll_container.getChildCount(); j++) {
                        ((TextView) ll_container.getChildAt(j)).setTextColor(Color.parseColor("#959db0"));
                        ll_container.getChildAt(j).setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.z9));
                    }
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.zt));

                    // For example, the tag "12&League" gives seasonId "12" and seasonName
                    // "League".
                    seasonId = view.getTag().toString().split("&")[0];
                    seasonName = view.getTag().toString().split("&")[1];

                    vm.getScheduleMatchList(teamId, seasonId, hostGuestType, sportType);
                });
                ll_container.addView(textView, params);

            }
        });

        //球队赛程
        vm.scheduleMatch.observe(this, result -> {

            // The refresh indicator is stopped for success and failure alike.
            stopRefresh();

            if (result.isSuccess()) {
                matchList.clear();

                List<ScheduleMatch> data = result.getData();

                if (data != null && !data.isEmpty()) {
                    hidePage();

                    for (ScheduleMatch teamSeason : data) {
                        // When the current tab's name is 全部, the second column holds the league
                        // name instead of the HH:mm time.
                        if (seasonName.equals("全部")) {
                            teamSeason.setStartDate(TimeUtil.formatTime(teamSeason.getMatchTime(), "MM-dd"));
                            teamSeason.setStartTime(teamSeason.getLeagueName());
                        } else {
                            teamSeason.setStartDate(TimeUtil.formatTime(teamSeason.getMatchTime(), "MM-dd"));
                            teamSeason.setStartTime(TimeUtil.formatTime(teamSeason.getMatchTime(), "HH:mm"));

                        }

                    }
                    // matchList takes the result list so that click positions index the same data
                    // that setNewData receives.
                    matchList = data;
                } else {
                    // When data is empty or null, matchList becomes a new empty list and the
                    // adapter is handed that null or empty data as it is.
                    showPageEmpty("");
                    matchList = new ArrayList<>();
                }

                rcvAdapter.setNewData(data);

            } else {
                // On failure, matchList and the adapter keep their previous contents behind the
                // error page.
                showPageError(result.getErrorMsg());
            }
        });

        // Each filter button stores its hostGuestType so later tab clicks and refreshes reuse it,
        // then requests the current season with that type and updates the highlight.
        findView(R.id.w1z).setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();
            hostGuestType = 1;
            vm.getScheduleMatchList(teamId, seasonId, 1, sportType);
            updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_ALL.code);
        });
        findView(R.id.w1m).setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();
            hostGuestType = 2;
            vm.getScheduleMatchList(teamId, seasonId, 2, sportType);
            updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_HOST.code);
        });
        findView(R.id.w1d).setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();
            hostGuestType = 3;
            vm.getScheduleMatchList(teamId, seasonId, 3, sportType);
            updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_AWAY.code);
        });

    }

    @Override
    protected void initView() {
        // Arguments must be read first, because the header choice and the labels below depend on
        // sportType.
        readArguments();
        refreshLayout = (SmartRefreshLayout) findView(R.id.wpl);
        placeholderView = (PlaceholderView) findView(R.id.l9o);
        containerRcv = (RecyclerView) findView(R.id.w0g);

        if (sportType == 2) {
            headerView = View.inflate(getContext(), R.layout.kja, null);
        } else {
            headerView = View.inflate(getContext(), R.layout.kjs, null);
        }

        TextView lineupNumberRate = headerView.findViewById(R.id.lad);
        TextView lineupShotRate = headerView.findViewById(R.id.lal);
        TextView lineupPossessionRate = headerView.findViewById(R.id.w62);
        TextView titleTextView = headerView.findViewById(R.id.lao);
        TextView tvLineupShot = headerView.findViewById(R.id.lam);
        TextView tvLineupNumberRate = headerView.findViewById(R.id.laz);

        // initRecyclerView runs after headerView is inflated, since it adds that view as the
        // adapter header.
        initRefreshView();
        enableLoadMore(false);
        initRecyclerView();

        if (sportType == 1) {
            // riskFlag defaults to true when it was never stored; in that case both rate labels
            // show -- and are hidden.
            if (!SpUtil.getBoolean("riskFlag", true)) {
                lineupNumberRate.setText(StringChartConstant.j);
                lineupShotRate.setText(StringChartConstant.t);
            } else {
                lineupNumberRate.setText("--");
                lineupShotRate.setText("--");
                lineupNumberRate.setVisibility(View.GONE);
                lineupShotRate.setVisibility(View.GONE);
            }
            lineupPossessionRate.setText("角球");
        } else {
            lineupNumberRate.setText(StringChartConstant.s);
            lineupShotRate.setText("总分");
            lineupPossessionRate.setText("");
        }

        // The all button starts highlighted, matching the initial hostGuestType of 1.
        updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_ALL.code);
    }

    @Override
    protected void initData() {
        // On every load, seasonId from the arguments is replaced by the host activity's value; the
        // cast requires a ReplyContentListActivity host.
        seasonId = ((ReplyContentListActivity) getActivity()).getSeasonId();
        vm.tabSelect(teamId, seasonId, sportType);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void initVM() {
        // The view model is taken from the host activity rather than created here, so the same
        // cast precondition applies; the observers in bindEvent receive the replies to the
        // requests this fragment makes through it.
        vm = ((ReplyContentListActivity) getActivity()).getVm();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
