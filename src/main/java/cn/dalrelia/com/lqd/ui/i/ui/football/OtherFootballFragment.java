package cn.dalrelia.com.lqd.ui.i.ui.football;

import android.os.Bundle;

/**
 * Football schedule (index 2) or results (index 3) of a day.
 */
public class OtherFootballFragment extends BaseFootballFragment {

    /** hasLeague: the list follows the league chosen in the league row. */
    public static OtherFootballFragment newInstance(int sortType, boolean hasLeague) {
        OtherFootballFragment fragment = new OtherFootballFragment();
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
