/*
 * Shows a tabbed list of the user's reservations, with a second tab for followed anchors when
 * showType is 2. The route path registers the screen for ARouter navigation, and the static helper
 * opens it from a fragment for a result. getIntentData can replace showType from the intent, and
 * initView reads that field once to decide whether the second tab and fragment are added.
 */
package cn.dalrelia.com.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.common.base.BaseFragmentStateAdapter;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.ui.fragment.MyAttentionRcvFragment;
import cn.dalrelia.com.main.ui.fragment.MyReservationRcvFragment;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的预约
 */
@Route(path = "/LIVE/XYSparkSimpleDemoActivity")
public class XYSparkSimpleDemoActivity extends BaseRefreshActivity {
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 为2时额外展示关注的主播页
     */
    private int showType = 2;

    @Override
    public int getLayoutId() {
        return R.layout.bl;
    }

    @Override
    protected void initView() {
        View topView = findView(R.id.t);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams lpTopBar = topView.getLayoutParams();
        lpTopBar.height = statusBarHeight;
        topView.setLayoutParams(lpTopBar);
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            topView.setBackgroundResource(R.color.color_181920);
        } else {
            topView.setBackgroundResource(R.color.color_FFFFFF);
        }

        findViewById(R.id.p5).setOnClickListener(v -> {
            backAction();
        });
        SlidingTabLayout tabLayout = findViewById(R.id.kze);
        ViewPager viewPager = findViewById(R.id.t1);

        titles.add("我的预约");
        fragments.add(MyReservationRcvFragment.newInstance());
        // With any other value only the reservation tab exists, and the tab layout gets
        // setTextBold(0) instead.
        if (showType == 2) {
            titles.add("我关注的主播");
            fragments.add(MyAttentionRcvFragment.newInstance());
        } else {
            tabLayout.setTextBold(0);
        }
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);
        VibratorManager.INSTANCE.attach(tabLayout);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            // A missing "showType" extra gives 1, so once this runs the second tab needs an
            // explicit 2 from the caller.
            showType = getIntent().getIntExtra("showType", 1);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void onBackPressed() {
        // backAction already sets RESULT_OK and calls finish before the default back handling
        // runs.
        backAction();
        super.onBackPressed();
    }

    private void backAction() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Opens the screen only from a Fragment owner, with no "showType" extra; any other owner, or
     * null, opens nothing.
     */
    public static void goMyAnchorListActivity(LifecycleOwner owner, int requestCode) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), XYSparkSimpleDemoActivity.class);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
