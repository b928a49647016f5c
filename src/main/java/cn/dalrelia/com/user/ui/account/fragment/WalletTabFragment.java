/*
 * Shows the recharge channels and their amount options, lets the user pick a fixed amount or type
 * one, then places an order through WalletVM and sends the result either to an in-app payment SDK
 * or to a payment web page. initVM and initView must run before bindEvent, because bindEvent
 * registers observers on mPresenter and listeners on etMoney. initData then requests the balance
 * hint and the channel list. When the channel list arrives, the first channel is selected and
 * reSetMoneyList fills its amounts. A true payswitchdata result runs toPay, which validates
 * payMoney and calls produceOrder, and the order observer routes the result by channel id. Channel
 * and amount state lives in currentSpend, currentTab, payMoney and isCustomMoney, which the
 * listeners and observers all read and change.
 */
package cn.dalrelia.com.user.ui.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.common.api.H5UrlConstant;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.thirdparty.paysdk.AliPayBean;
import cn.dalrelia.com.common.thirdparty.paysdk.PayBean;
import cn.dalrelia.com.common.thirdparty.paysdk.PayListener;
import cn.dalrelia.com.common.thirdparty.paysdk.PayProvider;
import cn.dalrelia.com.common.thirdparty.paysdk.WechatPayBean;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.adapter.WalletMoneyTabAdapter;
import cn.dalrelia.com.user.adapter.WalletTabAdapter;
import cn.dalrelia.com.user.data.Amount;
import cn.dalrelia.com.user.data.RechargeEntity;
import cn.dalrelia.com.user.data.WalTabList;
import cn.dalrelia.com.user.data.WalletMoneyList;
import cn.dalrelia.com.user.ui.account.activity.MiniTranslucentFragmentActivity;
import cn.dalrelia.com.user.ui.account.activity.vm.WalletVM;
import cn.dalrelia.com.user.ui.tk.SearchAgentPageActivity;

import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * “钱包”中的支付方式选择
 */
public class WalletTabFragment extends BaseFragment {

    /**
     * Shows the amount data's description, reformatted by splitTxt, and is hidden when that
     * description is empty.
     */
    private TextView tvShowHint;

    private TextView mPayService;
    private RecyclerView rvWallet;
    /**
     * tabAdapter wraps this same list instance, so the channel observer refills it in place and
     * then notifies the adapter.
     */
    private List<WalTabList> tabList = new ArrayList<>();
    private WalletTabAdapter tabAdapter = new WalletTabAdapter(tabList);

    /**
     * moneyTabAdapter shares this instance, which reSetMoneyList clears and refills for the
     * current channel.
     */
    private List<WalletMoneyList> moneyLists = new ArrayList<>();
    private WalletMoneyTabAdapter moneyTabAdapter = new WalletMoneyTabAdapter(moneyLists);

    private long uid;
    private double mount;
    /**
     * The selected channel, null until the first non-empty channel list arrives; toPay and the
     * order observer return early while it is null.
     */
    private WalTabList currentSpend;
    private WalletVM mPresenter;
    private EditText etMoney;
    /**
     * The amount string passed to produceOrder, set by a fixed option, by typed text, or by
     * reSetMoneyList's default.
     */
    private String payMoney = "";

    /**
     * Set to 1 or 3 only in toThirdPay; until then it stays 0, and onDestroyView uses it to pick
     * the provider to release.
     */
    private int channelType;
    private int currentTab = 0;//默认渠道_位置

    /**
     * True after the input field is touched and false after a fixed option is clicked; it decides
     * whether toPay range-checks the amount and whether the watcher's catch copies the typed text.
     */
    private boolean isCustomMoney = false;

    /**
     * Packs uid and mount into the arguments that getIntentData reads back.
     */
    public static WalletTabFragment newInstance(long uid, double mount) {
        WalletTabFragment walletTabFragment = new WalletTabFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        bundle.putDouble("mount", mount);
        walletTabFragment.setArguments(bundle);
        return walletTabFragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            uid = getArguments().getLong("uid");
            mount = getArguments().getDouble("mount");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k13;
    }

    @Override
    protected void bindEvent() {

        // Any wallet-count event re-requests the amount, so the hint text refreshes.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String o) {
                mPresenter.getCurrentAmount();
            }
        });
        mPresenter.tabList.observe(this, new Observer<LiveDataResult<List<WalTabList>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WalTabList>> walTabListLiveDataResult) {
                // A failed or empty result leaves the previous channels and selection untouched.
                boolean hasData = walTabListLiveDataResult.isSuccess() && walTabListLiveDataResult.getData() != null && walTabListLiveDataResult.getData().size() > 0;
                if (hasData) {
                    // Resets to index 0 because the new list may be shorter than the old one,
                    // which would put the previous index out of range.
                    currentTab = 0;
                    tabList.clear();
                    tabList.addAll(walTabListLiveDataResult.getData());
                    currentSpend = tabList.get(currentTab);
                    //默认选择第一个渠道
                    tabList.get(currentTab).setSelect(true);
                    tabAdapter.setNewData(tabList);
                    reSetMoneyList();
                }
            }
        });

        // Only successful results update the hint, and failures are ignored.
        mPresenter.amountData.observe(this, new Observer<LiveDataResult<Amount>>() {

            @Override
            public void onChanged(LiveDataResult<Amount> amount) {
                try {
                    if (amount.isSuccess()) {
                        // Any exception here, such as getData() being null, leaves the hint as it was.
                        tvShowHint.setVisibility(TextUtils.isEmpty(amount.getData().getDescription())?View.GONE:View.VISIBLE);
                       String desc = splitTxt(amount.getData().getDescription());
                       tvShowHint.setText(desc);
                    }
                } catch (Exception e) {
                }
            }
        });


        //订单信息
        mPresenter.liveData.observe(this, new Observer<LiveDataResult<RechargeEntity>>() {
            @Override
            public void onChanged(LiveDataResult<RechargeEntity> rechargeEntityLiveDataResult) {
                // The loading dialog opened in toPay is closed for every result, success or
                // failure.
                hideDialogLoading();
                if (rechargeEntityLiveDataResult.isSuccess()) {
                    RechargeEntity rechargeEntity = rechargeEntityLiveDataResult.getData();
                    if (currentSpend == null) {
                        return;
                    }
                    // The two SDK channels pay inside the app; every other channel opens a web
                    // page.
                    if ((currentSpend.getChannelId().equals("WX_APP")) || currentSpend.getChannelId().equals("ALIPAY_MOBILE")) {
                        toThirdPay(rechargeEntity);
                    } else {
                        if (rechargeEntityLiveDataResult.getData() == null) {
                            return;
                        }
                        if (rechargeEntityLiveDataResult.getData().getData() == null) {
                            return;
                        }

                        String obUrl = rechargeEntityLiveDataResult.getData().getData().getPay_url();
                        String url;
                        // These four channels read the URL from getPay_url(), and all the others
                        // read it from getPayUrl().
                        if (currentSpend.getChannelId().equals("KJ_H5")||
                        currentSpend.getChannelId().equals("KJ_ALIPAY_WAPH5")||
                         currentSpend.getChannelId().equals("KJ_WX_MINI")
                                || currentSpend.getChannelId().equals("KJ_KJZFXD")){
                            url = obUrl;
                        }else{
                             url = rechargeEntityLiveDataResult.getData().getData().getPayUrl();
                        }
                        MiniTranslucentFragmentActivity.goWalletActivity(getActivity(), url, payMoney, rechargeEntity.getPayOrderId());
                    }
                } else {
                    String errMsg = rechargeEntityLiveDataResult.getErrorMsg();
                    ToastUtils.show(TextUtils.isEmpty(errMsg) ? AppUtils.getString(R.string.v2) : errMsg);
                }
            }
        });

        moneyTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the option that is already selected changes nothing.
                if (moneyLists.get(position).isSelect()) {//倍选中不能进入
                    return;
                }
                for (WalletMoneyList moneyList : moneyLists) {
                    moneyList.setSelect(false);
                }

                if (moneyLists.size() > position) {
                    moneyLists.get(position).setSelect(true);
                    isCustomMoney = false;//选择固定金额
                    payMoney = moneyLists.get(position).getMoney();
                }
                // isCustomMoney is set to false before this clear, so the watcher's catch for the
                // empty text keeps the fixed amount just set.
                etMoney.setText("");
                etMoney.clearFocus();
                adapter.notifyDataSetChanged();
            }
        });


        // Touching the field clears every fixed option and switches to custom mode. Returning
        // false lets the EditText still handle the touch for focus and cursor.
        etMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (moneyTabAdapter.getData().size() > 0) {
                    for (WalletMoneyList data : moneyTabAdapter.getData()) {
                        data.setSelect(false);
                    }
                    moneyTabAdapter.notifyDataSetChanged();
                }
                payMoney = "";
                isCustomMoney = true;
                return false;
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String c = s.toString();
                try {
                    // Example with max 5000: typing "50001" is longer than "5000", so the last
                    // character is dropped and the field becomes "5000". "6000" has the same
                    // length, so it stays with only a toast, and toPay() rejects it later. Empty
                    // or non-numeric text, or a null currentSpend, throws here and is caught,
                    // leaving payMoney unchanged unless the user is typing an amount.
                    if (Integer.parseInt(s.toString()) > currentSpend.getMaxAmount()) {
                        if (c.length() > String.valueOf(currentSpend.getMaxAmount()).length()) {
                            String sub = s.subSequence(0, s.length() - 1).toString();
                            // Setting text inside onTextChanged re-enters this watcher with the
                            // shortened text, and that nested call also sets payMoney.
                            etMoney.setText(sub);
                            // Puts the cursor at the end of the shortened text.
                            etMoney.setSelection(s.length() - 1);
                        }

                        ToastUtils.show(AppUtils.getString(R.string.pl) + currentSpend.getMaxAmount());

                    }
                    // The field's text, which a truncation above has already shortened.
                    payMoney = etMoney.getText().toString();
                } catch (Exception e) {
                    // Typed text deleted empties the amount; a fixed amount's own clearing of the
                    // field keeps that amount.
                    if (isCustomMoney) {
                        payMoney = c;
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Gates payment: true runs toPay's checks and order, while false only shows a toast.
        mPresenter.payswitchdata.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
                if (booleanLiveDataResult.getData()) {
                    toPay();
                } else {
                    ToastUtils.show(R.string.koa);
                }
            }
        });


        // Moves the selection flag from the old channel to the clicked one, then rebuilds the
        // amount options for it.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //将上一次选择的渠道还原
                tabList.get(currentTab).setSelect(false);
                currentTab = position;
                //选择最新的渠道位置
                tabList.get(currentTab).setSelect(true);
                currentSpend = tabList.get(currentTab);
                adapter.notifyDataSetChanged();
                reSetMoneyList();
            }
        });

        mPayService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recharge agreement URL in WebActivity.
                WebActivity.start(mContext, H5UrlConstant.getRechargeAgreementUrl(), "星河充值服务协议", true, 0);
            }
        });
    }

    /**
     * Requires a non-null currentSpend. payMoney defaults to the first option's money, or to empty
     * when the channel has no options. The input field is shown only when isCustomize is 1, and
     * its hint carries the range; for example, min 10 and max 5000 give "（10-5000）".
     */
    private void reSetMoneyList() {
        moneyLists.clear();
        if (currentSpend.replayMoneyList() != null && currentSpend.replayMoneyList().size() > 0) {
            moneyLists.addAll(currentSpend.replayMoneyList());
            payMoney = moneyLists.get(0).getMoney();
        } else {
            payMoney = "";
        }
        moneyTabAdapter.notifyDataSetChanged();
        int isCustomize = currentSpend.getIsCustomize();
        int minAmount = currentSpend.getMinAmount();
        int maxAmount = currentSpend.getMaxAmount();
        etMoney.setVisibility(isCustomize == 1 ? View.VISIBLE : View.GONE);
        etMoney.setHint("请输入购" + StringChartConstant.E0 + "钻数量（" + minAmount + "-" + maxAmount + "）");
        // If isCustomMoney is still true from an earlier touch, this clear runs the watcher's
        // catch, which sets payMoney back to empty and overrides the default chosen above.
        etMoney.setText("");
    }

    /**
     * Puts a line break after each "。" and collapses doubled breaks. For example, "A。B。" becomes
     * "A。\nB。\n", and "A。\nB" first becomes "A。\n\nB" and then "A。\nB".
     */
    private String splitTxt(String txtMsg) {
        txtMsg = txtMsg.replace("。", "。\n")
                .replace("\n\n", "\n");
        return txtMsg;
    }

    /**
     * Checks run in order: a channel must be selected, a customizable channel needs an amount, the
     * amount must be non-empty and non-zero, and a typed amount must be in range. Only then is the
     * order placed.
     */
    private void toPay() {


        String moneyStr = payMoney;
        if (currentSpend == null) {
            return;
        }

        //1.金额是否需要输入
        if ((currentSpend.getIsCustomize() == 1) && TextUtils.isEmpty(moneyStr)) {
            ToastUtils.show(StringChartConstant.T);
            return;
        }
        //2. 金额是否为空,并且金额大于0, 是否满足区间
        if (!TextUtils.isEmpty(moneyStr)) {
            // Values such as "0" or "0.0" are rejected here.
            if (Double.parseDouble(moneyStr) == 0) {
                ToastUtils.show(StringChartConstant.S);
                return;
            }
            //大于最大上限，和 小于最小限制
            if (isCustomMoney && (currentSpend.getIsCustomize() == 1)
                    && ((Double.parseDouble(moneyStr) > currentSpend.getMaxAmount())
                    || (Double.parseDouble(moneyStr) < currentSpend.getMinAmount()))) {
                ToastUtils.show(StringChartConstant.T);
                return;
            }
        } else {
            ToastUtils.show(AppUtils.getString(R.string.pc));
            return;
        }

        if (currentSpend != null && !TextUtils.isEmpty(currentSpend.getChannelId())) {
            showDialogLoading(AppUtils.getString(R.string.pr));
            //下单
            mPresenter.produceOrder(currentSpend.getChannelId(), StringParser.parseInt(moneyStr), StringChartConstant.G0, StringChartConstant.G0);
        } else {
            ToastUtils.show(AppUtils.getString(R.string.pj));
        }
    }


    /**
     * For the WX_APP channel, payParams is parsed as JSON into individual fields. For the other
     * channel, the raw payParams string becomes the order info.
     */
    private void toThirdPay(RechargeEntity rechargeEntity) {
        PayBean payBean;
        if (currentSpend.getChannelId().equals("WX_APP")) {
            WechatPayBean bean = new WechatPayBean();
            RechargeEntity.PayParamsBean payParamsBean;
            try {
                // If parsing throws or yields null, an empty PayParamsBean is used instead, so the
                // bean is still built.
                payParamsBean = new Gson().fromJson(rechargeEntity.getPayParams(), new TypeToken<RechargeEntity.PayParamsBean>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                payParamsBean = null;
            }
            if (payParamsBean == null) {
                payParamsBean = new RechargeEntity.PayParamsBean();
            }
            bean.setSign(payParamsBean.getSign());
            bean.setAppId(payParamsBean.getAppId());
            bean.setTimeStamp(payParamsBean.getTimeStamp());
            bean.setPartnerId(payParamsBean.getPartnerId());
            // The package value is fixed and is not taken from the server parameters.
            bean.setPackageValue("Sign=WXPay");
            bean.setNonceStr(payParamsBean.getNonceStr());
            bean.setPrepayId(payParamsBean.getPrepayId());

            payBean = bean;
        } else {
            AliPayBean bean = new AliPayBean();
            bean.setOrderInfo(rechargeEntity.getPayParams());
            payBean = bean;
        }

        // 1: 微信  3: 支付宝
        channelType = currentSpend.getChannelId().equals("WX_APP") ? 1 : 3;

        PayProvider.of(channelType).pay(getActivity(), payBean, new PayListener() {
            @Override
            public void onPayFailed(int paytype, int code, String msg) {
                // Code -110 on WeChat shows the not-installed toast. Any other result opens the
                // order page with false; success in onPaySuccess() opens it with true.
                if (code == -110 && paytype == 1) {
                    showToastMsgShort("未安装微信");
                } else {
                    // Both cancel and error results go to the order page, with the success flag
                    // false.
                    SearchAgentPageActivity.lunch(getActivity(), rechargeEntity.getPayOrderId(), false);
                }
            }

            @Override
            public void onPaySuccess(int paytype) {
                SearchAgentPageActivity.lunch(getActivity(), rechargeEntity.getPayOrderId(), true);
            }
        });
    }

    @Override
    protected void initData() {
        // Both results arrive through the observers registered in bindEvent.
        mPresenter.getCurrentAmount();
        mPresenter.getWalletList();
    }

    @Override
    protected void initVM() {
        // mPresenter must be set here, before bindEvent registers observers on its LiveData.
        mPresenter = getViewModelWithActivity(WalletVM.class, getActivity());
    }

    @Override
    protected void initView() {
        mPayService = (TextView) findViewById(R.id.ymh);

        //充值渠道
        rvWallet = (RecyclerView) findView(R.id.yml);
        rvWallet.setAdapter(tabAdapter);

        tvShowHint = (TextView) findViewById(R.id.ymc);
        //充值金额
        RecyclerView rv_money = (RecyclerView) findViewById(R.id.ymu);
        rv_money.setAdapter(moneyTabAdapter);
        etMoney = (EditText) findViewById(R.id.wqz);
        // This initial hint is replaced by the range hint once reSetMoneyList runs.
        etMoney.setHint(StringChartConstant.F0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the provider for the last channel paid. If no SDK payment happened, channelType
        // is still 0.
        if (PayProvider.of(channelType) != null) {
            PayProvider.of(channelType).onDestroy();
        }
    }
}
