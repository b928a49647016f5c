/*
 * Shows a membership screen whose tabs come from a configuration the view model loads, with a
 * header describing the current user's membership and when it expires. initVM obtains the
 * VipHomeVM that initData and bindEvent use, so those two depend on initVM having run first.
 * initData takes an optional VipHomeParam from the launching intent and requests the
 * configuration. The liveVipConfig observer turns each VipData into one tab title and one
 * VipDataFragment, then fills the header, gives the user info to every fragment and picks the
 * opening tab. The liveUserVipData observer repeats those last three steps whenever fresh user
 * info arrives.
 */
package cn.dalrelia.com.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.data.live.UserVipInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.VipData;
import cn.dalrelia.com.baselib.data.live.data.entity.VipHomeParam;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.utils.DisplayUtil;
import cn.dalrelia.com.common.utils.TimeUtil;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.ui.fragment.VipDataFragment;
import cn.dalrelia.com.main.vm.VipHomeVM;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.flyco.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 贵宾主页
 */
public class StreamAnalyticsActivity extends SystemBarActivity {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private RelativeLayout rlBack;
    private PlaceholderView placeholder;

    /**
     * View model holding the launch parameter, the cached user info and the two live results
     * observed in bindEvent.
     */
    private VipHomeVM mPresenter;

    /**
     * Parallel to fragments: title i labels fragment i, and setCurTab relies on this when it turns
     * a name into a tab index.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TextView tvVipState;
    private TextView tvVipTime;

    @Override
    public int getLayoutId() {
        return R.layout.zw;
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(VipHomeVM.class);
        mPresenter.setOwner(this);
    }

    @Override
    protected void initView() {
        // 顶部状态栏占位
        View topView = findView(R.id.t);
        // Sizes the placeholder view to the status bar height so the content starts below the
        // system bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams lpTopBar = topView.getLayoutParams();
        lpTopBar.height = statusBarHeight;
        topView.setLayoutParams(lpTopBar);
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            topView.setBackgroundResource(R.color.color_181920);
        } else {
            topView.setBackgroundResource(R.color.color_FFFFFF);
        }

        rlBack = (RelativeLayout) findViewById(R.id.kzk);
        tvVipState = findView(R.id.kzw);
        tvVipTime = findView(R.id.kzq);
        tabLayout = findView(R.id.kze);
        viewPager = findView(R.id.lq);

        placeholder = findView(R.id.l4);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        // 接收上一页面通过Intent传入的参数
        Intent intent = getIntent();
        if (intent != null) {
            // The instanceof check rejects both a missing extra and one of another type, leaving
            // the parameter unset, so setCurTab falls back to the user's own tier or the last tab.
            Serializable serializable = intent.getSerializableExtra("param");
            if (serializable instanceof VipHomeParam) {
                VipHomeParam param = (VipHomeParam) serializable;
                mPresenter.setParam(param);
            }
        }
        // The loading state stays until the config observer calls hidePageLoading, whatever the
        // result.
        showPageLoading();
        mPresenter.loadNobilityConfig();
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        rlBack.setOnClickListener(view -> {
            backAction();
        });
        placeholder.setPageErrorRetryListener(view -> {
            // 加载错误重试侦听
            initData();
        });
        mPresenter.liveVipConfig.observe(this, result -> {
            hidePageLoading();
            // A null or failed result shows the error page, whose retry listener above calls
            // initData again; an empty list shows the empty page instead.
            if (result == null || !result.isSuccess()) {
                showPageError("");
                return;
            }
            if (result.getData() == null || result.getData().isEmpty()) {
                showPageEmpty("");
                return;
            }
            showVipState();
            for (VipData data : result.getData()) {
                titles.add(data.getName());
                fragments.add(VipDataFragment.newInstance(data));
            }
            if (!titles.isEmpty() && !fragments.isEmpty()) {
                BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter);
                // Keeping every page alive means each fragment instance stays the one
                // freshFragmentUserVipInfo updates.
                viewPager.setOffscreenPageLimit(fragments.size());
                // Tabs share the screen width equally; for example a width of 1080 with 3 titles
                // gives each tab 360.
                float widthWeight = DisplayUtil.getScreenWidth(getContext()) * 1f / titles.size();
                tabLayout.setTabWidth(widthWeight);
                tabLayout.setViewPager(viewPager, titles);
                VibratorManager.INSTANCE.vibrate(tabLayout);
                // Runs after the pager and tabs are connected, so setCurTab can select a tab that
                // already exists.
                freshFragmentUserVipInfo();
                setCurTab();
            } else {
                showPageEmpty("");
            }
        });

        mPresenter.liveUserVipData.observe(this, new Observer<LiveDataResult<UserVipInfo>>() {
            @Override
            public void onChanged(LiveDataResult<UserVipInfo> result) {
                // A failed refresh is ignored, and the header and fragments keep their previous
                // state.
                if (result == null || !result.isSuccess()) {
                    return;
                }
                showVipState();
                freshFragmentUserVipInfo();
                setCurTab();
            }
        });
    }

    @Override
    public void onBackPressed() {
        backAction();
        // backAction already sets RESULT_OK and calls finish before the default back handling
        // runs.
        super.onBackPressed();
    }

    /**
     * The tab is chosen by the parameter's tab name first, then the user's tier name, then the
     * last tab. For example, with titles [A, B, C] and no parameter, a user tier "B" gives index
     * 1, while "D" is not found, gives -1 and falls back to 2.
     */
    private void setCurTab() {
        String curName = "";
        if (mPresenter.getParam() != null) {
            curName = mPresenter.getParam().getTabName();
        }
        if (TextUtils.isEmpty(curName)) {
            UserVipInfo userVipInfo = mPresenter.getUserVipInfo();
            if (userVipInfo != null) {
                curName = userVipInfo.getName();
            }
        }
        int curIndex = -1;
        if (!TextUtils.isEmpty(curName)) {
            curIndex = titles.indexOf(curName);
        }
        if (curIndex == -1) {
            curIndex = titles.size() - 1;
        }
        tabLayout.setCurrentTab(curIndex);
    }

    /**
     * 刷新用户VIP信息展示
     */
    private void showVipState() {
        // The tier name and expiry are shown only when the user is a member and the expiry lies in
        // the future; every other case shows the promotional text and hides the expiry line.
        UserVipInfo userVipInfo = mPresenter.getUserVipInfo();
        if (userVipInfo != null && userVipInfo.isVip()) {
            // 判断是否仍在有效期内
            if (isVipValidity(userVipInfo)) {
                String vipState = "您的贵族身份为：" + userVipInfo.getName();
                tvVipState.setText(vipState);
                String endTime = userVipInfo.getExpireDate();
                // The stored value uses the pattern "yyyy-MM-dd HH:mm:ss" and is shown as
                // "yyyy/MM/dd". If parsing or formatting yields nothing, the raw string is shown
                // unchanged.
                Date date = TimeUtil.parse(endTime, "yyyy-MM-dd HH:mm:ss");
                if (date != null) {
                    String endTimeDay = TimeUtil.format(date, "yyyy/MM/dd");
                    if (!TextUtils.isEmpty(endTimeDay)) {
                        endTime = endTimeDay;
                    }
                }
                endTime = "截止日期：" + endTime;
                tvVipTime.setText(endTime);
                tvVipTime.setVisibility(View.VISIBLE);
                return;
            }
        }
        tvVipState.setText("成为贵族，万众瞩目");
        tvVipTime.setVisibility(View.GONE);
    }

    /**
     * 判断贵族是否仍在有效期内
     */
    private boolean isVipValidity(UserVipInfo userVipInfo) {
        // Parses the expiry with the same pattern used for display, and treats the membership as
        // valid only if that instant is still ahead of the device clock.
        long endTime = TimeUtil.parseMillis("yyyy-MM-dd HH:mm:ss", userVipInfo.getExpireDate());
        return endTime > System.currentTimeMillis();
    }

    private void backAction() {
        // Every exit through this method reports RESULT_OK, so the caller's onActivityResult can
        // refresh regardless of what happened here.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void freshFragmentUserVipInfo() {
        try {
            UserVipInfo userVipInfo = mPresenter.getUserVipInfo();
            if (userVipInfo != null) {
                // Without fragments there is nothing to update, for example when user info arrives
                // before the configuration.
                if (fragments == null || fragments.isEmpty()) {
                    return;
                }
                for (int i=0; i<fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment instanceof VipDataFragment) {
                        ((VipDataFragment) fragment).setUserVipInfo(userVipInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts this screen only when the owner is a Fragment, so the result comes back to that
     * fragment under requestCode; any other owner, or null, starts nothing.
     */
    public static void lunch(LifecycleOwner owner, int requestCode, VipHomeParam param) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), StreamAnalyticsActivity.class);
            intent.putExtra("param", param);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The refreshed data comes back asynchronously through the liveUserVipData observer bound in
     * bindEvent.
     */
    public void refreshUserVipInfo() {
        mPresenter.refreshUserVipInfo();
    }
}
