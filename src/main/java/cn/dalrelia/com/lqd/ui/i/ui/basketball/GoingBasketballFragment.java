package cn.dalrelia.com.lqd.ui.i.ui.basketball;

import android.os.Bundle;

import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.ui.match.manager.BasketballDataManager;

/**
 * Basketball matches being played (即时); each answer also updates the live rows that
 * BasketballDataManager shares.
 */
public class GoingBasketballFragment extends BaseBasketballFragment {

    public static GoingBasketballFragment newInstance(int sortType) {
        return newInstance(sortType, false);
    }

    /** hasLeague: the list follows the league chosen in the league row. */
    public static GoingBasketballFragment newInstance(int sortType, boolean hasLeague) {
        GoingBasketballFragment fragment = new GoingBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", sortType);
        bundle.putBoolean("isNeedLeagueFilter", hasLeague);
        fragment.setArguments(bundle);
        fragment.index = sortType;
        return fragment;
    }

    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse data, RefreshType refreshType) {
        BasketballDataManager.getInstance().updateGoingData(data, refreshType);
        super.handlerNetResult(data, refreshType);
    }

    /** 2 (being played). */
    @Override
    public int getStatus() {
        return 2;
    }
}
