package cn.dalrelia.com.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** {@link BaseFragmentAdapter} without titles: the main screen's tab pages. */
public class CommonFragmentAdapter extends BaseFragmentAdapter {

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
