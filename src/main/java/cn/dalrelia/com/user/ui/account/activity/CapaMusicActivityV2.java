/*
 * Shows two tabs for one user: subscribed material and purchased material. getIntentData reads the
 * user id from the "user_id" extra, and initData then builds both fragments with that id and binds
 * them to the pager and the tab strip. The id must be read before initData runs, or the fragments
 * get 0.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CapaMusicActivityV2 extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;

    private SlidingTabLayout xTabLayout;
    private ViewPager viewpager;
    /**
     * Read from the launching intent; it is 0 when the extra is absent.
     */
    private long user_id;

    @Override
    public int getLayoutId() {
        return R.layout.k2f;
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.l5);
        xTabLayout = (SlidingTabLayout) findViewById(R.id.kil);
        viewpager = (ViewPager) findViewById(R.id.t1);

        intTabAndFragment();
    }

    @Override
    protected void initData() {
        List<String> mTitles = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();

        mTitles.add("订阅");
        mTitles.add("购买");

        // One MaterialParams instance is passed to both fragments. It holds the id as a decimal
        // string, so 42 becomes "42" and a missing extra becomes "0".
        MaterialParams params = new MaterialParams();
        params.setUserId(String.valueOf(user_id));
        Fragment subscribeFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialSubscribeFragment")
                .withSerializable("params", params).navigation();
        Fragment consumeFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialConsumeFragment")
                .withSerializable("params", params).navigation();
        mFragments.add(subscribeFragment);
        mFragments.add(consumeFragment);

        // This adapter receives the titles as well as the fragments, in the same order as the
        // tabs, subscribe first.
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        // Keeping as many offscreen pages as there are tabs keeps both fragments alive while the
        // user switches between them.
        viewpager.setOffscreenPageLimit(mFragments.size());
        xTabLayout.setViewPager(viewpager, mTitles);

        VibratorManager.INSTANCE.vibrateOnTabSelect(xTabLayout);
    }

    private void intTabAndFragment() {
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener((view, action, extra) -> {
            // Title-bar actions 2 and 1 both close the screen.
            if (action == 2) {
                finish();
            } else if (action == 1) {
                finish();
            }
        });
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        // The default of 0 applies when the caller supplies no "user_id" extra.
        user_id = getIntent().getLongExtra("user_id", 0);
    }
}
