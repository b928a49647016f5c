package cn.dalrelia.com.lqd.ui.i.ui.basketball;

import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.common.api.bean.ScoreLeagueTabBean;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;
import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreListFragment;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.ui.match.manager.ScoreDataManagerUtils;
import cn.dalrelia.com.lqd.util.ScoreTabUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A basketball score list (sport type 2): match rows in {@link ScoreBasketballAdapter}, narrowed
 * to the league chosen in the basketball page's league row when the list follows it, and to the
 * leagues chosen on the filter screen. A tapped match opens its detail.
 */
public abstract class BaseBasketballFragment extends BaseScoreListFragment {

    @Override
    public int getSportType() {
        return 2;
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter() {
        ScoreBasketballAdapter adapter = new ScoreBasketballAdapter(index, new ArrayList<>());
        // A tapped match opens its detail.
        adapter.setCustomDialogInterface((row, position) -> RouterIntent.startMatchDetail(getContext(),
                ((MatchScheduleScoreBean) row).getMatch().matchId, getSportType()));
        return adapter;
    }

    /** The league chosen in the league row when this list follows it, else the page's own league. */
    @Override
    public int getLeagueId() {
        if (isNeedLeagueFilter) {
            ScoreLeagueTabBean bean = ScoreTabUtil.INSTANCE.getBasketballLiveData().getValue();
            return bean == null ? -1 : bean.getLeagueId();
        }
        return leagueId;
    }

    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse data, RefreshType refreshType) {
        List<MultiItemEntity> rows = new ArrayList<>();
        int league = getLeagueId();
        for (MultiItemEntity row : ScoreDataManagerUtils.getBasketAllDataList(data)) {
            MatchScheduleListItemBean match = ((MatchScheduleScoreBean) row).getMatch();
            if ((league == -1 || match.getLeagueId() == league) && isInFilter(match)) {
                rows.add(row);
            }
        }
        showDataList(rows, refreshType);
    }

    /** Shows followed matches as rows. */
    protected void handlerCollectionResultData(List<MatchScheduleListItemBean> datalist) {
        List<MultiItemEntity> rows = new ArrayList<>();
        for (MatchScheduleListItemBean match : datalist) {
            rows.add(new MatchScheduleScoreBean(match));
        }
        showDataList(rows, RefreshType.NO_LOADING);
    }
}
