/*
 * Top-level material screen with three tabs, rank, material and subscriptions, in a swipeable
 * NoScrollViewPager. initView finds the views, pads the header for the status bar and fills the
 * title and fragment lists. bindEvent builds the adapter from those lists and opens index 1, so it
 * depends on initView's setup. A task-integral bus event switches back to index 1. initRefreshView
 * replaces the base wiring with its own header, footer and listeners.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import cn.dalrelia.com.baselib.entity.TaskIntegralEvent;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.widget.viewpager.NoScrollViewPager;
import cn.dalrelia.com.lqd1.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 彩经主页
 */
@Route(path = "/MATERIAL/MaterialFragment")
public class MaterialHomeFragment2 extends BaseRefreshFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private ConstraintLayout rlSkinLayout;
    private SlidingTabLayout xTabLayout;
    private NoScrollViewPager viewPager;
    private View container_bg;

    /**
     * Filled in initView; the adapter in bindEvent takes this list, so its order sets the page
     * indices.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private CommonFragmentStateAdapter adapter;
    private boolean isLoadingMore;

    public static MaterialHomeFragment2 newInstance() {
        return new MaterialHomeFragment2();
    }

    @Override
    protected void bindEvent() {
        // Both callbacks are empty; tab taps only switch pages through the pager binding.
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        xTabLayout.setTitles(titles);
        adapter = new CommonFragmentStateAdapter(
                getChildFragmentManager(),
                fragments);
        viewPager.setAdapter(adapter);
        // Index 1 is the second tab added in initView, "彩经"; 0 is "经榜" and 2 is "订阅".
        viewPager.setCurrentItem(1);
        xTabLayout.setViewPager(viewPager, titles);
        // Set explicitly so the tab indicator matches the pager's starting page.
        xTabLayout.onPageSelected(1);

        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class)
                .observe(this, event -> {
                    viewPager.setCurrentItem(1);
                    xTabLayout.onPageSelected(1);
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ig;
    }

    @Override
    protected void initView() {
        rlSkinLayout = findViewById(R.id.k0k);
        xTabLayout = findView(R.id.kil);
        viewPager = findView(R.id.kiu);
        container_bg = findView(R.id.kin);

        // Turns swiping between pages on.
        viewPager.setScroll(true);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        rlSkinLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        // Posted so the height is read after layout; the background view is then sized to match
        // the header's height.
        rlSkinLayout.post(new Runnable() {
            @Override
            public void run() {
                int mHeight = rlSkinLayout.getHeight();
                ViewGroup.LayoutParams layoutParams = container_bg.getLayoutParams();
                layoutParams.height = mHeight;
                container_bg.setLayoutParams(layoutParams);
            }
        });
        if (titles == null) {
            titles = new ArrayList<>();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // The order of these three adds fixes the indices used elsewhere; inserting a tab before
        // "彩经" shifts the default page.
        titles.add("经榜");
        fragments.add(MaterialRankFragment.newInstance());

        titles.add("彩经");
        fragments.add(MaterialSecondFragment.newInstance());

        titles.add("订阅");
        fragments.add(MaterialFollowFragment.newInstance());
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initRefreshView() {
        if (getSmartRefreshLayout() != null) {
            // 添加刷新Header
            getSmartRefreshLayout().setRefreshHeader(getRefreshHeader());
            // 添加加载更多Footer
            getSmartRefreshLayout().setRefreshFooter(getRefreshFooter());

            // 禁掉加载更多
            enableLoadMore(false);
            // Auto load-more is switched on while load-more itself stays disabled, so it only
            // takes effect if load-more is enabled later.
            enableAutoLoadMore(true);

            getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Pull-to-refresh and load-more are forwarded to this fragment's onRefreshData
                    // and onLoadMoreData.
                    MaterialHomeFragment2.this.onRefreshData();
                }
            });

            getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    MaterialHomeFragment2.this.onLoadMoreData();
                }
            });
        }
    }

}
