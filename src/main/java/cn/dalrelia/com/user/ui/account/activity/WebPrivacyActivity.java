/*
 * Shows the wallet balance and opens the withdrawal detail list, plus the Alipay and bank-card
 * account screens, choosing between an account view and a bind flow for each. initView looks up
 * the views and sets the default labels. initData shows the loading page and sends the WdVM
 * requests. The observers registered in bindEvent then collect three replies (balance, Alipay
 * binding and bank binding) through a shared countdown, so the loading page clears only once all
 * three have arrived. Bus events posted by other screens either overwrite the balance text or
 * re-query a binding, and the error page's retry reruns initData.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.PurseData;
import cn.dalrelia.com.user.data.WdData;
import cn.dalrelia.com.user.ui.account.activity.vm.WdVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Description: 提现页
 */
@Route(path = "/USER/WebPrivacyActivity")
public class WebPrivacyActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    //可提现数量
    private TextView tvHint;
    //余额
    private TextView tvMoney;
    private PlaceholderView placeholder;
    /**
     * Assigned in initVM; bindEvent and initData both dereference it, so it must be set before
     * either runs.
     */
    private WdVM mPresenter;
    //计数器
    private int count = 0;
    //现金or钱包余额
    private LiveDataResult<PurseData> purseDataResult = new LiveDataResult<>();
    //是否绑定支付宝/银行卡信息
    private boolean hasAliPay = false;
    /**
     * Both binding flags start false and change only on a successful reply with non-null data, so
     * a failed query leaves the click handlers on the bind screens.
     */
    private boolean hasBank = false;

    /**
     * 绑定余额
     *
     * @param data
     */
    private void bindPurseData(PurseData data) {
        // The balance string is shown exactly as returned, with no formatting.
        tvMoney.setText(data.getBalance());
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * 1 成功
     * 2 空数据
     * 3 错误页面
     */
    private void showPurseData() {
        // Each of the purseData, hasAliPayData and hasBankData observers calls this once per
        // reply, counting down from the 3 set in initData. For example, count 3 becomes 2 on the
        // balance reply, 1 on the Alipay reply and 0 on the bank reply, and only that last call
        // picks the page state. A reply arriving after count reached 0 makes it negative, so it
        // changes no page state until initData resets it.
        count--;
        if (count == 0) {
            // Only the balance result decides what is shown: success with data binds it, any
            // failure shows the error page with its message, and success with null data shows the
            // empty page. Binding failures never turn into an error page here.
            hidePageLoading();
            //数据加载完毕 判断显示内容
            //余额
            if (purseDataResult.isSuccess() && purseDataResult.getData() != null) {
                //显示数据
                bindPurseData(purseDataResult.getData());
            } else if (!purseDataResult.isSuccess()) {
                //错误页面
                showPageError(purseDataResult.getErrorMsg());
            } else {
                showPageEmpty(AppUtils.getString(R.string.vh));
            }
        }
    }

    @Override
    protected void bindEvent() {
        // A WdData posted on this key replaces the balance text with its leftAmount directly,
        // without a reload and without touching count.
        LiveEventBus.get("KEY_REFRESH_WD_ACTIVITY", WdData.class)
                .observe(this, new Observer<WdData>() {
                    @Override
                    public void onChanged(WdData t) {
                        //刷新数据
                        tvMoney.setText(t.getLeftAmount());
                    }
                });
        //提现明细
        findViewById(R.id.ydl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupChatAtUserActivity.goActivity(WebPrivacyActivity.this,0,"");
            }
        });
        //银行卡
        findViewById(R.id.ydu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bound bank account opens LoginDeviceDetailActivity with 2, and the Alipay row
                // passes 1. These match the 1 Alipay / 2 UnionPay values documented on
                // AliPayAccountListVM.getWdAccountList. Without a binding, the bank row opens
                // PersonalMessageManageActivity with true.
                if (hasBank) {
                    LoginDeviceDetailActivity.start(WebPrivacyActivity.this,2);
                } else {
                    PersonalMessageManageActivity.goActivity(WebPrivacyActivity.this,true);
                }
            }
        });
        //支付宝
        findViewById(R.id.ydc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no Alipay binding known, this row goes to SignInHubActivity with true
                // instead.
                if (hasAliPay) {
                    LoginDeviceDetailActivity.start(WebPrivacyActivity.this,1);
                } else {
                    SignInHubActivity.start(WebPrivacyActivity.this,true);
                }
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2, which closes the screen, is handled; every other title-bar action
                // is ignored.
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });
        mPresenter.userIdentity.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
                // A true result picks the 球钻 wording and a false one the 现金 wording. This reply
                // does not count down, so it never holds up the end of loading.
                tvHint.setText(booleanLiveDataResult.getData() ? "可" + StringChartConstant.C0 + "球钻数量" : "可" + StringChartConstant.C0 + "现金数量");
            }
        });

        mPresenter.purseData.observe(this, new Observer<LiveDataResult<PurseData>>() {
            @Override
            public void onChanged(LiveDataResult<PurseData> purseDataLiveDataResult) {
                // The result is stored before counting down because showPurseData reads this
                // field, not a parameter.
                purseDataResult = purseDataLiveDataResult;
                showPurseData();
            }
        });
        mPresenter.hasAliPayData.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
                if (booleanLiveDataResult.isSuccess() && booleanLiveDataResult.getData() != null) {
                    hasAliPay = booleanLiveDataResult.getData();
                }
                // The countdown runs even when the query failed, so the page can still leave the
                // loading state.
                showPurseData();
            }
        });
        mPresenter.hasBankData.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
                if (booleanLiveDataResult.isSuccess() && booleanLiveDataResult.getData() != null) {
                    hasBank = booleanLiveDataResult.getData();
                }
                // As with Alipay, a failed bank query still counts down and leaves hasBank
                // unchanged.
                showPurseData();
            }
        });
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initData resets count to 3 and sends every request again, so a retry goes
                // through the same countdown.
                initData();
            }
        });
        //提现账号绑定成功
        LiveEventBus
                .get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class)
                .observe(this, new Observer<Intent>() {
                    // After an Alipay account is bound elsewhere, the binding is queried again so
                    // hasAliPay can flip. The reply also reaches showPurseData through the
                    // hasAliPayData observer.
                    @Override
                    public void onChanged(Intent intent) {
                        //绑定支付宝账户
                        mPresenter.getAliPayList();
                    }
                });
        LiveEventBus
                .get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class)
                .observe(this, new Observer<Intent>() {
                    // Same as the Alipay case, but it re-queries the bank binding so hasBank can
                    // flip.
                    @Override
                    public void onChanged(Intent intent) {
                        //绑定银行卡账户
                        mPresenter.getBankList();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.kpc;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // This returns the view found in initView, so it is null if asked for before initView
        // runs.
        return placeholder;
    }

    @Override
    protected void initData() {
        showPageLoading();
        // The count is three although four requests follow, because the identity reply does not
        // take part in the countdown.
        count = 3;
        //获取提现账户绑定情况
        mPresenter.getAliPayList();
        mPresenter.getBankList();
        mPresenter.getUserMoney();
        mPresenter.getUserIdentity();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(WdVM.class);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.l5);
        tvHint = findViewById(R.id.ymq);
        tvMoney = findViewById(R.id.wkw);
        //设置绑定银行卡
        LinearLayout ydu = findViewById(R.id.ydu);
        // The bank and Alipay rows share one item layout, so the same child ids w38 and w37 are
        // looked up inside each row to set its own label and icon.
        TextView w38 = ydu.findViewById(R.id.w38);
        ImageView w37 = ydu.findViewById(R.id.w37);
        w37.setBackgroundResource(R.drawable.kql);
        w38.setText(AppUtils.getString(R.string.pe));
        //绑定支付宝
        LinearLayout ydc = findViewById(R.id.ydc);
        TextView w382 = ydc.findViewById(R.id.w38);
        w382.setText(AppUtils.getString(R.string.pn));

        ImageView w372 = ydc.findViewById(R.id.w37);
        w372.setBackgroundResource(R.drawable.kqj);
        placeholder = findViewById(R.id.l4);
        ((TextView) findViewById(R.id.wwu)).setText(StringChartConstant.C0 + "方式");
        // This default wording stays visible until the getUserIdentity reply replaces it.
        tvHint.setText("可" + StringChartConstant.C0 + "球钻数量");
    }

    /**
     * Adds the caller's Intent flags. Any exception thrown while building or starting the intent
     * is printed and swallowed, so the caller continues.
     */
    public static void goActivity(Activity activity, int flag) {
        try {
            Intent intent = new Intent(activity, WebPrivacyActivity.class);
            intent.addFlags(flag);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void goActivity(Activity activity) {
        // This overload adds no flags and does not catch exceptions from startActivity.
        activity.startActivity(new Intent(activity, WebPrivacyActivity.class));
    }
}
