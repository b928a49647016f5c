/*
 * Collects a bank name, card number, real name, ID number and SMS code, and binds them as an
 * account through BindBankCardVM. bindEvent uses fields that initVM and initView set: the view
 * model, the views, the bank dialog and the Gee4Utils helper. initData reads the fromWallet extra
 * and starts the first bank-list request. Text watchers on the four inputs keep the submit view's
 * enabled state current, the code view sends an SMS code after verification passes, and submit
 * validates each field before calling bindRequest. Results arrive through LiveData observers,
 * which show toasts, start the resend countdown or close the screen.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.baselib.helper.span.TextSpanHelper;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.RegexUtils;
import cn.dalrelia.com.baselib.widget.AnimationEditText;
import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.baseapp.AppContext;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.BankCardUtil;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.gee.Gee4Utils;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.WdAccountReqBody;
import cn.dalrelia.com.user.ui.account.activity.vm.BindBankCardVM;
import cn.dalrelia.com.user.utils.UserLoginUtils;
import cn.dalrelia.com.user.widget.WdBindBankCardDialog;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡绑定界面
 */

public class PersonalMessageManageActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private TextView tvBankCard;
    private AnimationEditText editRankNumber;
    private AnimationEditText editCardUserName;
    private AnimationEditText editUserCard;
    private CommonEditText editAuthCode;
    private TextView tvGetAuthCode;
    private TextView tvSendPhone;
    private TextView tvSubmit;
    private BindBankCardVM mPresenter;
    private UserLoginUtils userLoginUtils;

    /**
     * Bank names cached from the bankList LiveData; a failed or empty response leaves the previous
     * contents in place.
     */
    private List<String> bankList = new ArrayList<>();
    private WdBindBankCardDialog bankListDialog;
    /**
     * Set when the bank picker is tapped while bankList is empty, so the next bankList result
     * opens the dialog; reset once the dialog is shown.
     */
    private boolean isDialogClick = false;
    /**
     * Created once in initView; while it exists, the SMS code is requested only from its
     * GeeListener.onSuccess callback.
     */
    private Gee4Utils geeUtils;
    /**
     * Read from the launching intent in initData; decides whether a successful bind opens
     * LoginDeviceDetailActivity before finishing.
     */
    private boolean fromWallet = false;

    private void backAction() {
        finish();
    }

    /**
     * 设置提交
     */
    private void enableSubmit() {
        // Only checks that the four text inputs are non-empty; the bank choice and each field's
        // format are checked on the submit click.
        boolean enable = !TextUtils.isEmpty(editAuthCode.getText())
                && !TextUtils.isEmpty(editUserCard.getText())
                && !TextUtils.isEmpty(editCardUserName.getText())
                && !TextUtils.isEmpty(editRankNumber.getText());
        tvSubmit.setEnabled(enable);
    }

    /**
     * 点击获取验证码
     */
    private void getCodeAction() {
        // Checks network, then phone, then area number; the first one that fails shows its toast
        // and nothing is verified or sent.
        if (!NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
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
        // With geeUtils present, the loading dialog and sendAuthCode run only after verification
        // succeeds; its onFailed does nothing, so a failed verification shows nothing.
        if (geeUtils != null) {
            geeUtils.verify();
        } else {
            showDialogLoading(AppUtils.getString(R.string.va));
            mPresenter.sendAuthCode(LoginManager.getPhone(), LoginManager.getAreaNo());
        }
    }

    /**
     * The boolean travels as the "fromWallet" extra, which initData reads back with a default of
     * false.
     */
    public static void goActivity(Activity context, boolean fromWallet) {
        Intent intent = new Intent(context, PersonalMessageManageActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        context.startActivity(intent);
    }

    /**
     * 显示银行列list
     */
    private void showBankListDialog() {
        // Passes the current cache on every open, so a list refreshed after an earlier open shows
        // the next time.
        bankListDialog.show();
        bankListDialog.setBanks(bankList);
    }

    public void authCodeTime() {
        // Depends on userLoginUtils from bindEvent; only the send-success observer calls this.
        userLoginUtils.startCountDown(tvGetAuthCode, null, getResources());
    }


    @Override
    public int getLayoutId() {
        return R.layout.kpl;
    }


    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        // Must be set before authCodeTime can run, which happens only after a send request
        // completes.
        userLoginUtils = UserLoginUtils.Companion.getInstance();

        commonTitleBar.setListener((v, type, titleMessage) -> {
            // 2: 左侧返回按钮
            if (type == 2) {
                backAction();
            }
        });

        // On success, posts an empty Intent on the bind-success event key so LiveEventBus
        // subscribers can react, and opens LoginDeviceDetailActivity only when fromWallet is true.
        // On failure the screen stays open and shows the server's error message.
        mPresenter.wdAccountBindData.observe(this, result -> {
            if (result.isSuccess()) {
                ToastUtils.show(AppUtils.getString(R.string.rz));
                LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).post(new Intent());
                if (fromWallet) {
                    LoginDeviceDetailActivity.start(mContext, 2);
                }
                finish();
            } else {
                showToastMsgShort(result.getErrorMsg());
            }
        });

        mPresenter.bankList.observe(this, listResultLiveData -> {
            if (listResultLiveData.isSuccess() && !listResultLiveData.getData().isEmpty()) {
                bankList.clear();
                bankList.addAll(listResultLiveData.getData());
            }
            // The pending dialog opens even after a failed fetch, showing whatever the cache
            // holds, which may be empty.
            if (isDialogClick) {
                showBankListDialog();
                isDialogClick = false;
            }
        });
        // Example: the initData fetch failed, so bankList is empty; a tap sets isDialogClick and
        // calls getRankCardList(2), and the dialog opens when that result arrives.
        findViewById(R.id.ymb).setOnClickListener(v -> {
            if (bankList.isEmpty()) {
                isDialogClick = true;
                mPresenter.getRankCardList(2);
            } else {
                showBankListDialog();
            }
        });
        bankListDialog.setOnSelectListener(new WdBindBankCardDialog.onSelectListener() {
            @Override
            public void a(String str) {
                // The chosen bank name becomes tvBankCard's text, which submit requires to be
                // non-empty and sends as the bank name.
                tvBankCard.setText(str);
            }

            @Override
            public void onCancel() {

            }
        });
        /**
         * 银行卡号
         */
        editRankNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every edit re-runs enableSubmit; the other three watchers below do the same for
            // their fields.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /**
         * 真实姓名
         */
        editCardUserName.addTextChangedListener(new TextWatcher() {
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
        /**
         * 短信验证码
         */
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

        /**
         * 身份证
         */
        editUserCard.addTextChangedListener(new TextWatcher() {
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

        /**
         * 确认绑定
         */
        findViewById(R.id.ymk).setOnClickListener(v -> {
            // Checks the bank, the card number, the name, the ID number and the code, in that
            // order; the first failure shows its message and returns, so one tap shows at most one
            // message.
            if (TextUtils.isEmpty(tvBankCard.getText())) {
                showToastMsgShort(AppUtils.getString(R.string.re));

                return;
            }
            if (!BankCardUtil.a(editRankNumber.getText())) {
                showToastMsgShort(AppUtils.getString(R.string.rn));
                return;
            }

            if (!RegexUtils.isRealName(editCardUserName.getText())) {
                showToastMsgShort(AppUtils.getString(R.string.rj));
                return;
            }
            if (!RegexUtils.isIdCard(editUserCard.getText())) {
                ToastUtils.show(AppUtils.getString(R.string.r1));
                return;
            }

            // The code must be exactly 6 characters; "12345" and "1234567" are both rejected here.
            if (editAuthCode.getText().length() != 6) {
                showToastMsgShort(AppUtils.getString(R.string.r2));
                return;
            }
            WdAccountReqBody wdAccountReqBody = new WdAccountReqBody();
            // Uses the same literal 2 that is passed to getRankCardList for the bank list.
            wdAccountReqBody.setBankType("2");
            wdAccountReqBody.setAccount(editRankNumber.getText());
            wdAccountReqBody.setBankName(tvBankCard.getText().toString());
            wdAccountReqBody.setName(editCardUserName.getText());
            wdAccountReqBody.setIdCard(editUserCard.getText());
            wdAccountReqBody.setCode(editAuthCode.getText().toString());
            mPresenter.bindRequest(wdAccountReqBody);
        });

        tvGetAuthCode.setOnClickListener(view -> getCodeAction());

        // Both send paths show the loading dialog, so both branches hide it. Success also starts
        // the resend countdown; failure falls back to a generic string when msg is empty.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                showToastMsgShort(AppUtils.getString(R.string.vx));
                authCodeTime();
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // fromWallet stays false when the intent or the extra is missing.
            fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
        // A fixed label followed by the phone from LoginManager, masked by StringUtils.maskPhone.
        String accounts = AppUtils.getString(R.string.ro) + StringUtils.maskPhone(LoginManager.getPhone());
        tvSendPhone.setText(accounts);
        // Prefetches the banks so the picker can usually open without waiting.
        mPresenter.getRankCardList(2);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(BindBankCardVM.class);
    }


    @Override
    protected void initView() {
        // The null check keeps a single helper if initView runs again.
        if (geeUtils == null) {
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    showDialogLoading(AppUtils.getString(R.string.va));
                    mPresenter.sendAuthCode(LoginManager.getPhone(), LoginManager.getAreaNo());
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
        commonTitleBar = findViewById(R.id.l5);

        tvBankCard = findViewById(R.id.ymt);
        editRankNumber = findViewById(R.id.ym9);
        editRankNumber.setInputTypeFace(TextSpanHelper.getNumberTypeface());
        editCardUserName = findViewById(R.id.yms);

        editUserCard = findViewById(R.id.yma);
        editAuthCode = findViewById(R.id.yzv);
        tvGetAuthCode = findViewById(R.id.ymz);
        tvSendPhone = findViewById(R.id.ymx);
        tvSubmit = findViewById(R.id.ymk);
        // Created here because bindEvent attaches its select listener and the picker shows it.
        bankListDialog = new WdBindBankCardDialog(mContext);
    }

    @Override
    public void onBackPressed() {
        backAction();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the verification helper; onDestroy likewise releases
        // it.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }
}
