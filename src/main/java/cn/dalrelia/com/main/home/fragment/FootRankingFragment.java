/*
 * Shows ranking tabs chosen by sport_type. "football" gives six league tabs backed by
 * FootRankFragment, and any other value gives three basketball tabs backed by
 * BaseketballRankFragment. getIntentData sets sport_type from the "type" argument that newInstance
 * stores, and the ARouter injector can fill it from "sport_type". initView builds the pager once,
 * and every page change vibrates.
 */
package cn.dalrelia.com.main.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.lqd.ui.g.fragment.BaseketballRankFragment;
import cn.dalrelia.com.lqd.ui.g.fragment.FootRankFragment;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.manager.VibratorManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FootRankingFragment extends BaseRefreshFragment {

    private ViewPager viewPager;
    private SlidingTabLayout viewTab;
    private int tabIndex = 0;
    /**
     * With the default empty string, initViewPager builds the basketball tabs.
     */
    @Autowired
    public String sport_type = "";

    private void initViewPager() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Each title is added right before its fragment, so tab index i shows fragmentList.get(i).
        if(sport_type.equals("football")){
            titleList.add("　英超　");
            fragmentList.add(FootRankFragment.newInstance("9"));
            titleList.add("　意甲　");
            fragmentList.add(FootRankFragment.newInstance("3"));
            titleList.add("　西甲　");
            fragmentList.add(FootRankFragment.newInstance("3"));
            titleList.add("　德甲　");
            fragmentList.add(FootRankFragment.newInstance("15"));
            titleList.add("　法甲　");
            fragmentList.add(FootRankFragment.newInstance("20"));
            titleList.add("　中超　");
            fragmentList.add(FootRankFragment.newInstance("227"));
        }else{
            // The two NBA tabs share the id "580" and differ only in the second argument.
            titleList.add("　NBA西部　");
            fragmentList.add(BaseketballRankFragment.newInstance("580","west"));
            titleList.add("　NBA东部　");
            fragmentList.add(BaseketballRankFragment.newInstance("580","east"));
            titleList.add("　CBA　");
            fragmentList.add(BaseketballRankFragment.newInstance("673"));
        }

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The limit equals the tab count (6 or 3), so every page stays created once the pager is
        // built.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewTab.setViewPager(viewPager, titleList);
        viewPager.setCurrentItem(tabIndex);
    }

    /**
     * Stores the sport under "type", which getIntentData reads into sport_type.
     */
    public static FootRankingFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        FootRankingFragment fragment = new FootRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * dp 转 px
     */
    protected int dp2px(Context context, int dpVal) {
        // Converts using the display density, and the int cast truncates the result. For example,
        // 10 dp at density 1.5 gives 15 px, and 3 dp gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void getIntentData() {
        // Without arguments, sport_type keeps its current value, "" by default.
        if (getArguments() == null) return;
        // This runs before initView builds the pager only if the base class calls it first,
        // because initViewPager reads sport_type.
        sport_type = getArguments().getString("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.sp;
    }

    @Override
    protected void initView() {
        viewTab = findView(R.id.k2v);
        viewPager = findView(R.id.keo);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 切换页签时振动反馈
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

    @Override
    protected void onRefreshData() {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
