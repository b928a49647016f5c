/*
 * Lets the user bind a new mobile number after confirming it with an SMS code, and shows the
 * current number masked. initData reads the current number from the launching intent and keeps it
 * in initMobile. The area code picker sets areaNo, which every phone check and network call reads.
 * Tapping the code link runs sendAuthCode(), which validates the number and then lets
 * geeUtils.verify() trigger the countdown and the code request. Tapping next runs
 * sendUserMobile(), which validates the input and calls changePhone, then getUserInfo. Finally
 * sendUserMobileSuccess updates the stored user, posts an update event and closes the screen.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dalrelia.com.baselib.data.UserAreaNo;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.baselib.utils.SimpleTextWatcher;
import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.baselib.widget.countryCodePicker.CountryCodePickerPopWin;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.FormatUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.SuperTextView;
import cn.dalrelia.com.gee.Gee4Utils;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.UpdateUserInfo;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.utils.UserLoginUtils;

import com.bfw.util.ToastUtils;
import com.github.skin.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.jetbrains.annotations.Nullable;

/**
 * Description: 手机号设置页面、手机号修改页面
 */
public class AccountPhotoActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private SuperTextView stvPhone;//手机号码
    private CommonEditText cetPhoneNumber;//手机号码
    private CommonEditText cetAuthCode;//验证码
    private Button btSend;//下一步
    private TextView tv_tip_phone;//手机提示
    private Gee4Utils geeUtils;
    /**
     * Raw value from the intent, with no space stripping, so a number is rejected as unchanged
     * only when its digits exactly match.
     */
    private String initMobile;//初始手机号，用于判断修改手机号时新旧手机号对比
    private TextView getAuthCode;
    private LinearLayout lyAreaCode;  // 区号+区名
    private TextView tvAreaCode;    // 区号
    private TextView tvCountry;    // 区域
    public static String AREA_CODE = "AREA_CODE";
    public static String AREA_COUNTRY = "AREA_COUNTTRY";
    private String mCountry;

    private final String CODE_DEFAULT = "86";
    private final String CODE_PH = "63";
    private final String CODE_Cam = "855";
    private final String CODE_MALA = "60";
    private final String CODE_HK = "852";

    /**
     * Set by both sendAuthCode() and sendUserMobile() before their network calls, and read again
     * later by callbacks.
     */
    private String mobile = "";//手机号
    private String code = "";//输入的验证码
    private UserLoginUtils userLoginUtils = new UserLoginUtils();
    private UserHttpApi userHttpApi = new UserHttpApi();
    private CountryCodePickerPopWin codePopupWindow = null;

    /**
     * The UserInfo is put under the key "info", which initData reads back to show the current
     * number.
     */
    public static void startActivity(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, AccountPhotoActivity.class);
        intent.putExtra("info", userInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        tv_tip_phone = findViewById(R.id.ws2);
        btSend = findViewById(R.id.wsz);
        getAuthCode = findViewById(R.id.w9v);
        commonTitleBar = findViewById(R.id.l5);
        stvPhone = findViewById(R.id.wsh);
        cetPhoneNumber = findViewById(R.id.wsj);
        cetAuthCode = findViewById(R.id.lls);
        lyAreaCode = findViewById(R.id.lly);
        tvAreaCode = findViewById(R.id.llb);
        tvCountry = findViewById(R.id.k1c);

        // Runs on every edit. Spaces are stripped before both checks. The text turns red with a
        // toast when FormatUtil.isPhoneComplete passes but FormatUtil.isValidPhone fails, and gets
        // the normal skin color otherwise.
        cetPhoneNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Formatting runs first, so both checks below read the formatted text with its
                // spaces removed.
                FormatUtil.formatPhoneText(cetPhoneNumber, s, start, before);
                if (FormatUtil.isPhoneComplete(areaNo, cetPhoneNumber.getText().toString().replaceAll(" ", ""))) {
                    if (!FormatUtil.isValidPhone(areaNo, cetPhoneNumber.getText().toString().replaceAll(" ", ""))) {
                        cetPhoneNumber.setTextColor(getResources().getColor(R.color.color_ff5d5d));
                        ToastUtils.show(AppUtils.getString(R.string.uw));
                    } else {
                        cetPhoneNumber.setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_303744_F2F2F2));
                    }
                } else {
                    cetPhoneNumber.setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_303744_F2F2F2));
                }
                // Re-evaluated on every edit because the button depends on both fields; the code
                // field's watcher does the same.
                enableSureBtn();
            }
        });

        cetAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSureBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initPopWindow();
        // Created once; onSuccess reads the mobile field as set by the most recent sendAuthCode()
        // call, and onFailed leaves the countdown idle and requests no code.
        if (null == geeUtils){
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    userLoginUtils.startCountDown(getAuthCode, cetPhoneNumber, getResources());
                    sendAuthCode(mobile);
                }

                @Override
                public void onFailed(int code, String message) {
                    // just nothing
                }

            });
        }
    }

    /**
     * Only checks that both fields are non-empty, spaces included; format and code checks wait
     * until sendUserMobile(). Half alpha gives the disabled look.
     */
    private void enableSureBtn() {
        String mobileNumber = cetPhoneNumber.getText().toString();
        String authCode = cetAuthCode.getText().toString();
        if (!TextUtils.isEmpty(mobileNumber) && !TextUtils.isEmpty(authCode)) {
            btSend.setEnabled(true);
            btSend.setAlpha(1f);
        } else {
            btSend.setEnabled(false);
            btSend.setAlpha(0.5f);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k27;
    }

    @Override
    protected void initData() {
        // With no UserInfo extra, the phone row, tip text and initMobile all stay unset.
        UserInfo info = (UserInfo) getIntent().getParcelableExtra("info");
        if (info != null) {
            String phone = DefaultV.orEmpty(info.getMobile());
            String code = DefaultV.orEmpty(info.getAreaNo());
            // A bare code such as "86" gets a "+" prefix, so the row reads like "+86 138****5678";
            // a code that already contains "+" is kept as it is.
            if (!TextUtils.isEmpty(code) && !code.contains("+")) {
                code = "+" + code;
            }
            String phoneNumber = code + " " + addHidePhoneNumber(phone);
            stvPhone.setRightString(phoneNumber);
            initMobile = info.getMobile();
            tv_tip_phone.setText("验证码将发送到您手机：" + addHidePhoneNumber(phone));
        }
    }

    /**
     * 隐藏手机号中间四位
     */
    public String addHidePhoneNumber(String phoneNumber) {
        // Only strings longer than six characters are masked; for example "13812345678" becomes
        // "138****5678", and a seven-character "1234567" becomes "123****". Shorter, empty or null
        // input is returned unchanged.
        StringBuilder targetNumber = new StringBuilder();
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 6) {
            for (int i = 0; i < phoneNumber.length(); i++) {
                char c = phoneNumber.charAt(i);
                // Indices 3 to 6 inclusive, which is always four characters.
                if (i >= 3 && i <= 6) {
                    targetNumber.append('*');
                } else {
                    targetNumber.append(c);
                }
            }
            return targetNumber.toString();
        } else {
            return phoneNumber;
        }
    }

    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);;
        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        cetPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field validates the whole number against the current areaNo and
                // warns with a toast; focusing it again resets the colour that the text watcher
                // may have turned red.
                if (!hasFocus) {
                    // 验证手机号格式
                    if (!FormatUtil.isValidPhone(areaNo, cetPhoneNumber.getText().toString().replaceAll(" ", ""))) {
                        ToastUtils.showToast(AccountPhotoActivity.this, AppUtils.getString(R.string.uw), 3);
                    }
                } else {
                    cetPhoneNumber.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_303744_F2F2F2));
                }
            }
        });
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    // Action 2 closes the screen, and every other title bar action is ignored.
                    case 2:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }



    /**
     * Description: 加载数据返回的手机号
     */
    public void loadingData() {
        // Runs only after changePhone succeeds. On failure it shows the server message, hides the
        // loading dialog and closes the screen, even though the change itself was accepted.
        userHttpApi.getUserInfo(new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
                sendUserMobileSuccess(data);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                ToastUtils.show(message);
                hideDialogLoading();
                finish();
            }
        });
    }

    /**
     * Stores the mobile field, which is the number just submitted, rather than data's mobile. The
     * area number comes from the server response, and the event carries type 2 with the new
     * number.
     */
    public void sendUserMobileSuccess(UserInfo data) {
        showToastMsgShort(this.getString(R.string.of));
        UserInfo info = LoginManager.getUserInfo();
        if (info != null) {
            info.setMobile(mobile);
            info.setAreaNo(data.getAreaNo());
            LoginManager.saveUserInfo(info);
        }
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(2, mobile, "", "", "", ""));
        finish();
    }

    public void sendUserMobile(String mobile, String code) {
        userHttpApi.changePhone(mobile, code, areaNo, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // Both callbacks skip their follow-up when the screen is already closing.
                if (!isFinishing()) {
                    loadingData();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (!isFinishing()) {
                    sendUserMobileFailed(message);
                }
            }
        });
    }

    public void sendUserMobileFailed(String message) {
        UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(), message, R.mipmap.j);
    }

    public void sendAuthCode(String mobileStr) {
        // When the request fails, it falls back to a default message if the server gives none. It
        // also cancels the countdown that was started just before the request.
        userHttpApi.getAuthCode(mobileStr, areaNo, "3", new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                showToastMsgShort(AppUtils.getString(R.string.vx));
            }

            @Override
            public void onFailed(int errorCode, String message) {
                showToastMsgShort(TextUtils.isEmpty(message) ? AppUtils.getString(R.string.vc) : message);
                userLoginUtils.cancelCountDown();
            }
        });
    }

    /**
     * Description: 发送验证码
     */
    private void sendAuthCode() {
        // Order matters: mobile must be set before geeUtils.verify(), because the verification callback
        // sends this field.
        mobile = cetPhoneNumber.getText().toString().replace(" ", "");
        // Checks run in order: empty, then unchanged from initMobile, then format; each failure
        // shows a toast and sends nothing.
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.equals(initMobile)) {
                ToastUtils.show(AppUtils.getString(R.string.v3));
                return;
            }
        } else {
            ToastUtils.show(AppUtils.getString(R.string.vq));
            return;
        }
        // Reads the field again instead of reusing mobile; both strip spaces in the same way, so
        // the values match.
        String phoneNumStr = cetPhoneNumber.getText().toString().replace(" ", "");
        if (FormatUtil.isValidPhone(areaNo, phoneNumStr)) {
            // Without a verifier, it starts the countdown and requests the code right away.
            if (geeUtils != null) {
                geeUtils.verify();
            } else {
                userLoginUtils.startCountDown(getAuthCode, cetPhoneNumber, getResources());
                sendAuthCode(mobile);
            }
        } else {
            ToastUtils.show(getString(R.string.uc));
        }
    }

    /**
     * Description: 确定输入的手机号
     */
    private void sendUserMobile() {
        mobile = cetPhoneNumber.getText().toString().replace(" ", "");
        code = cetAuthCode.getText().toString().replace(" ", "");
        // Checks run in order: empty number, code format, then number format for areaNo. The first
        // failure shows its toast and no request is made.
        if (TextUtils.isEmpty(mobile)) {
            userLoginUtils.showToast(getLayoutInflater(), AppUtils.getString(R.string.uw), R.mipmap.j);
            return;
        }
        if (!FormatUtil.isValidAuthCode(code)) {
            userLoginUtils.showToast(getLayoutInflater(), AppUtils.getString(R.string.o7), R.mipmap.j);
            return;
        }
        if (!FormatUtil.isValidPhone(areaNo, mobile)) {
            userLoginUtils.showToast(getLayoutInflater(), getString(R.string.uc), R.mipmap.j);
            return;
        }
        sendUserMobile(mobile, code);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The verifier is released with the screen and receives configuration changes.
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Defaults to "86", which is CODE_DEFAULT. The picker or a 1001 result can replace it, and it
     * is read on each edit, on blur and by both requests.
     */
    private String areaNo = "86";

    private void initPopWindow() {
        codePopupWindow = new CountryCodePickerPopWin.Builder(this, new CountryCodePickerPopWin.OnCodePickedListener() {
            @Override
            public void onCodePicked(UserAreaNo code) {
                // A new area makes any typed number stale, so the field is cleared and the length
                // limit is reapplied before the next input.
                areaNo = code.getStateCode() + "";
                constraintPhoneLength(areaNo);
                tvCountry.setText(code.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetPhoneNumber.setText("");
            }
        }).cancelTextColor(ContextCompat.getColor(this, R.color.grey_99))
                .confirmTextColor(ContextCompat.getColor(this, R.color.color_theme_color))
                .cancelText(getString(R.string.lo))
                .confirmText(getString(R.string.kv))
                .cancelable(false)
                .build();
    }

    /**
     * The limit counts every character in the field, including any spaces the formatter inserts.
     * For example "855" allows 10 characters and an unlisted code such as "1" allows 22.
     * setFilters replaces any filters the field had before.
     */
    private void constraintPhoneLength(String areaNo){
        switch (areaNo){
            case CODE_Cam:
            case CODE_HK:
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case CODE_PH:
            case CODE_DEFAULT:
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case CODE_MALA:
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
             default:
                 cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                 break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing AREA_CODE extra gives areaNo "0". A null data intent throws, and the catch
        // logs it while leaving areaNo and the labels as they were.
        if (requestCode == 1001) {
            try {
                areaNo = String.valueOf(data.getIntExtra(AREA_CODE, 0));
                mCountry = data.getStringExtra(AREA_COUNTRY);
                tvAreaCode.setText("+" + areaNo);
                tvCountry.setText(mCountry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.w9v) {//发送验证码
            VibratorManager.INSTANCE.vibrate();
            sendAuthCode();
        } else if (v.getId() == R.id.wsz) {//下一步
            VibratorManager.INSTANCE.vibrate();
            sendUserMobile();
        } else if (v.getId() == R.id.llb || v.getId() == R.id.k1c) {
            codePopupWindow.showPopWin(this);
        }
    }
}
