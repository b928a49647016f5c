package cn.dalrelia.com.lqd.ui.scoreboard.ui.tennis;

import androidx.fragment.app.Fragment;

/**
 * The score tab's tennis page, as far as MatchHomeFragment names it: the text of the tab it is on,
 * for the tip the score tab shows. No tab of this build makes the page.
 */
public class TennisIndexFragment extends Fragment {

    public String getTabText() {
        return "网球";
    }
}
