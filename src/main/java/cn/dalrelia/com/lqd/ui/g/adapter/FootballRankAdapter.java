/*
 * Binds each football standings entry to one row of scoregrp2_item_football_rank. convert writes
 * the numeric columns as text, then sets the row's background colour and loads the team logo with
 * the adapter's own mContext.
 */
package cn.dalrelia.com.lqd.ui.g.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.data.FootBallRankBean;
import cn.dalrelia.com.common.utils.ImgLoadUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of a football league's standings: rank, team, played, won/drawn/lost, goals for/against,
 * points; each row on the background colour the page gave it.
 */
public class FootballRankAdapter extends BaseQuickAdapter<FootBallRankBean.ListDTO.StatDTO, BaseViewHolder> {

    public FootballRankAdapter(List<FootBallRankBean.ListDTO.StatDTO> data) {
        super(R.layout.scoregrp2_item_football_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootBallRankBean.ListDTO.StatDTO item, int position) {
        // For example, 10 wins, 3 draws and 2 losses show as "10/3/2", and 28 goals scored with 9
        // conceded as "28/9".
        helper.setText(R.id.scoregrp2_tv_rank, String.valueOf(item.getRank()))
                .setText(R.id.scoregrp2_tv_team, item.getTeamName() == null ? "" : item.getTeamName())
                .setText(R.id.scoregrp2_tv_played, String.valueOf(item.getMatchCount()))
                .setText(R.id.scoregrp2_tv_wdl, item.getWin() + "/" + item.getDraw() + "/" + item.getLose())
                .setText(R.id.scoregrp2_tv_goals, item.getGoals() + "/" + item.getLostGoals())
                .setText(R.id.scoregrp2_tv_points, String.valueOf(item.getPoints()));
        // A null or empty colour string makes the row transparent, which also clears a colour left
        // on a recycled row. Any other value goes through Color.parseColor, which takes forms such
        // as "#RRGGBB".
        helper.itemView.setBackgroundColor(TextUtils.isEmpty(item.getBgColor())
                ? Color.TRANSPARENT : Color.parseColor(item.getBgColor()));
        ImageView logo = helper.getView(R.id.scoregrp2_iv_team_logo);
        ImgLoadUtil.loadImage(mContext, item.getTeamLogo(), logo);
    }
}
