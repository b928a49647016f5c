/*
 * Shows a league's standings and is the base of a per-game league tab. getIntentData fills
 * sportId, leagueId and showTitle from optional arguments, initView may add a header row,
 * refreshData calls MatchIntegralVM.getIntegral, and integralResult fills the rows through
 * listObserver(). A subclass changes the game used when no "sportId" argument exists by overriding
 * getDefaultSportId().
 */
package cn.dalrelia.com.lqd3.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.baselib.data.CompetetionDataBean;
import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.ui.activity.GroupTopicEditActivityV2;
import cn.dalrelia.com.lqd3.vm.MatchIntegralVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * An e-sports league's standings (MatchIntegralVM): rank, team, wins / losses and points, under a
 * row of column titles when showTitle. A team opens its detail. Arguments: "sportId" (int; the
 * game, {@link #getDefaultSportId()} when absent), "leagueId" (String) and "showTitle" (boolean,
 * true when absent).
 */
public class MatchIntegralFragment extends BaseRcvFragment {

    /**
     * sportId and leagueId are protected, so subclasses can read what getIntentData stored.
     */
    protected int sportId;
    protected String leagueId;
    private boolean showTitle;
    private MatchIntegralVM integralVM;

    public static MatchIntegralFragment newInstance(int sportId, String leagueId, boolean showTitle) {
        MatchIntegralFragment fragment = new MatchIntegralFragment();
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putString("leagueId", leagueId);
        args.putBoolean("showTitle", showTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /** The game when the arguments name none (the league tabs of a game's match detail). */
    protected int getDefaultSportId() {
        return MatchEnum.DOTA.code;
    }

    @Override
    protected void getIntentData() {
        // With no arguments an empty Bundle is used, so every field takes its default: the default
        // game, a null leagueId and a title row.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // getDefaultSportId() is called here, inside getIntentData, so a subclass override decides
        // the game for a fragment opened without "sportId".
        sportId = args.getInt("sportId", getDefaultSportId());
        leagueId = args.getString("leagueId");
        showTitle = args.getBoolean("showTitle", true);
    }

    @Override
    protected void initVM() {
        integralVM = getViewModel(MatchIntegralVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        if (showTitle) {
            // The header reuses the row layout, so its four titles sit in the same columns c1 to
            // c4 that convert fills: rank, team, wins/losses and points.
            View title = getLayoutInflater().inflate(R.layout.esports_row, null);
            ((TextView) title.findViewById(R.id.esports_c1)).setText("排名");
            ((TextView) title.findViewById(R.id.esports_c2)).setText("战队");
            ((TextView) title.findViewById(R.id.esports_c3)).setText("胜/负");
            ((TextView) title.findViewById(R.id.esports_c4)).setText("积分");
            adapter.addHeaderView(title);
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        integralVM.integralResult.observe(this, listObserver());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<CompetetionDataBean, BaseViewHolder>(R.layout.esports_row) {
            @Override
            protected void convert(BaseViewHolder helper, CompetetionDataBean item, int position) {
                // tournamentRank is the rank within the league. Wins and losses are joined with a
                // slash, for example 7 and 3 give "7/3".
                helper.setText(R.id.esports_c1, String.valueOf(item.tournamentRank))
                        .setText(R.id.esports_c2, item.getCompetetionTeamName())
                        .setText(R.id.esports_c3, item.win + "/" + item.lose)
                        .setText(R.id.esports_c4, String.valueOf(item.points));
            }
        };
    }

    @Override
    protected void refreshData() {
        // leagueId is null here when the argument was absent, and it is passed to the view model
        // unchanged.
        integralVM.getIntegral(sportId, leagueId);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompetetionDataBean team = (CompetetionDataBean) adapter.getItem(position);
        if (team != null && getActivity() != null) {
            // This is the same launch as the other team lists: the parsed team id and this
            // fragment's sportId, which may be the subclass default.
            GroupTopicEditActivityV2.newInstance(getActivity(), StringParser.parseInt(team.id), sportId);
        }
    }
}
