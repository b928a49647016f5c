/*
 * Shows four rankings as swipeable pages: a CelebrityFragment, then ExpertCelebrityFragment
 * instances for types 1 to 3, driven by a SlidingTabLayout. The static launcher passes "tabIndex",
 * getIntentData reads it, and initView uses it to pick the opening tab, so getIntentData must run
 * first. Header clicks route to processClick: back, the subscription list (login required) and
 * search. Leaving the page posts a refresh on "KEY_REFRESH_SUBSCRIBE_ACTIVITY".
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd2.view.ui.fragemnt.CelebrityFragment;
import cn.dalrelia.com.lqd2.view.ui.fragemnt.ExpertCelebrityFragment;
import cn.dalrelia.com.manager.VibratorManager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * 名人堂页面
 */
public class CapaTextActivity extends SystemBarActivity {

    /**
     * Parallel lists: titles.get(i) labels fragments.get(i), so both must keep the same length and
     * order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Opening tab position, 0 when the extra is missing.
     */
    private int tabIndex;

    /**
     * A null activity is ignored; index should be 0 to 3 to match the tab order built in initView.
     */
    public static void toMaterialExpertListActivity(Activity activity, int index) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CapaTextActivity.class);
        intent.putExtra("tabIndex", index);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        // With no intent, tabIndex keeps its default 0.
        if (intent == null) {
            return;
        }
        tabIndex = intent.getIntExtra("tabIndex", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rw;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initView() {
        // Sets the spacer view's height to the status bar height, so the views after it start
        // below the bar.
        View viewTop = findView(R.id.t);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewTop.setLayoutParams(layoutParams);

        // The activity itself is the listener; clicks arrive in processClick by view id.
        findViewById(R.id.p5).setOnClickListener(this);

        // 关注名人堂
        findViewById(R.id.sg).setOnClickListener(this);
        // 搜索名人堂
        findViewById(R.id.le2).setOnClickListener(this);

        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.kze);
        ViewPager viewPager = (ViewPager) findViewById(R.id.t1);

        titles.add(AppUtils.getString(R.string.me));
        // The three expert titles are the type names from StringChartConstant with "榜" appended,
        // in the same order as expert types 1, 2, 3 below.
        titles.add(StringChartConstant.FIRST_EXPERT_TYPE_NAME + "榜");
        titles.add(StringChartConstant.SECOND_EXPERT_TYPE_NAME + "榜");
        titles.add(StringChartConstant.THIRD_EXPERT_TYPE_NAME + "榜");

        // Fragment order must mirror titles: position 0 is the celebrity list, and positions 1 to
        // 3 pass expert types 1 to 3.
        fragments.add(CelebrityFragment.newInstance());
        fragments.add(ExpertCelebrityFragment.newInstance(1));
        fragments.add(ExpertCelebrityFragment.newInstance(2));
        fragments.add(ExpertCelebrityFragment.newInstance(3));

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // With the limit equal to the page count (4), every page stays alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager, titles);
        // Called after setViewPager, which builds the tabs, so the opening tab exists when it is
        // selected.
        slidingTabLayout.setCurrentTab(tabIndex);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // Only a switch to a different tab vibrates; reselecting the current tab does nothing.
            @Override
            public void onTabSelect(int position) {
                //震动反馈
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Posts an empty string on the refresh key before the activity finishes, whether the user
        // taps back or presses the back button.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY")
                .post("");
        super.onBackPressed();
    }

    @Override
    protected void initData() {
    }


    @Override
    public void initVM() {

    }

    @Override
    protected void processClick(View v) {
        // Dispatches on the id of each view registered in initView.
        int i = v.getId();
        if (R.id.p5 == i) {
            onBackPressed();
        } else if (R.id.sg == i) {
            // 跳转到关注页面
            if (NavigateToDetailUtil.isLogin()) {
                // A logged-in user goes to the subscription page with argument 103; anyone else is
                // sent to login instead.
                MessagePraiseListActivity.goMySubscribeActivity(mContext, 103);
            } else {
                NavigateToDetailUtil.toLogin(this);
            }
        } else if (R.id.le2 == i) {
            //名人堂搜索
            TemplateSearchResultActivity.lunch(this);
        }
    }

    @Override
    protected void bindEvent() {

    }
}
