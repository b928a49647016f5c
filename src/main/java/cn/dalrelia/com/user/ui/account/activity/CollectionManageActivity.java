/*
 * Shows the user's wealth pages as tabs: a wallet tab, preceded by an anchor tab when the
 * logged-in user has an anchor record. getIntentData reads that record, and initView uses it to
 * choose the tabs, so the record must be read before initView runs. initView also sizes a
 * status-bar spacer and colors it for the current skin.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.data.UserAnchor;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.fragment.AnchorFragment;
import cn.dalrelia.com.user.ui.account.fragment.WalletFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CollectionManageActivity extends SystemBarActivity {

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    private SlidingTabLayout tabLayout;
    private ViewPager vpWealth;
    /**
     * Null when the logged-in user has no anchor record; this decides both the tab set and the
     * wallet fragment's flag.
     */
    private UserAnchor userAnchor;
    private ImageView ivBack;

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.kep;
    }

    @Override
    protected void initView() {
        // The spacer takes the exact status-bar height and a dark or light background matching the
        // skin's mode.
        View statusBarView = findView(R.id.t);
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = statusHeight;
        statusBarView.setLayoutParams(layoutParams);
        if (SkinUpdateManager.getInstance().isDarkMode()) {
            statusBarView.setBackgroundResource(R.color.color_181920);
        }else {
            statusBarView.setBackgroundResource(R.color.color_FFFFFF);
        }
        ivBack = findViewById(R.id.p5);
        tabLayout = findViewById(R.id.wka);
        vpWealth = findViewById(R.id.wkx);
        // An anchor gets two tabs, anchor at 0 and wallet at 1. Other users get only the wallet
        // tab, and the indicator color 0, a fully transparent color int, hides the indicator under
        // it.
        if(userAnchor != null){
            titles.add(AppUtils.getString(R.string.pm));
            fragments.add(AnchorFragment.newInstance());
        }else {
            tabLayout.setIndicatorColor(0);
        }
        titles.add(AppUtils.getString(R.string.pd));
        // The wallet fragment receives true when the user has no anchor record, meaning it is the
        // only tab.
        fragments.add(WalletFragment.newInstance(userAnchor == null));
        BaseFragmentStateAdapter baseFragmentStateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // ViewPager raises any limit below 1 to its default of 1, so a neighbouring page is still
        // kept.
        vpWealth.setOffscreenPageLimit(0);
        vpWealth.setAdapter(baseFragmentStateAdapter);
        tabLayout.setViewPager(vpWealth, titles);
        // The first tab is selected: the anchor tab for anchors, otherwise the wallet tab.
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void bindEvent() {
        // The back icon closes the screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The anchor record comes from the login manager, not from the intent.
        userAnchor = LoginManager.getUserAnchor();
    }
}
