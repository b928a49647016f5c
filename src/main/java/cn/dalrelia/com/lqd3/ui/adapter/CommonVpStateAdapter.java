package cn.dalrelia.com.lqd3.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import cn.dalrelia.com.common.base.BaseFragmentStateAdapter;

/** The e-sports screens' pager adapter over ready-made fragments (see BaseFragmentStateAdapter). */
public class CommonVpStateAdapter extends BaseFragmentStateAdapter {

    public CommonVpStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
