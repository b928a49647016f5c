package cn.dalrelia.com.lqd.ui.match.filter;

/**
 * The filter screen's 国家/地区 page (football).
 */
public class MatchFilterCountryFragment extends BaseMatchFilterFragment {

    /** isSingle is kept for the callers' form; every page chooses several. */
    public static MatchFilterCountryFragment getInstance(int filterType, int status, String date, boolean isSingle) {
        MatchFilterCountryFragment fragment = new MatchFilterCountryFragment();
        fragment.setArguments(args(filterType, 0, status, date));
        return fragment;
    }

    @Override
    protected int getKind() {
        return MatchFilterSubVM.KIND_COUNTRY;
    }
}
