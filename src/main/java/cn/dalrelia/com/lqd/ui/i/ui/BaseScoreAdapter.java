package cn.dalrelia.com.lqd.ui.i.ui;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.common.widget.DialogInterface;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of a score list of any sport: league, start time, status, the two teams, the score (a dash
 * before the start) and the follow button (a child click). A list shown as a dialog hands row taps
 * to its DialogInterface.
 */
public abstract class BaseScoreAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    protected final int index;
    private boolean displayFullTime;
    private DialogInterface<MultiItemEntity> customDialogInterface;

    public BaseScoreAdapter(int index, List<MultiItemEntity> data) {
        super(data);
        this.index = index;
        addItemType(MatchScheduleScoreBean.TYPE_MATCH, R.layout.scoretab_item_football_match);
    }

    /** Show the start as date and time instead of time only. */
    public void setDisplayFullTime(boolean displayFullTime) {
        this.displayFullTime = displayFullTime;
    }

    public void setCustomDialogInterface(DialogInterface<MultiItemEntity> dialogInterface) {
        this.customDialogInterface = dialogInterface;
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
                .setText(R.id.tv_score_score, match.isWaiting() ? "-" : getScoreText(match))
                .setText(R.id.match_follow, match.focus == 0 ? R.string.scoregrp4_follow : R.string.scoregrp4_followed)
                .addOnClickListener(R.id.match_follow);
        helper.getView(R.id.match_follow).setSelected(match.focus != 0);
        if (customDialogInterface != null) {
            helper.itemView.setOnClickListener(v -> customDialogInterface.onItemClick(item, position));
        }
    }

    /** The score as this sport shows it, "host : guest" unless a sport orders it otherwise. */
    protected String getScoreText(MatchScheduleListItemBean match) {
        return match.hostTeamScore + " : " + match.guestTeamScore;
    }
}
