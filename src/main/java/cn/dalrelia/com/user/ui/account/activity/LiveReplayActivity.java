/*
 * Lets the user edit a personal description of up to 100 characters and save it to the server.
 * startActivity passes the current UserInfo under the "info" extra. initData fills the EditText
 * from it and keeps the starting text in personalDesc. mTextWatcher trims input that is too long,
 * enables or disables the send button and refreshes the counter. A send click is validated in
 * processClick, then sendUserPersonalDesc posts the text through UserHttpApi. On success the copy
 * held by LoginManager is updated, an UpdateUserInfo event is posted on the "KEY_UpdateUserInfo"
 * bus channel and the screen closes; a failure message is shown in tvAlter instead.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.UpdateUserInfo;
import cn.dalrelia.com.user.service.UserHttpApi;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveReplayActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private Button btSend;
    private EditText cetBriefName;
    private TextView tvNumRef;
    private UserHttpApi userHttpApi = new UserHttpApi();
    private TextView tvAlter;

    /**
     * Text read from the input at the last send click. It is kept in a field because
     * sendUserPersonalDescSuccess reads it after the asynchronous update returns.
     */
    private String strSetNewName = "";
    /**
     * Description the screen started with, and after a save the last saved one; processClick
     * refuses to send text equal to it.
     */
    private String personalDesc = "";


    public static void startActivity(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, LiveReplayActivity.class);
        intent.putExtra("info", userInfo);

        activity.startActivity(intent);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k25;
    }

    @Override
    protected void initData() {
        // Reads cetBriefName and tvNumRef, so the views bound in initView must already exist.
        // Without the extra, personalDesc stays the empty string. A null description is stored as
        // null here until processClick turns it into the empty string.
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            String briefName = userInfo.getPersonalDesc();
            if (!TextUtils.isEmpty(briefName)) {
                cetBriefName.setText(briefName);
                Editable e = cetBriefName.getText();
                // Puts the cursor after the prefilled text so that typing appends to it.
                cetBriefName.setSelection(e.length());

            }
            personalDesc = briefName;
        }
        // Shows the starting count, e.g. "12/100" for a 12-character description.
        tvNumRef.setText(getInputCount() + "/" + MaxNum);
    }

    @Override
    protected void initView() {
        btSend = findViewById(R.id.wsz);
        cetBriefName = findViewById(R.id.wsm);
        tvNumRef = findViewById(R.id.zt);
        tvAlter = findViewById(R.id.wsd);
        commonTitleBar = findViewById(R.id.l5);
        cetBriefName.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(this);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title-bar action code 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
    }


    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.wsz) {
            VibratorManager.INSTANCE.vibrate();
            strSetNewName = cetBriefName.getText().toString();
            strSetNewName = DefaultV.orEmpty(strSetNewName);

            // Checks run in order and stop at the first failure, each showing its message in
            // tvAlter. The text fails if it is blank after trimming (e.g. three spaces), longer
            // than MaxNum, or equal to personalDesc.
            if (strSetNewName.trim().length() == 0) {
                sendUserPersonalDescFailed("简介不能为空");
                return;
            }

            if (strSetNewName.length() > MaxNum) {
                sendUserPersonalDescFailed("简介不能超过100字");
                return;
            }

            // Turns a null original into the empty string so the equals call below cannot throw.
            if (TextUtils.isEmpty(personalDesc)) {
                personalDesc = "";
            }

            if (personalDesc.equals(strSetNewName)) {
                sendUserPersonalDescFailed("请修改个人简介，再保存");
                return;
            }

            sendUserPersonalDesc(strSetNewName);
        }
    }

    /**
     * Character limit shared by the watcher, the click check and the counter display.
     */
    private static final int MaxNum = 100;
    static String regEx = "[\\u4e00-\\u9fa5]";
    /**
     * Compiled once; it matches a single character in the range U+4E00 to U+9FA5.
     */
    static Pattern chinesePattern = Pattern.compile(regEx);

    /**
     * 计算长度
     */
    public static long calculateLength(CharSequence input) {
        // Counts each char from 1 to 126 as one unit and every other char, including each half of
        // a surrogate pair, as two. For example "ab中" gives 1+1+2 = 4.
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

    /**
     * 返回中文的个数
     */
    private static int getChineseCount(String txt) {
        int count = 0;
        Matcher matcher = chinesePattern.matcher(txt);
        // The pattern has no groups, so groupCount() is 0 and the inner loop adds exactly one per
        // match; "a中文" therefore returns 2.
        while (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

    private long getInputCount() {
        // Returns 0 when called before cetBriefName is bound.
        if (cetBriefName == null || cetBriefName.getText() == null) {
            return 0;
        }
        // 返回字符数(包括重复字符)
        long len = cetBriefName.getText().length();
        return len;
    }

    // 显示已输入字数
    private void setLeftCount() {
        // Works out to getInputCount() itself: with 37 characters it is 100 - 63 = 37, shown as
        // "37/100".
        long nCount = MaxNum - (MaxNum - getInputCount());
        tvNumRef.setText(nCount + "/" + MaxNum);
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
            tvAlter.setText("");

            // An empty field disables the button and dims it to half opacity; any edit also clears
            // the previous error text.
            btSend.setEnabled(!TextUtils.isEmpty(editable));
            if (TextUtils.isEmpty(editable)) {
                btSend.setAlpha(0.5f);
            } else {
                btSend.setAlpha(1.0f);
            }

            selectionStart = cetBriefName.getSelectionStart();
            selectionEnd = cetBriefName.getSelectionEnd();

            // The watcher is detached while trimming so the deletions below do not re-enter
            // afterTextChanged, and reattached afterwards.
            cetBriefName.removeTextChangedListener(mTextWatcher);

            // Deletes the character just before the cursor until the text fits. Pasting 5
            // characters at the end of 98 gives 103, so three characters before the cursor are
            // removed, leaving 100.
            while (editable.length() > MaxNum) {
                editable.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }

            cetBriefName.addTextChangedListener(mTextWatcher);

            // The counter is refreshed after trimming, so it reflects the final length.
            setLeftCount();
        }
    };

    public void sendUserPersonalDesc(String newName) {
        // The loading dialog is hidden in both callbacks, but only while the activity is not
        // finishing; results that arrive after that are dropped.
        showDialogLoading("保存中…");

        // 提交
        Map<String, String> requstMap = new HashMap<>();
        // The request map carries only this one key.
        requstMap.put("personalDesc", newName);
        userHttpApi.updateUserInfo(requstMap, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    sendUserPersonalDescSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    sendUserPersonalDescFailed(errorMsg);
                }
            }
        });
    }

    public void sendUserPersonalDescFailed(String str) {
        // Prefixes the message with "*", e.g. "*简介不能为空".
        String strShow = "*" + str;
        tvAlter.setText(strShow);
    }

    public void sendUserPersonalDescSuccess() {
        showToastMsgShort(getString(R.string.of));

        // Makes the saved text the new baseline for the unchanged-text check.
        personalDesc = strSetNewName;

        // Updates the profile stored by LoginManager so readers of it see the new description;
        // this is skipped when no user is stored.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            userInfo.setPersonalDesc(personalDesc);
            LoginManager.saveUserInfo(userInfo);
        }

        // Type code 7, with the new text in the sixth constructor slot and the other text slots
        // empty.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(7, "",
                "", "", "", strSetNewName));

        finish();
    }

}
