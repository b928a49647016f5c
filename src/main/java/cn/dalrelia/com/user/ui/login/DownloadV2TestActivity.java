/*
 * Collects a phone number and an SMS code on one screen and hands both, with the third-party login
 * data from the intent, to ThirdBindPhoneVM. processClick checks input in a fixed order and writes
 * any problem to a single error line. The view model's two LiveData results either show their
 * message there or, once a signed-in user arrives, return that user to the caller and close the
 * screen.
 */
package cn.dalrelia.com.user.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bfw.util.ToastUtils;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.utils.FormatUtil;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.ThirdLoginData;
import cn.dalrelia.com.user.ui.presenter.ThirdBindPhoneVM;

/**
 * Binds a third-party account that has no phone yet: the user's phone gets an SMS code, and signing
 * in with it binds the account (ThirdBindPhoneVM). The signed-in user goes back to the login screen
 * as the result "bind_data_return" of request 1122.
 */
public class DownloadV2TestActivity extends SystemBarActivity {

    /**
     * Key shared by toActivity, which writes the extra, and initView, which reads it.
     */
    private static final String KEY_DATA = "third_login_data";
    /**
     * Every phone check and request on this screen uses this one area code.
     */
    private static final String AREA_NO = "86";

    private ThirdLoginData thirdLoginData;
    private ThirdBindPhoneVM mPresenter;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvError;

    public static void toActivity(Activity activity, ThirdLoginData data) {
        Intent intent = new Intent(activity, DownloadV2TestActivity.class);
        intent.putExtra(KEY_DATA, data);
        // The result comes back to the caller under request code 1122.
        activity.startActivityForResult(intent, 1122);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_third_bind;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(ThirdBindPhoneVM.class);
    }

    @Override
    protected void initView() {
        // Null if the intent lacks the extra; submit then does nothing, not even show an error.
        thirdLoginData = (ThirdLoginData) getIntent().getSerializableExtra(KEY_DATA);
        etPhone = findViewById(R.id.login_bind_phone);
        etCode = findViewById(R.id.login_bind_code);
        tvError = findViewById(R.id.login_bind_error);
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.login_bind_back).setOnClickListener(this);
        findViewById(R.id.login_bind_get_code).setOnClickListener(this);
        findViewById(R.id.login_bind_submit).setOnClickListener(this);
        // A failed code request shows its message; a successful one changes nothing here.
        mPresenter.isGetCodeReturn.observe(this, result -> {
            if (!result.isSuccess()) {
                tvError.setText(result.getMessage());
            }
        });
        mPresenter.userInfoData.observe(this, result -> {
            // Hides the loading dialog that submit showed, for success and failure alike.
            hideDialogLoading();
            if (result.isSuccess()) {
                // The data is cast to UserInfo before it becomes the "bind_data_return" extra.
                setResult(RESULT_OK, new Intent().putExtra("bind_data_return", (UserInfo) result.getData()));
                finish();
            } else {
                tvError.setText(result.getMessage());
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
        // Read before the id check, so the code and submit branches both use the same trimmed
        // phone.
        String phone = etPhone.getText().toString().trim();
        int id = v.getId();
        // Back is handled first so it works even with an invalid phone; every other button needs a
        // valid phone before anything else happens.
        if (id == R.id.login_bind_back) {
            finish();
        } else if (!FormatUtil.isValidPhone(AREA_NO, phone)) {
            tvError.setText(getString(R.string.uc));
        } else if (id == R.id.login_bind_get_code) {
            // Clears an earlier error; a failed request reports back through isGetCodeReturn.
            tvError.setText("");
            mPresenter.sendAuthCode(phone, AREA_NO);
        } else if (id == R.id.login_bind_submit) {
            String code = etCode.getText().toString().trim();
            // The code is checked only on submit, after the phone has passed.
            if (!FormatUtil.isValidAuthCode(code)) {
                tvError.setText(getString(R.string.r2));
            } else if (thirdLoginData != null) {
                tvError.setText("");
                showDialogLoading(getString(R.string.uu));
                mPresenter.sendLoginByAuthCode(phone, code, thirdLoginData.getOpenId(), thirdLoginData);
            }
        }
    }
}
