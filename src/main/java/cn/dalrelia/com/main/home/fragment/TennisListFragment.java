/*
 * Reuses FootballListFragment unchanged except that getMatchType reports 5; newInstance passes no
 * arguments.
 */
package cn.dalrelia.com.main.home.fragment;

public class TennisListFragment extends FootballListFragment {
    public static TennisListFragment newInstance() {
        TennisListFragment tennisListFragment = new TennisListFragment();
        return tennisListFragment;
    }

    @Override
    public int getMatchType() {
        return 5;
    }
}
