/*
 * Reuses the football list unchanged except that it reports match type 2.
 */
package cn.dalrelia.com.main.home.fragment;

public class BasketballListFragment extends FootballListFragment {
    public static BasketballListFragment newInstance(){
        return new BasketballListFragment();
    }
    @Override
    public int getMatchType(){
        return 2;
    }

}
