package cn.dalrelia.com.lqd.ui.i.ui.basketball;

import android.os.Bundle;

/**
 * Basketball list of all matches of a day: index 5 is the hot list, index 0 the complete list.
 */
public class AllBasketballFragment extends BaseBasketballFragment {

    public static AllBasketballFragment newInstance(int sortType) {
        return newInstance(sortType, false);
    }

    /** hasLeague: the list follows the league chosen in the league row. */
    public static AllBasketballFragment newInstance(int sortType, boolean hasLeague) {
        AllBasketballFragment fragment = new AllBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", sortType);
        bundle.putBoolean("isNeedLeagueFilter", hasLeague);
        fragment.setArguments(bundle);
        fragment.index = sortType;
        return fragment;
    }

    /** 5 (hot) for the hot list, else 0 (all). */
    @Override
    public int getStatus() {
        return index == 5 ? 5 : 0;
    }
}
