/*
 * Hosts the follow section as three tabs over a ViewPager: matches, anchors and experts. initView
 * finds the tab selector and pager and fills the selector's adapter with tab beans whose order
 * must match the page list built in createFragment, because the two are paired only by index.
 * bindEvent then builds the pages, attaches them and links the two views both ways. A tab click
 * moves the pager, and a page change moves the selector highlight.
 */
package cn.dalrelia.com.main.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.widget.TabSelector;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.home.adapter.FollowTabAdapter;

import java.util.ArrayList;
import java.util.List;

//关注列表选择器页面
public class AnchorFollowFragment extends BaseFragment {
    private TabSelector rankTabSelecor;
    private ViewPager viewPager;
    private FollowTabAdapter followTabAdapter;

    private List<Fragment> fragmentList;

    /**
     * The anchor and expert pages receive listType 2 and 3 and the uid read at this moment, and
     * nothing here reads it again if the login changes later.
     */
    private void createFragment(){
        fragmentList = new ArrayList<>();
        fragmentList.add(FollowMatchFragment.newInstance());

        fragmentList.add(FollowAnchorFragment.Instance(2, String.valueOf(LoginManager.getUid())));
        fragmentList.add(FollowExpertFragment.Instance(3,String.valueOf(LoginManager.getUid())));

    }

    /**
     * Only the first bean starts selected, which matches the pager opening on item 0.
     */
    private List<FollowTabAdapter.SelectorBean> createTab(){
        List<FollowTabAdapter.SelectorBean> selectorBeans = new ArrayList<>();
        selectorBeans.add(new FollowTabAdapter.SelectorBean("比赛",true));
        selectorBeans.add(new FollowTabAdapter.SelectorBean("主播",false));
        selectorBeans.add(new FollowTabAdapter.SelectorBean("专家",false));
        return selectorBeans;
    }

    /**
     * Uses rankTabSelecor, followTabAdapter and viewPager, so initView must have run first.
     */
    @Override
    protected void bindEvent() {
        rankTabSelecor.setOnItemClickListener(new TabSelector.OnItemClickListener() {
            @Override
            public void onItem(Object item, int pos) {
                followTabAdapter.selected(pos);
                viewPager.setCurrentItem(pos);
            }
        });

        createFragment();

        viewPager.setAdapter(new CommonFragmentStateAdapter(getChildFragmentManager(),fragmentList));
        // A limit equal to the page count (3) keeps every page alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                rankTabSelecor.setSelectItem(position);
                followTabAdapter.selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.z6;
    }

    @Override
    protected void initView() {
        rankTabSelecor = findView(R.id.p7);
        followTabAdapter = new FollowTabAdapter();
        followTabAdapter.setData(createTab());
        rankTabSelecor.setAdapter(followTabAdapter);
        viewPager = findView(R.id.t1);
    }

    @Override
    protected void initData() {

    }

    public static AnchorFollowFragment newInstance(){
        return new AnchorFollowFragment();
    }
}
