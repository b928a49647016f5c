/*
 * Runs a withdrawal screen that moves an amount from the user's balance to a consumer purse, an
 * Alipay account or a bank card, chosen by the bind type in the launch intent. initData asks the
 * view model for purse data, whose observer stores it in purseData and fills the balance. The
 * submit handler checks the amount against the stored limits, then opens either a set-password
 * prompt or a password dialog. Only a matching hashed password sends the request through
 * getWdData. For the two external targets, a six-character SMS code is also required; the code is
 * sent after a Gee4Utils verify step.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.dalrelia.com.base.utils.TextTinter;
import cn.dalrelia.com.baselib.helper.span.TextSpanHelper;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.AnimationEditText;
import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.dialog.CommonDialog;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.gee.Gee4Utils;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.PurseData;
import cn.dalrelia.com.user.data.WdData;
import cn.dalrelia.com.user.ui.account.activity.vm.WdConsumerPurseVM;
import cn.dalrelia.com.user.utils.UserLoginUtils;
import cn.dalrelia.com.user.widget.WdPasswordDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Reads bindType and account once from the intent and uses bindType to choose the layout, hint
 * text, title and submit rule; the view model owns the network calls and publishes results as
 * LiveData.
 */
public class GroupChatAtUserActivity extends SystemBarActivity {

    /**
     * Bind-type values passed as the "bindType" extra; IS_PURSE is also the fallback when the
     * extra is absent.
     */
    public static final int IS_PURSE = 0;
    public static final int IS_ALIPAY = 1;
    public static final int IS_BANK = 2;

    /**
     * Defaults to the purse target, which hides the account row and the SMS code section.
     */
    private int bindType = IS_PURSE;

    private WdConsumerPurseVM mPresenter;
    private UserLoginUtils userLoginUtils;

    private CommonTitleBar commonTitleBar;
    private PlaceholderView placeholder;


    private CommonDialog unPassWordDialog;
    private WdPasswordDialog passwordDialog;

    private TextView tvMoney;
    private TextView tvHasMoney;
    private TextView tvLine;
    private TextView tvSubmit;
    private AnimationEditText editMoney;
    private TextView tvHint;
    private RelativeLayout rlAccount;
    private TextView tvAccount;
    private LinearLayout llAuthLayout;
    private TextView tvPhone;
    private TextView tvGetAuthCode;
    private CommonEditText editAuthCode;

    private PurseData purseData;
    /**
     * Single-withdrawal cap checked on submit and shown in the limit text; purseData carries no
     * cap.
     */
    private int wdMaxMoney = 10000;

    /**
     * Target account from the intent, shown masked and passed unchanged to getWdData.
     */
    private String account;
    /**
     * Amount in hundredths as a decimal string, set on submit and read later by the password
     * callback.
     */
    private String wdMoney;
    /**
     * SMS code captured on submit so the password callback can send it with the request.
     */
    private String authCode;

    /**
     * Created once in initView; on success it sends the SMS code, and it is forwarded
     * configuration changes and destroyed with the activity.
     */
    private Gee4Utils geeUtils;
    /**
     * Starts this screen with the extras that getIntentData reads back; bindType should be one of
     * the IS_ constants.
     */
    public static void goActivity(Activity activity, int bindType, String account){
        Intent intent = new Intent(activity,GroupChatAtUserActivity.class);
        intent.putExtra("bindType",bindType);
        intent.putExtra("account",account);
        activity.startActivity(intent);
    }

    /**
     * Keeps the field defaults if there is no intent; a missing bindType extra becomes 0, which is
     * IS_PURSE.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null){
            bindType = getIntent().getIntExtra("bindType",0);
            account = getIntent().getStringExtra("account");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.kpu;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Shows the page loader before the request; the purseData observer hides it and shows data, an
     * error or an empty page.
     */
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getConsumerPurse();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(WdConsumerPurseVM.class);
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * bindType must already be set here, because the account typeface, showWdType and the purse
     * hint all branch on it.
     */
    @Override
    protected void initView() {
        if (geeUtils == null){
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    // Runs only after a successful verify; onFailed does nothing, so a failed
                    // verify sends no code.
                    showDialogLoading(AppUtils.getString(R.string.va));
                    mPresenter.sendAuthCode(LoginManager.getPhone(), LoginManager.getAreaNo());
                }

                @Override
                public void onFailed(int errCode, String msg) {

                }
            });
        }
        commonTitleBar = ((CommonTitleBar) findViewById(R.id.l5));
        placeholder = ((PlaceholderView) findViewById(R.id.l4));
        tvMoney = ((TextView) findViewById(R.id.ymw));
        tvHasMoney = ((TextView) findViewById(R.id.ymv));
        tvLine = ((TextView) findViewById(R.id.wrf));
        tvSubmit = ((TextView) findViewById(R.id.ydd));
        editMoney = ((AnimationEditText) findViewById(R.id.ymf));
        editMoney.setInputTypeFace(TextSpanHelper.getNumberTypeface());
        tvHint = ((TextView) findViewById(R.id.ymq));
        rlAccount = ((RelativeLayout) findViewById(R.id.ym3));
        tvAccount = ((TextView) findViewById(R.id.ymg));
        // Only bank-card numbers get the numeric typeface; null leaves the view's default face.
        tvAccount.setTypeface(bindType == IS_BANK ? TextSpanHelper.getNumberTypeface() : null);
        llAuthLayout = ((LinearLayout) findViewById(R.id.ydz));
        editAuthCode = ((CommonEditText) findViewById(R.id.yzv));
        tvPhone = ((TextView) findViewById(R.id.ymo));
        tvGetAuthCode = ((TextView) findViewById(R.id.ydm));

        unPassWordDialog = new CommonDialog(mContext, "", AppUtils.getString(R.string.p8), true);
        passwordDialog = new WdPasswordDialog(mContext);

        // Needs rlAccount, llAuthLayout, tvAccount and tvPhone to be found first, so it must stay
        // after the lookups above.
        showWdType();

        ((TextView) findViewById(R.id.sa)).setText("可"+StringChartConstant.C0+"球钻数量");
        ((TextView) findViewById(R.id.key)).setText(StringChartConstant.C0+"球钻");
        ((TextView) findViewById(R.id.ydo)).setText("全部"+StringChartConstant.C0);
        // The external-target hint is set inside showWdType, so only the purse case is set here.
        if (bindType == IS_PURSE) tvHint.setText(StringChartConstant.C0+"到消费钱包无个税");
        editMoney.setHint("请输入"+StringChartConstant.C0+"球钻数量");
    }

    @Override
    protected void bindEvent() {
        // Used only by authCodeTime to run the resend countdown on tvGetAuthCode.
        userLoginUtils = UserLoginUtils.Companion.getInstance();

        // A successful send starts the countdown; a failure shows the server message or a default
        // string.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int errCode, String msg) {
                hideDialogLoading();
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
            }

            @Override
            public void onSuccess(String success) {
                hideDialogLoading();
                showToastMsgShort(AppUtils.getString(R.string.vx));
                authCodeTime();
            }
        });

        //提现结果
        mPresenter.wdData.observe(this, new Observer<LiveDataResult<WdData>>() {
            @Override
            public void onChanged(LiveDataResult<WdData> wdDataLiveDataResult) {
                // Hides the loader that the password callback opened before getWdData, whatever
                // the result.
                hideDialogLoading();
                try {
                    if (wdDataLiveDataResult.isSuccess()){
                        showToastMsgShort(StringChartConstant.C0+"申请已提交");
                        clearAndRefreshData(wdDataLiveDataResult.getData());
                        
                        // Posts the new withdrawal data on the "KEY_REFRESH_WD_ACTIVITY" channel
                        // so observers of that key can refresh.
                        LiveEventBus.get("KEY_REFRESH_WD_ACTIVITY", WdData.class).post(wdDataLiveDataResult.getData());

                        // Opens WebPrivacyActivity with FLAG_ACTIVITY_CLEAR_TOP after a success.
                        WebPrivacyActivity.goActivity(GroupChatAtUserActivity.this,Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }else {
                        showToastMsgShort(TextUtils.isEmpty(wdDataLiveDataResult.getErrorMsg()) ? StringChartConstant.C0+"申请失败" : wdDataLiveDataResult.getErrorMsg());
                    }
                }catch (Exception ignore){
                    ignore.printStackTrace();
                }
            }
        });

        //消费钱包数据
        mPresenter.purseData.observe(this, new Observer<LiveDataResult<PurseData>>() {
            @Override
            public void onChanged(LiveDataResult<PurseData> purseDataLiveDataResult) {
                hidePageLoading();
                // A success with data binds it, a failure shows the error page, and a success with
                // null data shows the empty page.
                if (purseDataLiveDataResult.isSuccess() && purseDataLiveDataResult.getData() != null){
                    bindPurseData(purseDataLiveDataResult.getData());
                }else if (!purseDataLiveDataResult.isSuccess()){
                    showPageError(purseDataLiveDataResult.getErrorMsg());
                }else {
                    showPageEmpty(AppUtils.getString(R.string.vh));
                }
            }
        });

        // Fills the amount with the full balance and puts the cursor at the end; this uses
        // purseData from the purse observer.
        findViewById(R.id.ydo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMoney.setText(purseData.getBalance());
                editMoney.setSelection(purseData.getBalance().length());
            }
        });

        //点击回退
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title-bar action 2 is handled, and it closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });

        //输入框获取焦点
        editMoney.setOnEditTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline is highlighted while focused and stays highlighted after focus is
                // lost if text was entered.
                if (hasFocus){
                    tvLine.setBackgroundColor(0xFFE3AC72);
                }else {
                    tvLine.setBackgroundColor(TextUtils.isEmpty(editMoney.getText()) ? 0xFFE5E5EA : 0xFFE3AC72);
                }
            }
        });

        //输入监听
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limits the amount to two decimal places by deleting the character at the third
                // decimal place.
                String text = s.toString().trim();
                int pointIndex = text.indexOf(".");
                if (pointIndex < 0){
                    return;
                }
                // Example: "1.234" has the point at index 1, and 5-1-1=3 is over 2, so delete(4,5)
                // leaves "1.23".
                if (text.length() - pointIndex - 1 > 2){
                    s.delete(pointIndex+3,pointIndex+4);
                }
            }
        });

        // Re-checks the submit state on each code change, because external targets need a
        // six-character code.
        editAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //提交
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, each stopping with a toast: non-zero amount, at least
                // wdThreshold, at most wdMaxMoney, then at most the balance.
                String wdJinE = editMoney.getText();
                double inputMoney = StringParser.parseDouble(wdJinE);
                if (inputMoney == 0) {
                    showToastMsgShort("无效"+StringChartConstant.C0+"球钻");
                    return;
                }
                //提现金额不能低于
                double lowMoney = StringParser.parseDouble(purseData.getWdThreshold());
                if (inputMoney < lowMoney){
                    showToastMsgShort("最低"+StringChartConstant.C0+"球钻:"+purseData.getWdThreshold());
                    return;
                }

                if (StringParser.parseDouble(wdJinE) > wdMaxMoney) {
                    showToastMsgShort("超过最大"+StringChartConstant.C0+"金额");
                    return;
                }

                if (StringParser.parseDouble(wdJinE) > StringParser.parseDouble(purseData.getBalance())) {
                    showToastMsgShort("超过最大"+StringChartConstant.C0+"金额");
                    return;
                }
                // Stores the code and amount in fields because the request is sent later from the
                // password dialog callback.
                authCode = editAuthCode.getText().toString();
                // Converts to hundredths with rounding; "12.34" becomes 1234.0, which rounds to
                // 1234 and is stored as "1234".
                wdMoney = Math.round(StringParser.parseDouble(wdJinE) * 100)+"";
                // A null or literal "null" password from the server is treated as no password set,
                // so the set-password prompt opens instead of the entry dialog.
                if ("null".equals(purseData.getPassword()) || TextUtils.isEmpty(purseData.getPassword())) {
                    unPassWordDialog.show();
                    unPassWordDialog.setSureText(AppUtils.getString(R.string.uz));
                } else {
                    passwordDialog.show();
                }
            }
        });

        //输入密码弹窗确定
        passwordDialog.setOnSelectListener(new WdPasswordDialog.onSelectListener() {
            // Called with the entered password; the request is sent only when its hash equals
            // purseData's stored password.
            @Override
            public void a(String pass) {
                if (purseData == null) {
                    return;
                }
                // Hashes before checking for emptiness; clearPassword empties the dialog input on
                // every attempt.
                String encodedPass = StringParser.hashPassword(pass);
                passwordDialog.clearPassword();
                if (TextUtils.isEmpty(pass)) {
                    showToastMsgShort(AppUtils.getString(R.string.ra));
                    return;
                }
                // On a mismatch the dialog is dismissed, so the user must submit again to retry.
                if (!purseData.getPassword().equals(encodedPass)) {
                    showToastMsgShort(AppUtils.getString(R.string.pw));
                    passwordDialog.dismiss();
                    return;
                }
                passwordDialog.dismiss();
                showDialogLoading();
                // Sends the hashed password, never the raw one, together with the amount, account
                // and code stored at submit time.
                mPresenter.getWdData(bindType,encodedPass,wdMoney,account,authCode);
            }

            // The dialog's cancel action opens VerifyCodeActivity and then closes the dialog.
            @Override
            public void onCancel() {
                VerifyCodeActivity.goActivity(GroupChatAtUserActivity.this);
                passwordDialog.dismiss();
            }
        });

        //未设置密码弹窗
        unPassWordDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            // From the no-password prompt, confirm opens VerifyCodeActivity; cancel does nothing.
            @Override
            public void sure() {
                VerifyCodeActivity.goActivity(GroupChatAtUserActivity.this);
                unPassWordDialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });

        /**
         * 获取验证码
         */
        tvGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAuthCode();
            }
        });
    }

    /**
     * Starts the UserLoginUtils countdown on the get-code button after a code is sent.
     */
    public void authCodeTime() {
        userLoginUtils.startCountDown(tvGetAuthCode, null, getResources());
    }

    /**
     * 绑定界面数据
     */
    private void bindPurseData(PurseData mData){
        // Caches the data for the submit checks, the password compare and the fill-all button.
        purseData = mData;
        String balance = mData.getBalance();
        tvMoney.setText(balance);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Appends wdMaxMoney tinted in the accent colour, for example "10000".
        stringBuilder.append("单笔最大"+StringChartConstant.C0+"球钻为").append(TextTinter.tint(String.valueOf(wdMaxMoney), 0xFFE3AC72));
        tvHasMoney.setText(stringBuilder);
    }

    /**
     * Clears the amount on every success, but updates the balance and clears the code only when
     * data is non-null.
     */
    private void clearAndRefreshData(WdData data){
        editMoney.setText("");
        if (data == null){
            return;
        }
        tvMoney.setText(data.getLeftAmount());
        if (!TextUtils.isEmpty(editAuthCode.getText())){
            editAuthCode.setText("");
        }
    }

    /**
     * Enables submit when the amount parses above zero; for Alipay or bank the code must also be
     * exactly six characters.
     */
    private void enableSubmit(){
        double money = StringParser.parseDouble(editMoney.getText().toString());
        boolean a = money > 0;
        boolean b = editAuthCode.getText().length() == 6;
            tvSubmit.setEnabled(bindType == IS_PURSE ? a : a && b);
    }

    /**
     * Checks the network, the phone and the area number in that order; it uses Gee4Utils when
     * present, otherwise it sends directly.
     */
    private void sendAuthCode(){
        if (!NetWorkUtils.isNetworkAvailable()) {
            showToastMsgShort(AppUtils.getString(R.string.rm));
            return;
        }
        if (TextUtils.isEmpty(LoginManager.getPhone())) {
            showToastMsgShort(AppUtils.getString(R.string.rd));
            return;
        }
        if (TextUtils.isEmpty(LoginManager.getAreaNo())) {
            showToastMsgShort(AppUtils.getString(R.string.rl));
            return;
        }
        if (geeUtils != null){
            geeUtils.verify();
        }else {
            showDialogLoading(AppUtils.getString(R.string.va));
            mPresenter.sendAuthCode(LoginManager.getPhone(), LoginManager.getAreaNo());
        }
    }

    /**
     * Passes configuration changes to geeUtils as well.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (geeUtils != null){
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Releases geeUtils when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (geeUtils != null){
            geeUtils.destroy();
        }
    }

    /**
     * Sets the title per target, with IS_PURSE, IS_BANK and any other value as IS_ALIPAY, and
     * shows the account and code rows only for non-purse targets.
     */
    private void showWdType(){
        commonTitleBar.setCenterTitle(AppUtils.getString(
                bindType == IS_PURSE ? R.string.p4 : (bindType == IS_BANK ? R.string.pe : R.string.pn)));
        rlAccount.setVisibility(bindType == IS_PURSE ? View.GONE : View.VISIBLE);
        llAuthLayout.setVisibility(bindType == IS_PURSE ? View.GONE : View.VISIBLE);
        // The account text is set twice; only the later masked label and account built below stays
        // visible.
        if (rlAccount.getVisibility() == View.VISIBLE){
            tvHint.setText(bindType == IS_ALIPAY ? StringChartConstant.C0+"到支付宝，平台代缴20%个税":StringChartConstant.C0+"到银行卡，平台代缴20%个税");
            tvAccount.setText(bindType == IS_ALIPAY ? StringChartConstant.C0+"到支付宝，平台代缴20%个税":StringChartConstant.C0+"到银行卡，平台代缴20%个税");
            StringBuilder builder = new StringBuilder();
            builder.append(bindType == IS_BANK ? AppUtils.getString(R.string.pt) : AppUtils.getString(R.string.vl));
            // Bank numbers are formatted through formatCardNumber with 4,4,4; other targets are
            // masked as an Alipay account.
            builder.append(bindType == IS_BANK ? StringUtils.formatCardNumber(account, true,4,4,4) : StringUtils.maskAlipayAccount(account));
            tvAccount.setText(builder.toString());
            String str = AppUtils.getString(R.string.ro) + StringUtils.maskPhone(LoginManager.getPhone());
            tvPhone.setText(str);
        }
    }

}
