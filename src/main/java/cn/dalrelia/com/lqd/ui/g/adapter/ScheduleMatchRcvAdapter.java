/*
 * Lists a team's scheduled matches. convert fills the date, time, team names and a score cell. The
 * constructor routes BaseQuickAdapter's item clicks to an optional OnMatchItemClickListener,
 * passing the tapped position.
 */
package cn.dalrelia.com.lqd.ui.g.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.data.ScheduleMatch;

import java.util.List;

/**
 * The matches of a team's schedule: date, time (or league), home team, score, away team. A tap on
 * a match row goes to the listener with the match's position in the data list.
 */
public class ScheduleMatchRcvAdapter extends BaseQuickAdapter<ScheduleMatch, BaseViewHolder> {

    private int sportType = 1;
    private OnMatchItemClickListener onMatchItemClickListener;

    public ScheduleMatchRcvAdapter(List<ScheduleMatch> data) {
        super(R.layout.item_team_schedule_match, data);
        // Registered once here. Clicks go nowhere until setOnMatchItemClickListener supplies a
        // listener, and a later call replaces it.
        setOnItemClickListener((adapter, view, position) -> {
            if (onMatchItemClickListener != null) {
                onMatchItemClickListener.onMatchItemClick(position);
            }
        });
    }

    /** 1 football, 2 basketball. */
    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setOnMatchItemClickListener(OnMatchItemClickListener listener) {
        this.onMatchItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleMatch item, int position) {
        // A match counts as played only when both scores are non-empty. A single missing score,
        // e.g. host "2" and guest "", still shows "VS"; two scores "2" and "1" show "2-1".
        boolean played = !TextUtils.isEmpty(item.getHostTeamScore()) && !TextUtils.isEmpty(item.getGuestTeamScore());
        helper.setText(R.id.schedule_match_date, item.getStartDate())
                .setText(R.id.schedule_match_time, item.getStartTime())
                .setText(R.id.schedule_match_host, item.getHostTeamName())
                .setText(R.id.schedule_match_guest, item.getGuestTeamName())
                .setText(R.id.schedule_match_score, played ? item.getHostTeamScore() + "-" + item.getGuestTeamScore() : "VS");
    }

    public interface OnMatchItemClickListener {
        void onMatchItemClick(int position);
    }
}
