/*
 * Shows a ranking screen with swipeable tabs: an anchor list and a fans list, plus a web page tab
 * when a ranking URL is configured. All setup happens in initView, which fills parallel title and
 * fragment lists, attaches them to the ViewPager through the tab layout, and starts a shake
 * animation that repeats forever on a decorative image.
 */
package cn.dalrelia.com.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.common.base.BaseFragmentStateAdapter;
import cn.dalrelia.com.common.base.H5WebFragment;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.liveroom.fragment.LiveRankAnchorFragment;
import cn.dalrelia.com.main.liveroom.fragment.LiveRankFansFragment;
import cn.dalrelia.com.skin.ServiceSettingManager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class StreamSetupActivity extends SystemBarActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewpager;
    private RelativeLayout rlTopBgContainer;

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Starts the screen with startActivity, so no result is returned, unlike the other screens'
     * launch helpers.
     */
    public static void goLiveRankActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, StreamSetupActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.zb;
    }


    @Override
    protected void initView() {
        // 顶部状态栏占位
        View topView = findView(R.id.pi);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The cast assumes the view's parent is a RelativeLayout; the status bar space is added as
        // a top margin rather than by resizing the view.
        RelativeLayout.LayoutParams lpTopBar = (RelativeLayout.LayoutParams) topView.getLayoutParams();
        lpTopBar.topMargin = statusBarHeight;
        topView.setLayoutParams(lpTopBar);

        findViewById(R.id.p5).setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.kze);
        viewpager = findViewById(R.id.t1);
        tabLayout.setGradientIndicatorDrawable(R.drawable.t6);
        // Titles and fragments are added in matching order, so tab i shows fragment i.
        titles.add("人气主播榜");
        titles.add("壕气达人榜");
        fragments.add(LiveRankAnchorFragment.newInstance());
        fragments.add(LiveRankFansFragment.newInstance());
        // The third tab appears only when ServiceSettingManager.getInstance().getRankUrl() is non-empty. That same
        // string is handed to H5WebFragment.
        if (!TextUtils.isEmpty(ServiceSettingManager.getInstance().getRankUrl())) {
            titles.add("世界杯大V主播榜");
            fragments.add(H5WebFragment.newInstance(ServiceSettingManager.getInstance().getRankUrl()));
        }
        // Built after the optional third page is added, so the adapter gets the final fragment
        // list of two or three entries.
        BaseFragmentStateAdapter fragmentManager = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(fragmentManager);
        tabLayout.setViewPager(viewpager, titles);
        // The opening tab is always the anchor ranking.
        tabLayout.setCurrentTab(0);
        ImageView ivAnim = findView(R.id.kz2);
        ivAnim.startAnimation(shakeAnimation());
        rlTopBgContainer = findViewById(R.id.kzr);
        rlTopBgContainer.setBackgroundResource(R.drawable.kfy);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Rotates around the view's horizontal centre at its top edge. CycleInterpolator(1) runs one
     * sine wave per 2000 ms pass, so the angle goes from 0 to 20, back through 0 to -20, and
     * returns to 0, repeating without end.
     */
    private static Animation shakeAnimation() {
        Animation rotateAnimation = new RotateAnimation(0F, 20F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0F);
        CycleInterpolator interpolator = new CycleInterpolator(1);
        rotateAnimation.setInterpolator(interpolator);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2000);
        return rotateAnimation;
    }

}
