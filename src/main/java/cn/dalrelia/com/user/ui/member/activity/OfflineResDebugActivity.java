/*
 * Shows a member's qiupiao balance, received as a routed string, and converts it into an estimated
 * amount by dividing it by an exchange rate that MemberVM loads. The same ratio is used to preview
 * whatever amount the user types. A first observer renders the loaded rights into the layout, and
 * input is only accepted when the remaining times, flow limit and wallet amount allow it. A click
 * submits the typed amount and the current rate. The second observer then subtracts that amount
 * from the local balance and asks for the rights again. initView and initVM must run before
 * initData, which reads the views and mViewModel they set.
 */
package cn.dalrelia.com.user.ui.member.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.helper.span.TextSpanHelper;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.manager.RouteManager;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.databinding.ActivityOfflineResDebugBinding;
import cn.dalrelia.com.user.ui.member.bean.MemberQiupiaoChangeQiuzuanQuanyiBean;
import cn.dalrelia.com.user.ui.member.bean.MemberQiupiaoChangeQiuzuanResultiBean;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;
import cn.dalrelia.com.user.ui.member.weight.gally.MemAmountView;
import cn.dalrelia.com.user.utils.SpanUtils;
import cn.dalrelia.com.widget.pushView.NoticeManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;
import com.github.skin.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * The ARouter path this screen opens from; qiupiao_count is filled by the injection in initView.
 */
@Route(path = "/USER/OfflineResDebugActivity")
public class OfflineResDebugActivity extends BaseRefreshActivity {
    /**
     * Holds the last successful rights response and is read by the input watcher; until the first
     * success it is null, and the watcher's checks end in its catch block.
     */
    private MemberQiupiaoChangeQiuzuanQuanyiBean mData;
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    //积分余额数量
    @Autowired
    public String qiupiao_count;
    //积分转换权益接口 获取转换比利示例
    private MemberVM mViewModel;
    /**
     * Exchange rate from the rights response; it is 0 until loaded and is used as the divisor of
     * every estimate and sent with each submit.
     */
    private int mRate;
    private CompositeDisposable mCompositeDisposable;
    private float mExpectedAmount;//预计余额
    private ActivityOfflineResDebugBinding mMRootbind;
    /**
     * Working copy of the routed balance; it stays 0 when qiupiao_count is null or not an integer,
     * and drops by the submitted amount after each successful conversion.
     */
    private int temp_qiupiao = 0;
    private MemAmountView vBlance1,vBlance;

    @Override
    protected boolean openAsyncLoadLayout() {
        return false;
    }

    /**
     * The layout comes from this binding, which every other method reads through mMRootbind, so
     * getLayoutId returns 0.
     */
    @Override
    public View viewBindRootView() {
        mMRootbind = ActivityOfflineResDebugBinding.inflate(getLayouInflater());
        return mMRootbind.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Zero returns "0" directly; other values keep exactly two decimals, e.g. 123.4f gives
     * "123.40" and 0.004f gives "0.00".
     */
    public static String getDecimalFormat(float amount) {
        if (0 == amount) {
            return "0";
        }
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String resultString = decimalFormat.format(amount);
        if (decimalFormat.equals("0")) {
            return "0";
        }
        return resultString;
    }

    @Override
    protected void initImmersionBar() {
        // Both branches make the status and navigation bars transparent; the dark skin also turns
        // off dark status bar font.
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).statusBarColor(R.color.transparent).navigationBarColor(cn.dalrelia.com.baselib.R.color.transparent).init();
        } else {
            ImmersionBar.with(this).statusBarColor(getStatusBarColor()).statusBarColor(R.color.transparent).navigationBarColor(cn.dalrelia.com.baselib.R.color.transparent).init();
        }
    }

    /**
     * Expects the formatCount output: a trailing "万" is cut off and moved into the unit, so "1.2万"
     * shows "1.2" with unit "万张". value must not be null.
     */
    private void setIntegralText(String value) {
        String unit = "张";
        if (value.contains("万")) {
            value = value.substring(0, value.length() - 1);
            unit = "万张";
        }
        vBlance.root().amountText.setText(value);
        vBlance.root().unitText.setText(unit);
    }

    @Override
    protected void initView() {
        // Injection must come before the parse below, or qiupiao_count is still unset.
        RouteManager.Companion.inject(this);
        mMRootbind.valueText.setText("当前会员有效球票"+StringChartConstant.FLOW_LABEL);
        mMRootbind.label2Text.setText("剩余转换次数大于0时，才允许" + StringChartConstant.EXCHANGE_LABEL + "；");
        mMRootbind.hintText.setText("剩余" + StringChartConstant.EXCHANGE_LABEL + "球钻额度大于0时，才允许" + StringChartConstant.EXCHANGE_LABEL);

        vBlance1 = mMRootbind.secondAmountView;//金额
        vBlance1.root().amountText.setTypeface(TextSpanHelper.getTypeface());
        vBlance1.root().amountText.setText("0.00");

        vBlance = mMRootbind.firstAmountView;//张数
        vBlance.root().amountText.setTypeface(TextSpanHelper.getTypeface());
        vBlance.root().amountText.setText("0.00");
        // Created before bindEvent adds both subscriptions and disposed in onDestroy.
        mCompositeDisposable = new CompositeDisposable();
        try {
            temp_qiupiao = Integer.parseInt(qiupiao_count);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Non-default skins tint the label icons so they match the skin's text colour.
        if (!SkinCompatResources.getInstance().isDefaultSkin()) {
            mMRootbind.label4Text.setCompoundDrawableTintList(getColorStateList(R.color.color_66ffffff));
            mMRootbind.label2Text.setCompoundDrawableTintList(getColorStateList(R.color.color_66ffffff));
            mMRootbind.hintText.setCompoundDrawableTintList(getColorStateList(R.color.color_66ffffff));
        }
    }

    @Override
    protected void initData() {
        // Shows the routed count as passed in, not the parsed temp_qiupiao.
        setIntegralText(StringUtils.formatCount(String.valueOf(qiupiao_count)));
        vBlance1.root().iconView.setImageResource(R.drawable.ic_member_amount);
        vBlance1.root().amountText.setText("0.00");
        vBlance1.root().unitText.setText("个");
        // The response is handled by the first observer registered in bindEvent.
        mViewModel.getQiuPiaoChangeQiuzhuanQuanYi();
    }

    @Override
    protected void initVM() {
        mViewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected void bindEvent() {
        mViewModel.mem_qiupiao_change_qiuzuan_quanyi_result.observe(this, new Observer<LiveDataResult<MemberQiupiaoChangeQiuzuanQuanyiBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberQiupiaoChangeQiuzuanQuanyiBean> liveDataResult) {
                hideDialogLoading();
                hidePageLoading();
                try {
                    mData = liveDataResult.getData();
                    if (liveDataResult.isSuccess() && null != mData) {
                        // Both estimates and the submit read this rate.
                        mRate = mData.getExchangeRate();
                        mMRootbind.label4Text.setText("有效球票" + StringChartConstant.FLOW_LABEL + "达到" + mData.getLimitFlow() + "以上时，才允许" + StringChartConstant.EXCHANGE_LABEL);
                        // A zero rate has no meaningful quotient, so the estimate is forced to 0
                        // and the input is not enabled here.
                        if (mRate == 0) {
                            mExpectedAmount = 0;
                        } else {
                            // The balance is cast to float first, so the quotient keeps its
                            // fraction: 1234 tickets at rate 10 gives 123.4, shown as "123.40".
                            mExpectedAmount = (float) temp_qiupiao / mRate;
                            // The input is only enabled when the rate is non-zero; nothing here
                            // disables it again.
                            mMRootbind.amountInput.setEnabled(true);
                        }
                        String decimalFormat = getDecimalFormat(mExpectedAmount);
                        vBlance1.root().amountText.setText(decimalFormat);

                        // Rate 10 shows "10:1".
                        mMRootbind.captionText.setText(mRate + ":1");
                        // EffectFlow at or above 5000 gets one colour and anything lower the
                        // other; the label always shows the raw number.
                        if (mData.getEffectFlow() >= 5000) {
                            mMRootbind.label3Text.setTextColor(Color.parseColor("#1F72EF"));
                        } else {
                            mMRootbind.label3Text.setTextColor(Color.parseColor("#E82D2D"));
                        }
                        mMRootbind.label3Text.setText(mData.getEffectFlow() + "");
                        // Renders allowed/remaining, e.g. "5/2"; the span code below colours the
                        // part after the slash.
                        mMRootbind.label6Text.setText(mData.getAllowedTimes() + "/" + mData.getRemainTimes());
                        String xzkbmountj = "0";
                        String remainWalletAmount = "0";
                        // If either getter throws, both labels keep the "0" defaults.
                        try {
                            float xzkbmount = mData.getAllowedWalletAmount();
                            float remainWa = mData.getRemainWalletAmount();
                            xzkbmountj = getDecimalFormat(xzkbmount);
                            remainWalletAmount = getDecimalFormat(remainWa);
                        } catch (Exception ignored) {
                        }
                        mMRootbind.label8Text.setText(xzkbmountj + "/" + remainWalletAmount);

                        // Colouring starts one past the slash: in "5/0" the slash is at index 1,
                        // so index 2 to the end, "0", turns red, or the other colour when times
                        // remain.
                        if (mData.getRemainTimes() <= 0) {
                            if (!TextUtils.isEmpty(mMRootbind.label6Text.getText()) && mMRootbind.label6Text.getText().toString().contains("/")) {
                                SpanUtils.Companion.with(mMRootbind.label6Text).setForegroundColor(Color.RED, mMRootbind.label6Text.getText().toString().indexOf("/") + 1, mMRootbind.label6Text.getText().length()).build();
                            }
                        } else {
                            if (!TextUtils.isEmpty(mMRootbind.label6Text.getText()) && mMRootbind.label6Text.getText().toString().contains("/")) {
                                SpanUtils.Companion.with(mMRootbind.label6Text).setForegroundColor(Color.parseColor("#1F72EF"), mMRootbind.label6Text.getText().toString().indexOf("/") + 1, mMRootbind.label6Text.getText().length()).build();
                            }
                        }

                        // Same slash-based colouring for the wallet label, red once nothing
                        // remains.
                        if (mData.getRemainWalletAmount() <= 0) {
                            if (!TextUtils.isEmpty(mMRootbind.label8Text.getText()) && mMRootbind.label8Text.getText().toString().contains("/")) {
                                SpanUtils.Companion.with(mMRootbind.label8Text).setForegroundColor(Color.RED, mMRootbind.label8Text.getText().toString().indexOf("/") + 1, mMRootbind.label8Text.getText().length()).build();
                            }
                        } else {
                            if (!TextUtils.isEmpty(mMRootbind.label8Text.getText()) && mMRootbind.label8Text.getText().toString().contains("/")) {
                                SpanUtils.Companion.with(mMRootbind.label8Text).setForegroundColor(Color.parseColor("#1F72EF"), mMRootbind.label8Text.getText().toString().indexOf("/") + 1, mMRootbind.label8Text.getText().length()).build();
                            }
                        }

                    } else {
                        // A failed result or null data both show the page error with the result
                        // message.
                        showPageError(liveDataResult.getMessage());
                    }
                } catch (Exception e) {
                    // An exception while rendering also falls back to the page error.
                    showPageError(liveDataResult.getMessage());
                    e.printStackTrace();
                }
            }
        });
        //球票转球钻
        mViewModel.mem_qiupiao_change_qiuzhan_result.observe(this, new Observer<LiveDataResult<MemberQiupiaoChangeQiuzuanResultiBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberQiupiaoChangeQiuzuanResultiBean> liveDataResult) {
                // Any loading UI is hidden before the result is handled, whether or not it
                // succeeded.
                hideDialogLoading();
                hidePageLoading();
                try {
                    // The amount is read from the input before it is cleared. Then 1234 tickets
                    // with "100" entered gives 1134, and at rate 10 the estimate becomes "113.40".
                    // The re-requested rights run the first observer again, which recomputes the
                    // estimate from temp_qiupiao.
                    if (liveDataResult != null && (liveDataResult.isSuccess())) {
                        mViewModel.getQiuPiaoChangeQiuzhuanQuanYi();
                        NoticeManager.getInstance().refresh();
                        int amounts = Integer.parseInt(mMRootbind.amountInput.getText().toString());
                        temp_qiupiao -= amounts;
                        mMRootbind.amountInput.setText("");
                        setIntegralText(StringUtils.formatCount(String.valueOf(temp_qiupiao)));
                        // same ratio as the initial estimate: tickets divided by the exchange rate
                        mExpectedAmount = mRate != 0 ? (float) temp_qiupiao / mRate : 0;
                        String decimalFormat = getDecimalFormat(mExpectedAmount);
                        vBlance1.root().amountText.setText(decimalFormat);
                    } else {
                        ToastUtils.show(liveDataResult.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The title bar's right text opens another routed screen.
        mMRootbind.titleBar.getRightTextView().setOnClickListener(v -> {
            RouteManager.navigate(this, "/USER/LiveStartPhotoCropActivity");
        });
        // Only type 2 closes the screen; other types are ignored.
        mMRootbind.titleBar.setListener((rightView, type, position) -> {
            if (type == 2) {
                finish();
            }
        });

        // Each edit previews the converted amount; the setText("") calls below fire this again
        // with empty text, which the early return ends.
        Disposable collect = RxTextView.textChanges(mMRootbind.amountInput).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence)) {
                    return;
                }
                try {
                    // Any failed condition clears the input and shows a toast, so no amount can be
                    // typed while conversion is not allowed.
                    if (mData.getRemainTimes() <= 0
                            || mData.getEffectFlow() < mData.getLimitFlow()
                            || mData.getRemainWalletAmount() <= 0) {
                        mMRootbind.amountInput.setText("");
                        ToastUtils.show("不满足条件，暂时不能" + StringChartConstant.EXCHANGE_LABEL);
                        return;
                    }
                    String cstr = charSequence.toString();
                    // Multi-digit input with a leading zero, such as "05", is cleared, while a
                    // lone "0" passes.
                    if (cstr.length() > 1 && cstr.startsWith("0")) {
                        mMRootbind.amountInput.setText("");
                        ToastUtils.show("数字不能以0开头，请重新输入");
                        return;
                    }
                    String tempstr = charSequence.toString().trim();
                    float newAmount = 0;
                    if (mRate != 0) {
                        // Like the balance estimate, this is float division: "15" at rate 10
                        // gives 1.5, shown as "1.50".
                        newAmount = Float.parseFloat(tempstr) / mRate;
                    }
                    // Non-numeric text makes parseFloat throw, so the footer keeps its previous
                    // value.
                    mMRootbind.footerText.setText(getDecimalFormat(newAmount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mCompositeDisposable.add(collect);

        //确认转换
        Disposable submit = RxView.clicks(mMRootbind.label7Text).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @SuppressLint("CheckResult")
            @Override
            public void accept(Object o) throws Exception {
                // throttleFirst drops further clicks for two seconds after one is handled, so a
                // double tap sends one request.
                try {
                    String reqblance = mMRootbind.amountInput.getText().toString();
                    int reqblanceInt = Integer.parseInt(reqblance);
                    // Requires at least two digits and a multiple of ten: "10" passes, "15" and
                    // "5" fail, and "0" fails on length. Empty input throws in parseInt and is
                    // only logged.
                    if (reqblance.length() == 1 || reqblanceInt % 10 != 0) {
                        ToastUtils.show(StringChartConstant.EXCHANGE_LABEL + "数量必须是10的倍数");
                        return;
                    }
                    showDialogLoading(getString(R.string.loading_tip));
                    // The current rate goes with the amount; the result arrives at the second
                    // observer.
                    mViewModel.qiupiaoChangeQiuZhuan(reqblanceInt, mRate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mCompositeDisposable.add(submit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the text watcher and click subscriptions together.
        mCompositeDisposable.dispose();
    }

}
