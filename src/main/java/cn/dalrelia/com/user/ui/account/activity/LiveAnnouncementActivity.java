/*
 * Hosts two tabs in a pager driven by a SlidingTabLayout: a RechargeFragment titled 充值 and a
 * SpendFragment titled 消费, plus back and recharge icons. goActivity passes the start tab and a
 * flag, and getIntentData reads them into indexType and chargeBack, which initData and the
 * recharge click rely on. The recharge icon's visibility is set in three places: initView from the
 * channel setting alone, initData for the start tab, and each tab selection. initView must run
 * before initData and bindEvent, because both use the views it finds.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.widget.viewpager.NoScrollViewPager;
import cn.dalrelia.com.manager.ChannelInfoManager;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.widget.RechargeFragment;
import cn.dalrelia.com.user.widget.SpendFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/USER/LiveAnnouncementActivity")
public class LiveAnnouncementActivity extends SystemBarActivity {

    private ImageView ivBack;
    private ImageView ivRecharge;
    private SlidingTabLayout tabAttention;
    private NoScrollViewPager vpAttention;
    private List<String> titles = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starting tab index; 0 when the extra is missing.
     */
    private int indexType;
    /**
     * When true, the recharge icon finishes this screen instead of opening the wallet; false when
     * the extra is missing.
     */
    private boolean chargeBack;

    /**
     * indexType selects the starting tab by index: 0 is 充值, 1 is 消费, matching the order in
     * initData. When chargeBack is true, the recharge icon closes this screen instead of calling
     * RouterIntent.toWallet.
     */
    public static void goActivity(Context context, boolean chargeBack, int indexType) {
        Intent intent = new Intent();
        intent.setClass(context, LiveAnnouncementActivity.class);
        intent.putExtra("indexType", indexType);
        intent.putExtra("chargeBack", chargeBack);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!chargeBack) {
                    RouterIntent.toWallet(LiveAnnouncementActivity.this);
                } else {
                    finish();
                }
            }
        });

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        // The defaults cover an intent that arrives without these extras.
        if (intent != null) {
            this.indexType = getIntent().getIntExtra("indexType", 0);
            this.chargeBack = getIntent().getBooleanExtra("chargeBack", false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k1w;
    }

    @Override
    protected void initData() {
        titles.add("充值");
        titles.add("消费");
        fragments.add(new RechargeFragment());
        fragments.add(SpendFragment.newInstance(1));
        // titles and fragments must stay in the same order, because tab i shows titles.get(i) over
        // fragments.get(i). initData adds to both lists, so running it twice would duplicate the
        // tabs.
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vpAttention.setAdapter(adapter);
        tabAttention.setViewPager(vpAttention, titles);
        tabAttention.setCurrentTab(indexType);
        // Replaces the setting from initView for the start tab. For example, with recharge allowed
        // and indexType 1, the icon stays hidden until tab 0 is selected.
        ivRecharge.setVisibility((ChannelInfoManager.INSTANCE.isShowRecharge() && indexType == 0) ? View.VISIBLE : View.GONE);
        tabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every tab selection triggers a vibration through VibratorManager.
                VibratorManager.INSTANCE.vibrate();

                // The recharge icon is shown only on the first tab, and only when
                // ChannelInfoManager.INSTANCE.isShowRecharge() is true.
                ivRecharge.setVisibility((ChannelInfoManager.INSTANCE.isShowRecharge() && position == 0) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initView() {
        // Sets the spacer view's height to the system status bar height so the content below
        // starts under the status bar.
        View statusBar = findView(R.id.t);
        int statusHeightStatusBar = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = statusHeightStatusBar;
        statusBar.setLayoutParams(layoutParams);
        ivBack = (ImageView) findViewById(R.id.wvz);
        ivRecharge = (ImageView) findViewById(R.id.yz3);
        tabAttention = (SlidingTabLayout) findViewById(R.id.wko);
        vpAttention = (NoScrollViewPager) findViewById(R.id.wvm);
        // Provisional visibility; initData narrows it to the starting tab.
        ivRecharge.setVisibility(ChannelInfoManager.INSTANCE.isShowRecharge() ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void processClick(View v) {

    }
}
