/*
 * Gives the shared filter page KIND_LEAGUE, so its grid holds one choice per league, and passes
 * its caller's filter id through, unlike the country and odds pages.
 */
package cn.dalrelia.com.lqd.ui.match.filter;

/**
 * The filter screen's league ("赛事") page.
 */
public class MatchFilterFragment extends BaseMatchFilterFragment {

    public static MatchFilterFragment getInstance(int filterType, int fitlerId, int status, String date) {
        MatchFilterFragment fragment = new MatchFilterFragment();
        fragment.setArguments(args(filterType, fitlerId, status, date));
        return fragment;
    }

    @Override
    protected int getKind() {
        return MatchFilterSubVM.KIND_LEAGUE;
    }
}
