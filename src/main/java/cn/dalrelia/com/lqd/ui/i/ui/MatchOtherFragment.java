package cn.dalrelia.com.lqd.ui.i.ui;

import androidx.fragment.app.Fragment;

/**
 * The score tab's other sports page, as far as MatchHomeFragment names it: the text of the tab it is on,
 * for the tip the score tab shows. No tab of this build makes the page.
 */
public class MatchOtherFragment extends Fragment {

    public String getTabText() {
        return "其他";
    }
}
