/*
 * Edits an anchor notice of at most 50 characters. The caller passes the current text, which fills
 * the input and becomes the baseline for spotting an unchanged save. A text watcher enables the
 * send button only for non-empty input, cuts anything past 50 characters and updates the counter.
 * On send, the text must be non-blank, 2 to 50 characters long and different from the baseline
 * before it is posted through the API. On success the new notice is broadcast on KEY_ANCHOR_NOTICE
 * and the screen closes.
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
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.utils.UserLoginUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AtMyFollowActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private Button btSend;
    private EditText cetBriefName;
    private TextView tvNum;
    private UserHttpApi userHttpApi = new UserHttpApi();
    private String strSetNewName = "";
    private String personalDesc = "";

    /**
     * 书写一个方法来计算当前输入的字符数
     */
    public static long calculateLength(CharSequence c) {
        // Codes 1 to 126 count as 1 and every other char counts as 2, so "ab中" gives 4; only whole
        // steps are added, so the final round never changes the value.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len += 2;
            }
        }
        return Math.round(len);
    }

    private static final int MaxNum = 50;
    static String regEx = "[\\u4e00-\\u9fa5]";
    /**
     * Matches a single character in the basic CJK unified ideograph range.
     */
    static Pattern chinesePattern = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * 获取中文字数
     */
    private static int getChineseCount(String str) {
        Matcher matcher = chinesePattern.matcher(str);
        int count = 0;
        while (matcher.find()) {
            // The pattern has no groups, so groupCount is 0 and this loop adds exactly 1 per
            // match; "a中文" gives 2.
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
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
            // Empty input disables send and dims the button to half opacity.
            btSend.setEnabled(!TextUtils.isEmpty(editable) ? true : false);
            if (TextUtils.isEmpty(editable)) {
                btSend.setAlpha(0.5f);
            } else {
                btSend.setAlpha(1f);
            }
            // The cursor positions are captured first because truncation deletes backwards from
            // them.
            selectionStart = cetBriefName.getSelectionStart();
            selectionEnd = cetBriefName.getSelectionEnd();
            // 先去掉监听器，否则会出现栈溢出
            cetBriefName.removeTextChangedListener(mTextWatcher);
            // Each pass removes the char just before the cursor; with 52 chars and the cursor at
            // the end, deleting (51,52) and then (50,51) leaves 50.
            while (editable.length() > MaxNum) { // 当输入字符个数超过限制的大小时，进行截断操作
                try {
                    editable.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 恢复监听器
            cetBriefName.addTextChangedListener(mTextWatcher);
            setLeftCount();
        }
    };


    //输入内容字数
    private long getInputCount() {
        // Counts UTF-16 chars rather than the weighted length from calculateLength, so every char
        // counts as 1 against MaxNum.
        return cetBriefName.getText().toString().length();
    }

    private void setLeftCount() {
        // MaxNum - (MaxNum - n) equals n, so the label shows the chars used, for example "12/50".
        tvNum.setText(MaxNum - (MaxNum - getInputCount()) + "/" + MaxNum);
    }

    public static void startActivity(Activity act, UserInfo info, String desc) {
        Intent intent = new Intent(act, AtMyFollowActivity.class);
        intent.putExtra("info", info);
        // desc is the current notice; it prefills the input and becomes the baseline for the
        // unchanged check.
        intent.putExtra("AnchorDesc", desc);
        act.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(this);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 closes the screen.
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k2b;
    }


    @Override
    protected void initData() {
        UserInfo info = getIntent().getParcelableExtra("info");
        String desc = getIntent().getStringExtra("AnchorDesc");
        // Kept as the baseline so that saving identical text is refused.
        personalDesc = desc;
        if (!TextUtils.isEmpty(desc)) {
            cetBriefName.setText(desc);
            // Moves the cursor to the end of the prefilled text.
            cetBriefName.setSelection(cetBriefName.getText().length());
        } else {
            cetBriefName.setHint("请填写公告信息");
        }
        // Sets the counter in the same "used/50" form that setLeftCount shows after each edit.
        tvNum.setText(getInputCount() + "/" + MaxNum);
    }

    @Override
    protected void initView() {
        btSend = findViewById(R.id.wsz);
        cetBriefName = findViewById(R.id.wsm);
        tvNum = findViewById(R.id.zt);
        commonTitleBar = findViewById(R.id.l5);
        // Edits only toggle the send button, cap the length and update the counter while this
        // watcher is registered.
        cetBriefName.addTextChangedListener(mTextWatcher);
    }


    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.wsz) {
            VibratorManager.INSTANCE.vibrate();
            strSetNewName = cetBriefName.getText().toString();
            if (strSetNewName == null) {
                strSetNewName = "";
            }
            int male = strSetNewName.length();
            // Empty or whitespace-only text gets the R.string.ok toast.
            if (male == 0 || strSetNewName.trim().length() == 0) {
                showToastMsgShort(getString(R.string.ok));
            } else if (male > MaxNum || male < 2) {
                // A length outside 2 to 50, such as a single char, gets the R.string.ox toast.
                showToastMsgShort(getString(R.string.ox));
            } else {
                //相同不能修改
                String oldName = personalDesc;
                // A null or empty baseline is compared as "", so any non-blank text counts as a
                // change.
                if (TextUtils.isEmpty(oldName)) {
                    oldName = "";
                }
                if (oldName.equals(strSetNewName)) {
                    showToastMsgShort("请修改公告信息，再保存");
                } else {
                    sendUserPersonalDesc(strSetNewName);
                }
            }
        }
    }

    public void sendUserPersonalDesc(String notice) {
        // The loading dialog stays up until one of the callbacks hides it.
        showDialogLoading("保存中…");
        userHttpApi.setAnchorNotice(notice, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                // Both callbacks do nothing once the activity is finishing.
                if (!isFinishing()) {
                    hideDialogLoading();
                    sendUserPersonalDescFailed(msg);
                }
            }

            @Override
            public void onSuccess(String suc) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    // Screens observing KEY_ANCHOR_NOTICE receive the saved text before this one
                    // closes.
                    LiveEventBus.get("KEY_ANCHOR_NOTICE").post(notice);
                    sendUserPersonalDescSuccess();
                }
            }
        });
    }

    public void sendUserPersonalDescFailed(String msg) {
        // Shows the server's message in a toast with an icon.
        UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(), msg, R.mipmap.j);
    }

    public void sendUserPersonalDescSuccess() {
        showToastMsgShort(getString(R.string.ov));
        finish();
    }
}
