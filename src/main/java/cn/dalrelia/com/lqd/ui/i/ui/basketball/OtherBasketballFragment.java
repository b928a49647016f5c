package cn.dalrelia.com.lqd.ui.i.ui.basketball;

import android.os.Bundle;

/**
 * Basketball schedule (index 2) or results (index 3) of a day.
 */
public class OtherBasketballFragment extends BaseBasketballFragment {

    public static OtherBasketballFragment newInstance(int sortType) {
        return newInstance(sortType, false);
    }

    /** hasLeague: the list follows the league chosen in the league row. */
    public static OtherBasketballFragment newInstance(int sortType, boolean hasLeague) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", sortType);
        bundle.putBoolean("isNeedLeagueFilter", hasLeague);
        fragment.setArguments(bundle);
        fragment.index = sortType;
        return fragment;
    }

    /** 1 (not started) for the schedule, 3 (finished) for the results. */
    @Override
    public int getStatus() {
        return index == 2 ? 1 : 3;
    }
}
