/*
 * Lets the user change a nickname, subject to a server-side status that says whether a change is
 * allowed. initData shows the current nickname, stores it in initName and queries the change
 * status once without sending. If the server says the nickname may not be updated and gives a
 * prompt, the input and send button are hidden and the prompt is shown. On a send click,
 * processClick checks the format and a byte length of 2 to 24 and refuses an unchanged name. It
 * then either submits at once or fetches the status again with send=true, so that the submission
 * follows the status check. A successful update refreshes LoginManager, posts an UpdateUserInfo
 * event on "KEY_UpdateUserInfo" and closes the screen.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dalrelia.com.base.utils.TextTinter;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.FormatUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.SuperTextView;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.UpdateUserInfo;
import cn.dalrelia.com.user.data.UserNameAlterData;
import cn.dalrelia.com.user.service.UserHttpApi;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class LogConfigActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private SuperTextView stvNickName;
    private CommonEditText cetSetNewName;
    private Button btSend;
    private View vNewNameLine;
    private TextView tvNoAlter;
    private UserHttpApi userHttpApi = new UserHttpApi();

    /**
     * Name read at the last send click. getNickNameStatus and sendUserNickNameSuccess read it
     * after their requests return.
     */
    private String strSetNewName = "";
    /**
     * Nickname the screen opened with, replaced after a successful save; used for the
     * unchanged-name check.
     */
    private String initName = "";
    /**
     * Set only when a status response blocked the change, and cleared on any status failure. While
     * it is false, a send click fetches the status before submitting.
     */
    private boolean hasClient = false;
    /**
     * True until the first status response of either kind arrives, so the failure handler stays
     * silent for the query made from initData.
     */
    private boolean isFirstClient = true;

    public static void startActivity(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, LogConfigActivity.class);
        intent.putExtra("info", userInfo);

        activity.startActivity(intent);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k26;
    }

    @Override
    protected void initData() {
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            // An exception while reading or showing the nickname is logged, and the status query
            // below still runs.
            try {
                String nickName = userInfo.getNickName();
                initName = nickName;
                stvNickName.setRightString(nickName);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With send=false this first query only decides whether editing is offered; it never
        // submits.
        getNickNameStatus(false);
    }

    private static final int MaxNum = 24;

    /**
     * 计算长度
     */
    public static long calculateLength(CharSequence input) {
        // Counts chars from 1 to 126 as one unit and all others as two, e.g. "a中" is 3. The
        // watcher and click checks in this class measure with FormatUtil.getByteLength instead.
        double len = 0;
        for (int i = 0; i < input.length(); i++) {
            char tmp = input.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len += 2;
            }
        }
        return Math.round(len);
    }

    @Override
    protected void initView() {
        btSend = findViewById(R.id.wsz);

        cetSetNewName = findViewById(R.id.wsu);
        vNewNameLine = findViewById(R.id.wsc);
        tvNoAlter = findViewById(R.id.wsd);

        stvNickName = findViewById(R.id.wsl);

        // Long nicknames stay on one line and are cut with an ellipsis at the end.
        stvNickName.getRightTextView().setSingleLine(true);
        stvNickName.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);

        commonTitleBar = findViewById(R.id.l5);
    }

    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(this);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        cetSetNewName.addTextChangedListener(mTextWatcher);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            tvNoAlter.setText("");

            // Empty input disables the send button and dims it to half opacity; any edit also
            // clears the previous hint.
            btSend.setEnabled(!TextUtils.isEmpty(editable));
            if (TextUtils.isEmpty(editable)) {
                btSend.setAlpha(0.5f);
            } else {
                btSend.setAlpha(1.0f);
            }

            selectionStart = cetSetNewName.getSelectionStart();
            selectionEnd = cetSetNewName.getSelectionEnd();

            // The watcher is detached during trimming so its own deletions do not call
            // afterTextChanged again.
            cetSetNewName.removeTextChangedListener(mTextWatcher);

            // The limit counts FormatUtil byte length, not characters. Each pass deletes the
            // character before the cursor and moves the cursor back, until the length is at most
            // 24.
            while (FormatUtil.getByteLength(editable.toString()) > MaxNum) {
                editable.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }

            cetSetNewName.addTextChangedListener(mTextWatcher);
        }
    };

    /**
     * 获取昵称修改的状态
     */
    private void getNickNameStatus(final boolean send) {

        userHttpApi.getNickNameAlterStatus(new LifecycleCallback<UserNameAlterData>(this) {
            @Override
            public void onSuccess(UserNameAlterData result) {

                isFirstClient=false;
                // Blocked case: the server says the name has not been made updatable and supplies
                // a prompt. The editing controls are hidden and the prompt is shown with
                // setHintText's coloring.
                if (result != null && !result.isUpdatedNickname()
                        && !TextUtils.isEmpty(result.getUpdateNicknamePrompt())) {
                    btSend.setVisibility(View.GONE);
                    vNewNameLine.setVisibility(View.GONE);
                    cetSetNewName.setVisibility(View.GONE);

                    setHintText(result.getUpdateNicknamePrompt());
                    hasClient = true;
                } else if (send) {
                    sendUserNickName(strSetNewName);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

                hasClient = false;
                if (!isFinishing()) {
                    // A generic message is shown only when the server gave none and this is not
                    // the initial query; a non-empty errorMsg is not displayed here.
                    if (TextUtils.isEmpty(errorMsg)&&!isFirstClient) {
                        errorMsg = AppUtils.getResString(R.string.vc);
                        errorMsg="*"+errorMsg;
                        setHintText(errorMsg);
                    }
                }

                isFirstClient=false;
            }
        });
    }

    private void setHintText(String str){
        SpannableStringBuilder str2 = new SpannableStringBuilder();
        // A full-width colon splits the text. For "提示：abc", the part up to and including "：" gets
        // color_a5a5a5 and "abc" gets color_theme_color.
        if (str.contains("：")) {
            int startI = str.indexOf("：") + 1;
            str2.append(TextTinter.tint(str.substring(0, startI), ContextCompat.getColor(mContext,R.color.color_a5a5a5)));
            str2.append(TextTinter.tint(str.substring(startI), ContextCompat.getColor(mContext,R.color.color_theme_color)));
        } else {
            // 末尾10位为 yyyy/MM/dd 日期时分段着色
            if (str.length() > 10) {
                // Strict parsing rejects out-of-range fields such as month 13, so only a real date
                // in the last ten characters takes the two-color path. A failed parse paints the
                // whole text in color_ff5d5d.
                String strStart = str.substring(str.length() - 10);
                DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                try {
                    df.setLenient(false);
                    df.parse(strStart);

                    str2.append(TextTinter.tint(str.substring(0, str.length() - 10), ContextCompat.getColor(mContext,R.color.color_a5a5a5)));
                    str2.append(TextTinter.tint(strStart, ContextCompat.getColor(mContext,R.color.color_theme_color)));
                } catch (Exception e) {

                    str2.append(TextTinter.tint(str,ContextCompat.getColor(mContext,R.color.color_ff5d5d)));

                    e.printStackTrace();
                }
            } else {
                // Text of ten characters or fewer with no colon is painted entirely in
                // color_ff5d5d.
                str2.append(TextTinter.tint(str, ContextCompat.getColor(mContext,R.color.color_ff5d5d)));
            }
        }

        tvNoAlter.setText(str2);

    }
    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.wsz) {
            VibratorManager.INSTANCE.vibrate();
            strSetNewName = cetSetNewName.getText().toString();

            // 昵称验证
            if (FormatUtil.isValidNickName(strSetNewName) == false) {
                // 显示错误文字
                setHintText(getString(R.string.ow));
                return;
            }

            // 昵称字节数校验
            int len = FormatUtil.getByteLength(strSetNewName);
            // Byte length must be between 2 and 24 inclusive; a failure is reported as a toast
            // rather than in the hint line.
            if (len > 24 || len < 2) {
                // 显示错误文字
                showToastMsgShort(getString(R.string.oa));
                return;
            }
            // 昵称没有变化
            if (initName.equals(strSetNewName)) {
                // An unchanged name shows a hint and sends nothing.
                setHintText(AppUtils.getResString(R.string.vk));
            } else {
                // With hasClient set, the name goes out directly. Otherwise
                // getNickNameStatus(true) checks the status first and submits only if that
                // response does not block the change.
                if (hasClient) {
                    sendUserNickName(strSetNewName);
                } else {
                    getNickNameStatus(true);
                }
            }
        }
    }

    public void sendUserNickName(String newName) {
        // As in the status query, the dialog is hidden only if the activity is not finishing.
        showDialogLoading(AppUtils.getResString(R.string.vw));

        // 提交
        Map<String, String> requstMap = new HashMap<>();
        requstMap.put("nickName", newName);
        userHttpApi.updateUserInfo(requstMap, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    sendUserNickNameSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // An empty server message is replaced with R.string.vc. The message is then
                // prefixed with "*" and passed to setHintText, whose colon and date rules decide
                // the coloring.
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = AppUtils.getResString(R.string.vc);
                }
                if (!isFinishing()) {
                    hideDialogLoading();
                    errorMsg="*"+errorMsg;
                    setHintText(errorMsg);

                }
            }
        });
    }

    public void sendUserNickNameSuccess() {
        showToastMsgShort(getString(R.string.of));

        // Makes the saved name the baseline for the unchanged-name check.
        initName = strSetNewName;

        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            userInfo.setNickName(strSetNewName);
            LoginManager.saveUserInfo(userInfo);
        }

        // Type code 1, with the new name in the fourth text slot and the other text slots empty.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(1, "", "", strSetNewName,
                "", ""));

        finish();
    }

}
