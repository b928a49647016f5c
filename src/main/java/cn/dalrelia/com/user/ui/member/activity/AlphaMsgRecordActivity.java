/*
 * Shows the member rights list by passing a list of MemberQuanRuleAndShuomingBean, received
 * through ARouter, to a RightsFragment placed in the contentFrame. initView injects list_data with
 * RouteManager, and onCreate copies it into the fragment's arguments. The fragment only gets the
 * list if injection has run by the time onCreate builds the bundle; otherwise a null list is
 * stored. The title bar's close action finishes the page.
 */
package cn.dalrelia.com.user.ui.member.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.manager.RouteManager;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.databinding.ActivityAlphaMsgRecordBinding;
import cn.dalrelia.com.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import cn.dalrelia.com.user.ui.member.fragment.RightsFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

@Route(path = "/USER/AlphaMsgRecordActivity")
public class AlphaMsgRecordActivity extends SystemBarActivity {
    private ActivityAlphaMsgRecordBinding mMRootbind;
    /**
     * Filled by the ARouter injection in initView, which writes the field directly, so it has to
     * stay non-private.
     */
    @Autowired()
    public ArrayList<MemberQuanRuleAndShuomingBean> list_data;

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
        // Injects the @Autowired extras from the route into this activity, setting list_data.
        RouteManager.INSTANCE.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(cn.dalrelia.com.user.R.color.black_00).init();
        Fragment rightsFragment = new RightsFragment();
        Bundle bundle =new Bundle();
        // Stored under the key "quanyi_lsit" exactly as spelled; a null list_data is stored as
        // null.
        bundle.putParcelableArrayList("quanyi_lsit",list_data);
        rightsFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(mMRootbind.contentFrame.getId(), rightsFragment)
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
        // 0 because the content view comes from viewBindRootView.
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    public View viewBindRootView() {
        // The binding created here is used afterwards by onCreate for contentFrame and by
        // bindEvent for the title bar.
        mMRootbind = ActivityAlphaMsgRecordBinding.inflate(getLayouInflater());
        return mMRootbind.getRoot();
    }
}
