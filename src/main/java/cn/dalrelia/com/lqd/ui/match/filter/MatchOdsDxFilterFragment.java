package cn.dalrelia.com.lqd.ui.match.filter;

/**
 * The filter screen's 大小球 page (football).
 */
public class MatchOdsDxFilterFragment extends BaseMatchFilterFragment {

    /** isSingle is kept for the callers' form; every page chooses several. */
    public static MatchOdsDxFilterFragment getInstance(int filterType, int status, String date, boolean isSingle) {
        MatchOdsDxFilterFragment fragment = new MatchOdsDxFilterFragment();
        fragment.setArguments(args(filterType, 0, status, date));
        return fragment;
    }

    @Override
    protected int getKind() {
        return MatchFilterSubVM.KIND_ODDS_DX;
    }
}
