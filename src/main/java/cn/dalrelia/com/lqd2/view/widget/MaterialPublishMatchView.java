/*
 * Builds one match card in code: a league-and-time line, a teams line, a row of market tabs and a
 * row of outcome options. setMatchData sets the teams text and hands on to updateMatchInfo, which
 * stores the view model and the pick limit and redraws both rows; later odds updates can call
 * updateMatchInfo alone. Taps on tabs and outcomes change the view model in place and redraw the
 * rows from it, so the model holds the chosen market and the picked outcomes.
 */
package cn.dalrelia.com.lqd2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.utils.TimeUtil;
import cn.dalrelia.com.lqd2.model.entity.MatchInfoBean;
import cn.dalrelia.com.lqd2.model.entity.MaterialOddViewModel;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishMatchViewModel;
import cn.dalrelia.com.lqd2.model.entity.OddInfoBean;

/**
 * One match on the publish screen: league and start time, the teams (with their ranks), a tab
 * per market of the match and the outcomes of the chosen market to pick from. With one match the
 * author may pick up to two outcomes, with two matches one outcome per match.
 */
public class MaterialPublishMatchView extends LinearLayout {

    private final TextView tvLeague;
    private final TextView tvTeams;
    private final LinearLayout llPlayTypes;
    private final LinearLayout llOdds;

    /**
     * Null until updateMatchInfo; showPlayTypes, showOdds and pick all read it, and they only run
     * after that first call.
     */
    private MaterialPublishMatchViewModel data;
    /**
     * Stays 2 until updateMatchInfo sets it from multiple.
     */
    private int maxSelect = 2;

    public MaterialPublishMatchView(Context context) {
        this(context, null);
    }

    public MaterialPublishMatchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPublishMatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        tvLeague = newText(12, R.color.materialgrp_text_second);
        addView(tvLeague);
        tvTeams = newText(15, R.color.materialgrp_text_main);
        tvTeams.setPadding(0, dp(6), 0, dp(6));
        addView(tvTeams);
        llPlayTypes = new LinearLayout(context);
        llPlayTypes.setOrientation(HORIZONTAL);
        addView(llPlayTypes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        llOdds = new LinearLayout(context);
        llOdds.setOrientation(HORIZONTAL);
        llOdds.setPadding(0, dp(8), 0, 0);
        addView(llOdds, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows vm; multiple = two matches are published together. The ranks are shown in brackets
     * after the team names when not empty.
     */
    public void setMatchData(MaterialPublishMatchViewModel vm, boolean multiple, String hostTeamRank, String guestTeamRank) {
        MatchInfoBean match = vm.getMatch();
        String host = match.getHostTeamName() + (TextUtils.isEmpty(hostTeamRank) ? "" : "[" + hostTeamRank + "]");
        String guest = match.getGuestTeamName() + (TextUtils.isEmpty(guestTeamRank) ? "" : "[" + guestTeamRank + "]");
        tvTeams.setText(host + "  " + getContext().getString(R.string.materialgrp_vs) + "  " + guest);
        updateMatchInfo(vm, multiple);
    }

    /**
     * Replaces the match data (e.g. after the odds changed) and keeps the team texts.
     */
    public void updateMatchInfo(MaterialPublishMatchViewModel vm, boolean multiple) {
        data = vm;
        // multiple true gives 1, false gives 2; pick compares the current number of picks against
        // this.
        maxSelect = multiple ? 1 : 2;
        MatchInfoBean match = vm.getMatch();
        // matchTime is a string, parsed to a long before formatting.
        String time = TimeUtil.formatTime(StringParser.toLong(match.getMatchTime()), "MM-dd HH:mm");
        tvLeague.setText(match.getLeagueName() + "  " + time);
        showPlayTypes();
        showOdds();
    }

    public MaterialPublishMatchViewModel getData() {
        return data;
    }

    private void showPlayTypes() {
        llPlayTypes.removeAllViews();
        List<OddInfoBean> markets = data.getMatch().getOdds();
        if (markets == null) {
            return;
        }
        String sportType = data.getMatch().getSportType();
        for (OddInfoBean market : markets) {
            TextView tab = newText(13, R.color.materialgrp_text_main);
            tab.setText(getPlayTypeName(market.getTypeId(), sportType));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(10), dp(4), dp(10), dp(4));
            tab.setBackgroundResource(R.drawable.materialgrp_option_bg);
            // Compared by identity: only the tab of the very market object held as playOdd is
            // marked selected.
            tab.setSelected(market == data.getPlayOdd());
            tab.setOnClickListener(v -> {
                // Tapping the current market does nothing; another market becomes playOdd and both
                // rows are rebuilt, since the outcomes shown depend on it.
                if (market != data.getPlayOdd()) {
                    data.setPlayOdd(market);
                    showPlayTypes();
                    showOdds();
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = dp(8);
            llPlayTypes.addView(tab, params);
        }
    }

    private void showOdds() {
        llOdds.removeAllViews();
        // Play type "3" is the over/under market, whose outcomes read 大/小 instead of 主/客.
        boolean overUnder = "3".equals(data.getPlayType());
        for (MaterialOddViewModel odd : data.getOdds()) {
            TextView option = newText(13, R.color.materialgrp_text_main);
            // Outcome name, a space, then the value, or "-" when there is no value.
            option.setText(getOutcomeName(odd.getType(), overUnder) + " " + (odd.getValue() == null ? "-" : odd.getValue()));
            option.setGravity(Gravity.CENTER);
            option.setPadding(0, dp(8), 0, dp(8));
            option.setBackgroundResource(R.drawable.materialgrp_option_bg);
            option.setSelected(odd.isSelected());
            option.setOnClickListener(v -> pick(odd));
            // Width 0 with weight 1, so all outcomes share the row equally: three outcomes get a
            // third each.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.leftMargin = dp(4);
            params.rightMargin = dp(4);
            llOdds.addView(option, params);
        }
    }

    /**
     * Tapping a picked outcome unpicks it. With one pick allowed the new pick replaces the old
     * one; with two, a third tap is ignored.
     */
    private void pick(MaterialOddViewModel odd) {
        // Unpicking skips the limit check, so it works whatever the count.
        if (odd.isSelected()) {
            odd.setSelected(false);
        } else {
            List<MaterialOddViewModel> selected = data.getSelectOdd();
            // Example: maxSelect 1 with one pick, size 1 >= 1, so that pick is cleared and the new
            // one set; maxSelect 2 with two picks returns early, before showOdds, so nothing is
            // redrawn.
            if (selected.size() >= maxSelect) {
                if (maxSelect != 1) {
                    return;
                }
                selected.get(0).setSelected(false);
            }
            odd.setSelected(true);
        }
        showOdds();
    }

    /**
     * Type "5" has one name for both sports; any other type gives an empty tab text.
     */
    private static String getPlayTypeName(String typeId, String sportType) {
        boolean basketball = "2".equals(sportType);
        if ("1".equals(typeId)) {
            return basketball ? "让分" : "亚盘";
        } else if ("2".equals(typeId)) {
            return basketball ? "胜负" : "胜平负";
        } else if ("3".equals(typeId)) {
            return basketball ? "大小分" : "大小球";
        } else if ("5".equals(typeId)) {
            return "让球胜平负";
        }
        return "";
    }

    /**
     * Any type that is neither draw nor host is shown as the guest side, or as under for
     * over/under.
     */
    private static String getOutcomeName(String type, boolean overUnder) {
        if (MaterialOddViewModel.TYPE_DRAW.equals(type)) {
            return "平";
        }
        if (MaterialOddViewModel.TYPE_HOST.equals(type)) {
            return overUnder ? "大" : "主";
        }
        return overUnder ? "小" : "客";
    }

    /**
     * The colour comes from a resource id, resolved against the context's theme by ContextCompat.
     */
    private TextView newText(int sp, int colorRes) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return textView;
    }

    /**
     * dp to px, truncated: 10 dp at density 1.5 gives 15 px, 6 dp at 2.75 gives 16.5, so 16.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
