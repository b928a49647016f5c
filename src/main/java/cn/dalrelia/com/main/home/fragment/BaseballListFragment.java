/*
 * Reuses the football list unchanged except that it reports match type 3.
 */
package cn.dalrelia.com.main.home.fragment;

public class BaseballListFragment extends FootballListFragment {
    public static BaseballListFragment newInstance() {
        return new BaseballListFragment();
    }
    @Override
    public int getMatchType(){
        return 3;
    }
}
