/*
 * Shows the details of one payment order and lets the user cancel it or pay it again. The order id
 * comes from the launching intent. initData asks the BallTkBuyVM view model for the order, and the
 * observers set up in bindEvent draw the returned data through showData. Cancel and pay both read
 * the entity that showData stored. Each path ends by changing the status text locally, and a
 * successful payment also queries the order again. A tappable line under the order opens either a
 * web service page or an in-app chat page, chosen by the result of a service-URL request.
 */
package cn.dalrelia.com.user.ui.tk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dalrelia.com.base.utils.TextTinter;
import cn.dalrelia.com.baselib.data.ConfigData;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.dialog.CommonDialog;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.thirdparty.paysdk.AliPayBean;
import cn.dalrelia.com.common.thirdparty.paysdk.PayBean;
import cn.dalrelia.com.common.thirdparty.paysdk.PayListener;
import cn.dalrelia.com.common.thirdparty.paysdk.PayProvider;
import cn.dalrelia.com.common.thirdparty.paysdk.WechatPayBean;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.common.utils.TimeUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.manager.CallbackWithStatus;
import cn.dalrelia.com.manager.ChannelInfoManager;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.BallTkStatus;
import cn.dalrelia.com.user.data.OrderCloseEntity;
import cn.dalrelia.com.user.data.OrderEntity;
import cn.dalrelia.com.user.data.OrderPayParamsEntity;
import cn.dalrelia.com.user.data.WRDetail;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.ui.account.activity.ReactionPanelActivity;

import com.bfw.util.ToastUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Extends BaseRefreshActivity: the base class gets the title bar, placeholder and refresh layout
 * through the getters below and calls initVM, initView, bindEvent and initData. The getters return
 * null until initView has run.
 */
public class SearchAgentPageActivity extends BaseRefreshActivity {

    /**
     * Key under which the first config value from the qqList result is cached with SpUtil;
     * getConnectQQ reads it back.
     */
    public static final String WALLET_CONNECT_QQ = "WALLET_CONNECT_QQ";

    private CommonTitleBar commonTitleBar;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;

    private ImageView ivTkLogo;
    private TextView tvTypeName;
    private TextView tvChangeAmount;
    private TextView tvPayStatus;
    private TextView tvPayMethod;
    private TextView tvCreateTime;
    private TextView tvOrderNum;
    private LinearLayout llOrderAction;
    private TextView tvCancelOrder;
    private TextView tvPayOrder;
    private TextView tvConnectQQ;

    private BallTkBuyVM mPresenter;
    private String payOrderId;
    /**
     * Link text that getConnectQQ shows when nothing is cached under WALLET_CONNECT_QQ.
     */
    private String errorTip = "点击获取客服QQ";
    /**
     * Last order returned by the query, set in showData. The pay and cancel handlers do nothing
     * while it, or its result, is null.
     */
    private OrderEntity orderEntity = null;
    /**
     * Read from the intent; when true, initData also sends payingOrder for the same id.
     */
    private boolean isPayingOrder = false;

    private UserHttpApi userHttpApi = new UserHttpApi();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_agent_page;
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(BallTkBuyVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.title_bar);//标题栏
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);//刷新组件
        placeholder = findViewById(R.id.placeholder);//占位符
        // The page shows a single record, so pull-to-refresh is on and load-more is off.
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);

        ivTkLogo = findViewById(R.id.iv_tk_logo);
        tvTypeName = findViewById(R.id.tv_type_name);
        tvChangeAmount = findViewById(R.id.tv_change_amount);
        tvPayStatus = findViewById(R.id.tv_pay_status);
        tvPayMethod = findViewById(R.id.tv_pay_method);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvOrderNum = findViewById(R.id.tv_order_num);
        llOrderAction = findViewById(R.id.ll_order_action);
        tvCancelOrder = findViewById(R.id.tv_cancel_order);
        tvPayOrder = findViewById(R.id.tv_pay_order);
        tvConnectQQ = findViewById(R.id.tv_connect_qq);

        // Builds the help line: a tip icon scaled to a dp_14 square, plain text, then a colored
        // clickable span that calls getEchatUrl.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = getResources().getDrawable(R.drawable.ic_recharge_tip);
        int diff = (int) getResources().getDimension(R.dimen.dp_14);
        int w = diff;
        int h = w;
        drawable.setBounds(0, 0, w, h);
        builder.append(TextTinter.imageSpan(" ", drawable));
        builder.append("充值有问题，请联系");

        final int linkColor = Color.parseColor("#1F72EF");
        SpannableString ol = TextTinter.colorSpan("在线客服", linkColor);
        // The span covers the whole colored text. updateDrawState keeps the chosen color and drops
        // the underline that ClickableSpan draws by default.
        ol.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击事件处理
                getEchatUrl();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (ds != null) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(false);// 去掉下划线
                }
            }
        }, 0, ol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(ol);
        tvConnectQQ.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tvConnectQQ.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener((v, action, extra) -> {
            // Title bar action 2 is handled exactly like onBackPressed: post the wallet-count
            // event, return RESULT_OK and close.
            if (action == 2) {
                LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
                setResult(RESULT_OK);
                finish();
            }
        });

        tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                showCancelDialog();
            }
        });

        tvPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                // Taps before an order with a non-null result has loaded are ignored.
                if (orderEntity != null) {
                    OrderEntity.ResultBean result = orderEntity.getResult();
                    if (result != null) {
                        payWallet(result);
                    }
                }
            }
        });

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry on the error page shows the loader again and queries the id from the
                // intent.
                showPageLoading();
                mPresenter.queryPayOrder(payOrderId);
            }
        });

        mPresenter.walletDetail.observe(this, new LiveDataObserver<WRDetail>() {
            @Override
            public void onSuccess(WRDetail data) {

            }

            @Override
            public void onFailed(int errno, String errmsg) {

            }
        });

        // Both callbacks hide the page loader and stop the refresh spinner, so the first load and
        // a pull-to-refresh both finish. A null order shows the empty page, and a failure shows
        // the error page, whose retry queries again.
        mPresenter.orderQuery.observe(this, new LiveDataObserver<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity data) {
                hidePageLoading();
                stopRefresh();

                if (data != null) {
                    showData(data);
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int errno, String errmsg) {
                hidePageLoading();
                stopRefresh();
                showPageError("");
            }
        });

        mPresenter.orderClose.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity data) {
                hideDialogLoading();
                if (data != null) {
                    // Only retCode "SUCCESS" counts as cancelled. Otherwise the server's retMsg is
                    // shown, or "取消失败" when it is empty.
                    if ("SUCCESS".equals(data.getRetCode())) {
                        cancelOrderSuccess();
                    } else {
                        ToastUtils.show(!TextUtils.isEmpty(data.getRetMsg()) ? data.getRetMsg() : "取消失败");
                    }
                } else {
                    ToastUtils.show("取消失败");
                }
            }

            @Override
            public void onFailed(int errno, String errmsg) {
                // Hides the loading dialog that showCancelDialog opened before closeOrder.
                hideDialogLoading();
                ToastUtils.show(errmsg);
            }
        });

        mPresenter.orderPaying.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity data) {

            }

            @Override
            public void onFailed(int errno, String errmsg) {

            }
        });

        mPresenter.qqList.observe(this, new LiveDataObserver<List<ConfigData>>() {
            @Override
            public void onSuccess(List<ConfigData> o) {
                // Caches only the first entry, and only when the list is non-empty and the value
                // is non-empty. An empty or failed response leaves any earlier cached value in
                // place.
                if (o != null && !o.isEmpty() && o.get(0) != null && !TextUtils.isEmpty(o.get(0).value)) {
                    SpUtil.putString(WALLET_CONNECT_QQ, o.get(0).value);
                }
            }

            @Override
            public void onFailed(int errno, String errmsg) {

            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent no order is queried; a missing extra passes a null payOrderId to the
        // query.
        if (intent != null) {
            payOrderId = intent.getStringExtra("payOrderId");
            isPayingOrder = intent.getBooleanExtra("isPayingOrder", false);

            showPageLoading();
            mPresenter.queryPayOrder(payOrderId);
            if (isPayingOrder) {
                mPresenter.payingOrder(payOrderId);
            }
        }

        // Always requested, so the cached contact value is refreshed on every open.
        mPresenter.getWalletQQ();
    }

    /**
     * Starts this screen for the given order id; isPayingOrder makes initData also send
     * payingOrder.
     */
    public static void lunch(Context context, String payOrderId, boolean isPayingOrder) {
        Intent intent = new Intent(context, SearchAgentPageActivity.class);
        intent.putExtra("payOrderId", payOrderId);
        intent.putExtra("isPayingOrder", isPayingOrder);
        context.startActivity(intent);
    }


    @Override
    protected void onRefreshData() {
        // Refresh queries the id from the intent, not the id inside the loaded result.
        mPresenter.queryPayOrder(payOrderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds another contact line: a tip icon sized dp_14 by dp_14, text, a contact icon sized
     * dp_12 wide by dp_14 tall, then either the cached value or errorTip. Only errorTip is
     * clickable, and tapping it calls getWalletQQ, whose qqList observer stores the value.
     */
    private SpannableStringBuilder getConnectQQ() {
        int diff = (int) getResources().getDimension(R.dimen.dp_12);
        int w = diff;
        int diff2 = (int) getResources().getDimension(R.dimen.dp_14);
        int h = diff2;
        String qq = SpUtil.getString(WALLET_CONNECT_QQ);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = getResources().getDrawable(R.drawable.ic_recharge_tip);
        h = diff2;
        drawable.setBounds(0, 0, h, h);
        builder.append(TextTinter.imageSpan(" ", drawable));
        builder.append("充值有问题，请联系客服");

        Drawable drawable2 = getResources().getDrawable(R.drawable.ic_contact);
        drawable2.setBounds(0, 0, w, h);
        builder.append(TextTinter.imageSpan(" ", drawable2));
        if (TextUtils.isEmpty(qq)) {
            final int linkColor = Color.parseColor("#5191ec");
            SpannableString ss = TextTinter.colorSpan(errorTip, linkColor);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    mPresenter.getWalletQQ();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    if (ds != null) {
                        ds.setColor(linkColor);
                        ds.setUnderlineText(false);// 去掉下划线
                    }
                }
            };
            final int linkEnd = ss.length();
            ss.setSpan(clickableSpan, 0, linkEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(ss);
        } else {
            builder.append(TextTinter.colorSpan(qq, Color.parseColor("#5191ec")));
        }

        return builder;
    }

    /**
     * Asks ChannelInfoManager for a service URL. A web page opens only when the value is non-empty
     * and type equals 1. An empty value, a null or other type (for example 2), or a failed request
     * opens ReactionPanelActivity instead.
     */
    private void getEchatUrl() {
        ChannelInfoManager.INSTANCE.requestServiceUrl(new CallbackWithStatus() {
            @Override
            public void onSuccess(@Nullable String value, @Nullable Integer type) {
                // type is checked for null before `type == 1` unboxes it, so a null type does not
                // throw.
                if (StringUtils.isEmpty(value) || type == null || !(type == 1)) {
                    // 打开自己的聊天页面
                    ReactionPanelActivity.Companion.start(getContext());
                } else {
                    String url = value;
                    int loadData = 1;
                    WebActivity.start(getContext(), url, AppUtils.getString(R.string.online_service), true, false, loadData);
                }
            }

            @Override
            public void onFailure(@Nullable Integer code, @Nullable String desc) {
                // 打开自己的聊天页面
                ReactionPanelActivity.Companion.start(getContext());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Posts an empty string on "KEY_WALLET_COUNT" so wallet observers elsewhere can reload,
        // then returns RESULT_OK.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        setResult(RESULT_OK);
        finish();
    }

    private void showData(OrderEntity data) {
        // The entity is stored before the null check. With a null result, orderEntity is still
        // set, but the pay and cancel handlers then see no result and do nothing.
        orderEntity = data;
        OrderEntity.ResultBean resultBean = data.getResult();
        if (resultBean == null) {
            return;
        }

        ImgLoadUtil.loadWithPlaceholder(mContext, resultBean.getQpLogo(), ivTkLogo, R.drawable.ic_logo_placeholder);
        tvTypeName.setText(resultBean.getBody());

        // The amount string is parsed and divided by 100: "1500" gives 15.0, then formatted. A
        // value above zero gets "+", and zero gets "-".
        double payerTotal = StringParser.parseDouble(resultBean.getAmount());
        double ye = payerTotal / 100;
        String szAmount = StringUtils.formatAmount(String.valueOf(ye));
        if (payerTotal > 0) {
            tvChangeAmount.setText("+" + szAmount);
        } else {
            tvChangeAmount.setText("-" + szAmount);
        }

        // The status number is parsed from a string and mapped through BallTkStatus; the same
        // object supplies the label and the number used below.
        BallTkStatus ballTkStatus = BallTkStatus.getStatus(StringParser.parseInt(resultBean.getStatus()));
        tvPayStatus.setText(ballTkStatus.getText());

        String channelId = resultBean.getChannelId();
        String szPayment = getPayment(channelId);
        tvPayMethod.setText(szPayment);

        String createTime = resultBean.getCreateTime();
        // createTime is parsed as a long and formatted as "yyyy-MM-dd HH:mm:ss".
        String cTime = TimeUtil.formatTime(StringParser.parseLong(createTime), "yyyy-MM-dd HH:mm:ss");
        tvCreateTime.setText(cTime);
        tvOrderNum.setText(resultBean.getPayOrderId());

        // The cancel/pay row shows only for WX_APP orders with status 0 or ALIPAY_MOBILE orders
        // with status 1. Any other channel leaves the row's visibility as it was.
        if ("WX_APP".equals(channelId)) {//微信
            llOrderAction.setVisibility(ballTkStatus.getStatus() == 0 ? View.VISIBLE : View.GONE);
        } else if ("ALIPAY_MOBILE".equals(channelId)) {//支付宝
            llOrderAction.setVisibility(1 == ballTkStatus.getStatus() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Maps the two known channel ids to display labels; any other id, including null, gives an
     * empty string.
     */
    private String getPayment(String channelId) {
        if ("WX_APP".equals(channelId)) {//微信
            return "微信支付";
        }
        if ("ALIPAY_MOBILE".equals(channelId)) {//支付宝
            return "支付宝支付";
        }
        return "";
    }

    /**
     * On confirm, the dialog closes, a loading dialog opens and closeOrder is sent with the id
     * from the loaded result. The orderClose observer hides the loader and reports the outcome.
     */
    private void showCancelDialog() {
        CommonDialog commonDialog = new CommonDialog(this, "", "是否确定取消订单？");
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }

                if (orderEntity != null) {
                    OrderEntity.ResultBean result = orderEntity.getResult();
                    if (result != null) {
                        String payOrderId = result.getPayOrderId();
                        showDialogLoading();
                        mPresenter.closeOrder(payOrderId);
                    }
                }
            }
        });

        commonDialog.show();
        commonDialog.setSureText("确定");
    }

    /**
     * Updates the screen locally to the closed state without querying the order again.
     */
    private void cancelOrderSuccess() {
        tvPayStatus.setText("关闭");
        llOrderAction.setVisibility(View.GONE);
        ToastUtils.show("取消成功");
    }

    /**
     * Shown when payment fails. Confirming "已完成支付" only closes this screen; it does not post the
     * wallet-count event or set a result.
     */
    private void showPayDialog() {
        CommonDialog commonDialog = new CommonDialog(this, "确认支付", "如果已支付成功，请点击“已完成支付”");
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }

                finish();
            }
        });

        commonDialog.show();
        commonDialog.setSureText("已完成支付");
    }

    /**
     * Builds the PayBean from the order's channel. WX_APP needs a non-empty param1 holding JSON,
     * which Gson maps to OrderPayParamsEntity; malformed JSON makes fromJson throw, and nothing
     * here catches it. The payParams fields are copied into a WechatPayBean, and payType stays 1.
     * ALIPAY_MOBILE uses payType 3 and passes param1 unparsed as the order info, even when it is
     * empty.
     */
    private void payWallet(OrderEntity.ResultBean resultBean) {
        String szChannelId = resultBean.getChannelId();

        PayBean payBean = null;
        int payType = 1;
        if ("WX_APP".equals(szChannelId) && !TextUtils.isEmpty(resultBean.getParam1())) {//微信
            String payParams = resultBean.getParam1();

            Gson gson = new Gson();
            OrderPayParamsEntity orderPayParamsEntity = gson.fromJson(payParams, OrderPayParamsEntity.class);
            if (orderPayParamsEntity != null && orderPayParamsEntity.getPayParams() != null) {
                OrderPayParamsEntity.PayParamsBean pp = orderPayParamsEntity.getPayParams();
                WechatPayBean wp = new WechatPayBean();
                wp.setSign(pp.getSign());
                wp.setAppId(pp.getAppId());
                wp.setTimeStamp(pp.getTimeStamp());
                wp.setPartnerId(pp.getPartnerId());
                wp.setPackageValue(pp.getPackageValue());
                wp.setNonceStr(pp.getNonceStr());
                wp.setPrepayId(pp.getPrepayId());
                payBean = wp;
            }
        } else if ("ALIPAY_MOBILE".equals(szChannelId)) {//支付宝
            payType = 3;
            AliPayBean ap = new AliPayBean();
            payBean = ap;
            ap.setOrderInfo(resultBean.getParam1());
        }

        // Reached for an unknown channel, an empty WX_APP param1, or JSON without payParams.
        if (payBean == null) {
            showToastMsgShort("支付渠道出错,请联系客服~");
            return;
        }

        // The provider is picked by payType. A failure opens the confirm dialog rather than an
        // error message, because the user may have paid anyway.
        PayProvider.of(payType)
                .pay(this, payBean, new PayListener() {
                    @Override
                    public void onPayFailed(int t, int errno, String errmsg) {
                        showPayDialog();
                    }

                    @Override
                    public void onPaySuccess(int type) {
                        showPaySuccess();
                    }
                });
    }

    /**
     * Marks the order "成功" and hides the action row at once. It then posts the wallet-count event
     * and sends payingOrder followed by queryPayOrder for the result's id, so the orderQuery
     * observer redraws the page with the server's status.
     */
    private void showPaySuccess() {
        tvPayStatus.setText("成功");
        llOrderAction.setVisibility(View.GONE);
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");

        if (orderEntity != null) {
            OrderEntity.ResultBean result = orderEntity.getResult();
            if (result != null) {
                String payOrderId = result.getPayOrderId();
                mPresenter.payingOrder(payOrderId);

                mPresenter.queryPayOrder(payOrderId);
            }
        }
    }
}
