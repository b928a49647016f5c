/*
 * Shows a two-page wallet screen whose pages are held in a ViewPager2 with a custom tab header, a
 * balance label and one submit button. The starting uid and mount come from Intent extras and also
 * go to the first page's fragment. The view model's amountData result can replace the balance
 * label later. The submit button acts on the current page: page 0 asks the view model for
 * getPaySwitch, and page 1 reads the exchange fragment's input and calls getWd. Tab clicks and
 * page swipes both go through showTabOne and showTabTwo, which keep the header, the indicators and
 * the button label in step.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import cn.dalrelia.com.baselib.utils.ListUtil;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.base.ViewPager2FragmentStateAdapter;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.Amount;
import cn.dalrelia.com.user.ui.account.activity.vm.WalletVM;
import cn.dalrelia.com.user.ui.account.fragment.WalletTabExchangeFragment;
import cn.dalrelia.com.user.ui.account.fragment.WalletTabFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.skin.support.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 个人钱包界面
 */
@Route(path = "/USER/WalletActivity")
public class TrackSettingActivity extends SystemBarActivity {
    /**
     * Intent extra keys that start writes and initView reads back. Both default to 0 when the
     * extra is missing.
     */
    public static final String UID = "uid";
    public static final String MOUNT = "mount";
    private CommonTitleBar mTitleBar;
    private TextView        tvTabTextOne, tvTabTextTwo;
    private View             vTabOne, vTabTwo;
    private Button          mSubmit;
    private TextView        mTkCount;
    private WalletVM mPresenter;
    private ViewPager2      vpWallet;
    private List<Fragment> fragmentList;


    private long uid;
    private double mount;
    /**
     * Read once when the activity is constructed, so a skin change later does not change the
     * unselected tab colour.
     */
    private boolean isDark = SkinUpdateManager.getInstance().isDarkSkin();

    /**
     * Gives the selected tab the theme text colour and the other tab a colour chosen by isDark.
     * isOne true means tab one is selected.
     */
    private void setSelectTextColor(boolean isOne) {
        if (isOne) {
            tvTabTextOne.setTextColor(SkinCompatResources.getColor(this, R.color.color_theme_text_color));
            tvTabTextTwo.setTextColor(SkinCompatResources.getColor(this, isDark ? R.color.color_ccffffff : R.color.color_505B71));
        } else {
            tvTabTextTwo.setTextColor(SkinCompatResources.getColor(this, R.color.color_theme_text_color));
            tvTabTextOne.setTextColor(SkinCompatResources.getColor(this, isDark ? R.color.color_ccffffff : R.color.color_505B71));
        }
    }

    /**
     * Puts the screen into the page-0 state: the submit label is a fixed literal and only tab
     * one's indicator view is shown.
     */
    private void showTabOne() {
        mSubmit.setText("立即支付");
        setSelectTextColor(true);
        vTabOne.setVisibility(View.VISIBLE);
        vTabTwo.setVisibility(View.GONE);
    }

    /**
     * Page-1 counterpart of showTabOne. The button label is built from the same constant as tab
     * two's text.
     */
    private void showTabTwo() {
        mSubmit.setText("立即" + StringChartConstant.P);
        setSelectTextColor(false);
        vTabOne.setVisibility(View.GONE);
        vTabTwo.setVisibility(View.VISIBLE);
    }

    /**
     * uid and mount travel as long and double extras. initView reads them back with a default of
     * 0.
     */
    public static void start(Context context, long uid, double mount) {
        Intent intent = new Intent(context, TrackSettingActivity.class);
        intent.putExtra(UID, uid);
        intent.putExtra(MOUNT, mount);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        // Title bar action 2 closes the screen. Action 3 opens LiveAnnouncementActivity with true
        // and 0.
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    LiveAnnouncementActivity.goActivity(TrackSettingActivity.this, true, 0);
                }
            }
        });
        //用户资产信息
        mPresenter.amountData.observe(this, new Observer<LiveDataResult<Amount>>() {
            @Override
            public void onChanged(LiveDataResult<Amount> amountLiveDataResult) {
                try {
                    // The balance is passed to formatAmount as it is, without the division by 100
                    // used in initView. Any exception in this block is swallowed, which leaves the
                    // previous label text in place.
                    if (amountLiveDataResult.isSuccess()) {
                        mTkCount.setText(StringUtils.formatAmount(String.valueOf(amountLiveDataResult.getData().getBalance())));
                    }
                } catch (Exception e) {
                }
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The vibration comes before the time check, so every tap vibrates, including
                // ignored ones.
                VibratorManager.INSTANCE.vibrate();
                // Taps within 1500 ms of the last accepted tap are dropped, and they do not reset
                // the timer. For example, with an accepted tap at t=10000, a tap at 11200 is
                // dropped and a tap at 11600 is accepted. currentTime starts at 0, so the first
                // tap always passes.
                if (System.currentTimeMillis() - currentTime < 1500) {
                    return;
                }
                currentTime = System.currentTimeMillis();

                if (vpWallet.getCurrentItem() == 0) {
                    mPresenter.getPaySwitch();
                } else {
                    // Page 1 needs list item 1 to be a WalletTabExchangeFragment. Otherwise
                    // nothing happens and no loading dialog is shown.
                    Fragment fragment = ListUtil.getItem(fragmentList, 1);
                    if (null != fragment && fragment instanceof WalletTabExchangeFragment) {
                        showDialogLoading();
                        String inputText = ((WalletTabExchangeFragment) fragment).getInputText();
                        // The typed text goes to StringParser.multiply together with "100" before
                        // it is passed to getWd.
                        mPresenter.getWd(StringParser.multiply(inputText, "100"));
                    }
                }
            }

        });

        mPresenter.exchangeLd.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> stringLiveDataResult) {
                // Hides the dialog shown in the exchange branch whatever the result is, so a
                // failed exchange does not leave the dialog up.
                hideDialogLoading();
            }
        });

    }

    /**
     * Time of the last accepted submit tap, used by the debounce above.
     */
    private long currentTime;

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return mTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ke0;
    }

    /**
     * Returns an empty string before initView has run. After that it returns whatever the balance
     * label currently shows.
     */
    public String getMountText() {
        if (mTkCount == null) {
            return "";
        }
        return mTkCount.getText().toString();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(WalletVM.class);
    }

    @Override
    protected void initView() {
        // Missing extras give uid 0 and mount 0, so the label shows the formatted zero.
        uid = getIntent().getLongExtra(UID, 0);
        mount = getIntent().getDoubleExtra(MOUNT, 0);
        mTitleBar = (CommonTitleBar) findViewById(R.id.l5);
        vpWallet = findViewById(R.id.wwz);
        tvTabTextOne = findViewById(R.id.wk3);
        tvTabTextTwo = findViewById(R.id.wkf);
        vTabOne = findViewById(R.id.wkg);
        vTabTwo = findViewById(R.id.wwo);
        mSubmit = findViewById(R.id.wwd);
        mTkCount = findViewById(R.id.wkw);
        // mount is divided by 100 before display, e.g. 12345 shows as "123.45" before
        // StringUtils.formatAmount formatting.
        mTkCount.setText(StringUtils.formatAmount(String.valueOf(mount / 100)));
        tvTabTextTwo.setText(StringChartConstant.P);
        fragmentList = new ArrayList<>();
        // Page order matters: the submit handler treats index 0 as the pay page and index 1 as the
        // exchange page.
        fragmentList.add(WalletTabFragment.newInstance(uid, mount));
        fragmentList.add(WalletTabExchangeFragment.newInstance());
        ViewPager2FragmentStateAdapter adapter = new ViewPager2FragmentStateAdapter(this, fragmentList);
        vpWallet.setAdapter(adapter);
        // The limit equals the page count (2), which keeps both pages alive instead of recreating
        // them on switch.
        vpWallet.setOffscreenPageLimit(fragmentList.size());
        vpWallet.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    showTabOne();
                } else {
                    showTabTwo();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        tvTabTextOne.setOnClickListener(view -> {
            // false switches pages without a smooth scroll animation.
            vpWallet.setCurrentItem(0, false);
            showTabOne();
        });

        tvTabTextTwo.setOnClickListener(view -> {
            vpWallet.setCurrentItem(1, false);
            showTabTwo();
        });
        // Puts the screen into its page-0 state at start-up through the same path as a user click.
        tvTabTextOne.performClick();
        setSelectTextColor(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }
}
