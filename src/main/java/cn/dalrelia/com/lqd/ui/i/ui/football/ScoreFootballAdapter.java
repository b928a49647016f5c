package cn.dalrelia.com.lqd.ui.i.ui.football;

import android.content.Context;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of a football score list: league, kick-off time, status, the two teams and the score (a dash
 * before kick-off).
 */
public class ScoreFootballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private final int index;
    private final Context context;
    private boolean displayFullTime;

    public ScoreFootballAdapter(int index, List<MultiItemEntity> data, Context context) {
        super(data);
        this.index = index;
        this.context = context;
        addItemType(MatchScheduleScoreBean.TYPE_MATCH, R.layout.scoretab_item_football_match);
    }

    /** Show the kick-off as date and time instead of time only. */
    public void setDisplayFullTime(boolean displayFullTime) {
        this.displayFullTime = displayFullTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (!(item instanceof MatchScheduleScoreBean)) {
            return;
        }
        MatchScheduleListItemBean match = ((MatchScheduleScoreBean) item).getMatch();
        String pattern = displayFullTime ? "MM-dd HH:mm" : "HH:mm";
        helper.setText(R.id.tv_score_league, match.leagueName == null ? "" : match.leagueName)
                .setText(R.id.tv_score_time, new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(match.matchTime)))
                .setText(R.id.tv_score_status, match.statusLable == null ? "" : match.statusLable)
                .setText(R.id.tv_score_host, match.hostTeamName == null ? "" : match.hostTeamName)
                .setText(R.id.tv_score_guest, match.guestTeamName == null ? "" : match.guestTeamName)
                .setText(R.id.tv_score_score, match.isWaiting()
                        ? "-" : match.hostTeamScore + " : " + match.guestTeamScore);
    }
}
