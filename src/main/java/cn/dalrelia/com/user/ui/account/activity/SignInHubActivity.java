/*
 * Collects an Alipay account, the holder's name and an SMS code, and sends them as a bind request
 * through AliPayBindVM. initVM creates the view model and initView finds the views, and bindEvent
 * needs both because its listeners and observers use mPresenter and the views. Two requests run
 * through the view model: the SMS code, sent to the signed-in phone, and the bind itself. The
 * result of each comes back on its own LiveData, and each observer closes the loading dialog that
 * the request opened.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.WdAccountReqBody;
import cn.dalrelia.com.user.ui.account.activity.vm.AliPayBindVM;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 绑定支付宝: the Alipay account, the holder's real name and the SMS code sent to the user's
 * phone. A bind posts KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS and closes the page, opening the Alipay
 * account list first when started from the withdrawal page.
 */
public class SignInHubActivity extends SystemBarActivity {

    /**
     * Created in initVM and used by the listeners in bindEvent and by bind().
     */
    private AliPayBindVM mPresenter;
    private CommonTitleBar titleBar;
    private EditText editAccount;
    private EditText editName;
    private EditText editCode;
    private TextView tvGetCode;
    /**
     * When true, a successful bind opens LoginDeviceDetailActivity on its Alipay list before this
     * page closes.
     */
    private boolean fromWallet;

    /**
     * Starts the page with fromWallet false, so a successful bind only closes it.
     */
    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean fromWallet) {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_activity_alipay_bind;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AliPayBindVM.class);
    }

    @Override
    protected void initView() {
        // A missing extra reads as false.
        fromWallet = getIntent().getBooleanExtra("fromWallet", false);
        // getCommonTitleBar returns this field, so it stays null until this line runs.
        titleBar = findViewById(R.id.l5);
        titleBar.setCenterTitle(AppUtils.getString(R.string.pn));
        editAccount = findViewById(R.id.wallet_bind_account);
        editName = findViewById(R.id.wallet_bind_name);
        editCode = findViewById(R.id.yzv);
        tvGetCode = findViewById(R.id.ymz);
        ((TextView) findViewById(R.id.ymx)).setText(AppUtils.getString(R.string.ro) + StringUtils.maskPhone(LoginManager.getPhone()));
    }

    @Override
    protected void bindEvent() {
        // Only the left button acts; every other title-bar action is ignored.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        tvGetCode.setOnClickListener(v -> {
            // Without a stored phone no request is sent and no loading dialog opens, so the
            // getCodeData observer is not needed to close one.
            if (TextUtils.isEmpty(LoginManager.getPhone())) {
                showToastMsgShort(AppUtils.getString(R.string.rd));
                return;
            }
            // The getCodeData observer closes this dialog on success and on failure alike.
            showDialogLoading(AppUtils.getString(R.string.va));
            mPresenter.getCode(LoginManager.getPhone(), LoginManager.getAreaNo());
        });
        findViewById(R.id.ymk).setOnClickListener(v -> bind());
        mPresenter.getCodeData.observe(this, result -> {
            hideDialogLoading();
            showToastMsgShort(result.isSuccess() ? AppUtils.getString(R.string.vx) : result.getErrorMsg());
        });
        mPresenter.wdAccountBindData.observe(this, result -> {
            hideDialogLoading();
            if (result.isSuccess()) {
                ToastUtils.show(AppUtils.getString(R.string.rz));
                // The empty Intent carries nothing; the key alone is the signal.
                LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).post(new Intent());
                if (fromWallet) {
                    // Started before finish(), so the list opens from this page.
                    LoginDeviceDetailActivity.start(this, LoginDeviceDetailActivity.BANK_TYPE_ALI_PAY);
                }
                finish();
            } else {
                showToastMsgShort(result.getErrorMsg());
            }
        });
    }

    /** The account, the name and a 6-digit code must be given before the bind is sent. */
    private void bind() {
        // The inputs are trimmed, so a field holding only spaces counts as empty.
        String account = editAccount.getText().toString().trim();
        String name = editName.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            // The field's hint doubles as the prompt for the missing value.
            showToastMsgShort(editAccount.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToastMsgShort(editName.getHint().toString());
            return;
        }
        // Only the length is checked: "12345" and "1234567" are refused, while any six characters
        // pass, letters included.
        if (code.length() != 6) {
            showToastMsgShort(AppUtils.getString(R.string.r2));
            return;
        }
        WdAccountReqBody body = new WdAccountReqBody();
        // Type "1" named 支付宝 marks the account as Alipay, the same 1 the withdrawal call uses for
        // 支付宝.
        body.setBankType("1");
        body.setBankName("支付宝");
        body.setAccount(account);
        body.setName(name);
        body.setCode(code);
        // The wdAccountBindData observer closes this dialog whatever the result.
        showDialogLoading();
        mPresenter.bindRequest(body);
    }

    /**
     * Nothing to load: the page fills in its data in initView and through its observers.
     */
    @Override
    protected void initData() {
    }

    /**
     * Clicks are handled by the listeners set in bindEvent.
     */
    @Override
    protected void processClick(View v) {
    }
}
