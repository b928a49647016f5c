/*
 * A page that hosts MemberLevelDetailFragment in the contentFrame of a view-bound layout, with a
 * title bar whose close action finishes the activity. The layout comes from viewBindRootView,
 * which creates mMRootbind. onCreate and bindEvent both dereference that binding, so it must
 * already be set when super.onCreate returns.
 */
package cn.dalrelia.com.user.ui.member.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.databinding.ActivityAdvancedSearchBinding;
import cn.dalrelia.com.user.ui.member.fragment.MemberLevelDetailFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/USER/AdvancedSearchActivity")
public class AdvancedSearchActivity extends SystemBarActivity {

    private ActivityAdvancedSearchBinding mMRootbind;

    @Override
    protected void initImmersionBar() {
        // Night skin turns off the dark status-bar font and makes both bars transparent; day skin
        // sets transparent bars without changing the font setting.
        if (SkinUpdateManager.getInstance().isNightSkin()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(cn.dalrelia.com.user.R.color.transparent)
                    .navigationBarColor(R.color.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColor())
                    .statusBarColor(cn.dalrelia.com.user.R.color.transparent)
                    .navigationBarColor(R.color.transparent)
                    .init();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, this sets the navigation bar to black_00.
        ImmersionBar.with(this).navigationBarColor(cn.dalrelia.com.user.R.color.black_00).init();
        MemberLevelDetailFragment mMeberLevelDetailFragment = MemberLevelDetailFragment.newInstance();
        // Uses replace rather than add, so any fragment already in contentFrame is swapped out
        // instead of stacked.
        getSupportFragmentManager().beginTransaction()
                .replace(mMRootbind.contentFrame.getId(), mMeberLevelDetailFragment)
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
        // Inflates with the base class's getLayouInflater and keeps the binding for onCreate and
        // bindEvent.
        mMRootbind = ActivityAdvancedSearchBinding.inflate(getLayouInflater());
        return mMRootbind.getRoot();
    }


}
