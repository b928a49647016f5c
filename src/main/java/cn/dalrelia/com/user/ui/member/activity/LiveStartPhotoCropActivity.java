/*
 * Shows prize redemption history by hosting PrizeRedemtionHistoryFragment in the contentFrame of a
 * view-bound layout. The title is StringChartConstant.PRIZE_EXCHANGE followed by "历史". As in the
 * other member pages, the binding from viewBindRootView must exist before initView, onCreate and
 * bindEvent use it, and the title bar's close action finishes the page.
 */
package cn.dalrelia.com.user.ui.member.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.databinding.ActivityLiveStartPhotoCropBinding;
import cn.dalrelia.com.user.ui.member.fragment.PrizeRedemtionHistoryFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/USER/LiveStartPhotoCropActivity")
public class LiveStartPhotoCropActivity extends SystemBarActivity {

    private ActivityLiveStartPhotoCropBinding mMRootbind;

    @Override
    protected void initImmersionBar() {
        if (SkinUpdateManager.getInstance().isNightSkin()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).statusBarColor(cn.dalrelia.com.user.R.color.transparent).navigationBarColor(R.color.transparent).init();
        } else {
            ImmersionBar.with(this).statusBarColor(getStatusBarColor()).statusBarColor(cn.dalrelia.com.user.R.color.transparent).navigationBarColor(R.color.transparent).init();
        }
    }

    @Override
    protected void initView() {
        // Builds the title by appending "历史" to the shared prize-exchange label instead of using a
        // fixed string.
        mMRootbind.titleBar.setCenterTitle(StringChartConstant.PRIZE_EXCHANGE+"历史");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, this sets the navigation bar to black_00.
        ImmersionBar.with(this).navigationBarColor(cn.dalrelia.com.user.R.color.black_00).init();
        // The fragment is created with an empty string argument.
        PrizeRedemtionHistoryFragment prizeRedemtionHistoryFragment = PrizeRedemtionHistoryFragment.newInstance("");
        // replace swaps out any fragment already in contentFrame rather than stacking a second
        // one.
        getSupportFragmentManager().beginTransaction()
                .replace(mMRootbind.contentFrame.getId(), prizeRedemtionHistoryFragment)
                .commit();
    }

    @Override
    protected void bindEvent() {
        // Title bar action 2 closes the page
        mMRootbind.titleBar.setListener((view, action, text) -> {
            if (action == 2) {
                finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        // 0 because the content view comes from viewBindRootView, not from a layout resource id.
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    public View viewBindRootView() {
        // The binding kept here supplies titleBar and contentFrame to the other lifecycle methods.
        mMRootbind = ActivityLiveStartPhotoCropBinding.inflate(getLayouInflater());
        return mMRootbind.getRoot();
    }

}
