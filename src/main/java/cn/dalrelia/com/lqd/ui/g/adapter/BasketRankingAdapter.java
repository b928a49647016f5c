/*
 * Binds each basketball standings entry to one row of scoregrp2_item_basketball_rank. convert
 * writes the rank, team name, a "win/lose" pair, win rate and games behind. It then loads the team
 * logo through ImgLoadUtil with the Context given to the constructor.
 */
package cn.dalrelia.com.lqd.ui.g.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.data.IntegralBasketballUseData;
import cn.dalrelia.com.common.utils.ImgLoadUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of a basketball league's standings: rank, team, won/lost, win rate, games behind.
 */
public class BasketRankingAdapter extends BaseQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> {

    /**
     * Kept only for ImgLoadUtil; nothing else in the adapter reads it.
     */
    private final Context context;

    public BasketRankingAdapter(List<IntegralBasketballUseData.IntegralBean> data, Context context) {
        super(R.layout.scoregrp2_item_basketball_rank, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item, int position) {
        // A null team name shows as empty, and a null win rate or games behind as "-". Win and
        // lose are printed as they are, e.g. 30 and 12 give "30/12".
        helper.setText(R.id.scoregrp2_tv_rank, String.valueOf(item.rank))
                .setText(R.id.scoregrp2_tv_team, item.teamName == null ? "" : item.teamName)
                .setText(R.id.scoregrp2_tv_wl, item.win + "/" + item.lose)
                .setText(R.id.scoregrp2_tv_win_rate, item.winRate == null ? "-" : item.winRate)
                .setText(R.id.scoregrp2_tv_games_behind, item.gamesBehind == null ? "-" : item.gamesBehind);
        ImageView logo = helper.getView(R.id.scoregrp2_iv_team_logo);
        // Runs on every bind, including when a recycled row is bound to a new team.
        ImgLoadUtil.loadImage(context, item.teamLogo, logo);
    }
}
