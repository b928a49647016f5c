/*
 * Hosts a two-tab pager, subscriptions and purchases, for the logged-in user. initView finds the
 * tab strip and pager, adds a vibration on page change, then builds both pages through ARouter
 * with one shared MaterialParams holding the user's uid. The tab strip is bound to the pager after
 * the adapter is set, and the tabs are registered with VibratorManager.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.manager.VibratorManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialFollowFragment extends BaseRefreshFragment {

    private ViewPager viewPager;
    private SlidingTabLayout viewTab;


    private void initViewPager() {

        UserInfo user = LoginManager.getUserInfo();
        // Stays 0 when no user is logged in, so both pages then receive the user id "0".
        long uid = 0;
        if (user != null) {
            uid = user.getUid();
        }

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("订阅");
        titles.add("购买");
        viewTab.setSnapOnTabClick(true);

        MaterialParams params = new MaterialParams();
        params.setUserId(String.valueOf(uid));
        // Both pages share the same MaterialParams instance, so they list data for the same user.
        Fragment subscribeFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialSubscribeFragment")
                .withSerializable("params", params)
                .navigation();   // 订阅
        Fragment consumeFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialConsumeFragment")
                .withSerializable("params", params)
                .navigation(); // 购买
        fragments.add(subscribeFragment);
        fragments.add(consumeFragment);

        CommonFragmentStateAdapter fragmentStateAdapter = new CommonFragmentStateAdapter(
                getChildFragmentManager(), fragments, titles);

        viewPager.setAdapter(fragmentStateAdapter);
        // The limit equals the page count, 2, so neither page is destroyed when the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Bound after the adapter is set, so the strip can build one tab per title.
        viewTab.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);
        // Registers the tab strip with VibratorManager.
        VibratorManager.INSTANCE.bindTabLayout(viewTab);
    }


    public static MaterialFollowFragment newInstance() {
        return new MaterialFollowFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xl;
    }

    @Override
    protected void initView() {
        viewTab = findView(R.id.k2v);
        viewPager = findView(R.id.pg);
        // Every page selection, by swipe or tab tap, triggers a vibration.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                VibratorManager.INSTANCE.vibrate();
            }
        });
        initViewPager();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

}
