package cn.dalrelia.com.lqd.ui.match.filter;

/**
 * The filter screen's 让球 page (football).
 */
public class MatchOdsRqFilterFragment extends BaseMatchFilterFragment {

    /** isSingle is kept for the callers' form; every page chooses several. */
    public static MatchOdsRqFilterFragment getInstance(int filterType, int status, String date, boolean isSingle) {
        MatchOdsRqFilterFragment fragment = new MatchOdsRqFilterFragment();
        fragment.setArguments(args(filterType, 0, status, date));
        return fragment;
    }

    @Override
    protected int getKind() {
        return MatchFilterSubVM.KIND_ODDS_RQ;
    }
}
