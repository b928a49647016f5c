/*
 * Hosts the hot-post list inside this fragment's layout. initView adds one CommunityHotFragmentNew
 * to the child container, and the other hooks do nothing.
 */
package cn.dalrelia.com.lqd1.ui.community.view;

import android.view.View;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.BaseFragment;

/**
 * The 社区 tab of the information home page: the community's hot posts
 * ({@link CommunityHotFragmentNew}).
 */
public class CommunityHomeFragment extends BaseFragment {

    public static CommunityHomeFragment newInstance() {
        return new CommunityHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.info1_community_home;
    }

    @Override
    protected void initView() {
        // The child FragmentManager restores its fragments after the screen is recreated, so
        // adding only when the container is empty keeps a second list from being stacked on top.
        if (getChildFragmentManager().findFragmentById(R.id.info1_community_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.info1_community_container, CommunityHotFragmentNew.newInstance())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View view) {
    }
}
