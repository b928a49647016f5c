/*
 * Shows a fixed page of on-screen comment (弹幕) rules in one TextView. The intro and closing
 * paragraphs are plain text, and each numbered rule is bold and skin-colored. initView must run
 * before bindEvent and initData, because both use the title bar and text view that it looks up.
 * The title bar listener finishes the screen for action codes 1 and 2.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;

import com.github.skin.support.content.res.SkinCompatResources;

public class GroupManagerActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private TextView tvRule;

    /**
     * Wraps the whole string in a bold span and a foreground color span. EXCLUSIVE_EXCLUSIVE stops
     * both spans from spreading onto text that is later appended next to them in the builder, so
     * the plain paragraphs stay unstyled.
     */
    private SpannableString getSpannableString(String value) {
        SpannableString blodString = new SpannableString(value);
//加粗
        blodString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
//设置颜色
        blodString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(this, R.color.skin_2C2A29_E5FFFFFF)), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return blodString;
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity; Android
     * refuses to start an activity from other contexts without that flag.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, GroupManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2 || action == 1) {
                    finish();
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
        return R.layout.k19;
    }

    @Override
    protected void initData() {
        // Each rule string begins and ends with a newline, and the previous piece also ends with
        // one, so there is a blank line between items. For example, the intro ending in "氛围。\n"
        // followed by "\n1、..." leaves one empty line before rule 1.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("    为维护良好的弹幕氛围，让观众有更好的观看体验，我们将对弹幕内容作出如下规定， 望大家严格遵守，共创和谐文明的直播氛围。\n");
        spannableStringBuilder.append(getSpannableString("\n1、严禁发送广告类弹幕；\n"));
        spannableStringBuilder.append(getSpannableString("\n2、严禁发送涉政、反动言论类弹幕；\n"));
        spannableStringBuilder.append(getSpannableString("\n3、严禁发送引战、人身攻击、嘲讽特定人群或者地域歧视类弹幕；\n"));
        spannableStringBuilder.append(getSpannableString("\n4、严禁利用特殊文字、符号等恶意刷屏；\n"));
        spannableStringBuilder.append(getSpannableString("\n5、严禁发送恶意抹黑平台及宣传其他平台或主播类弹幕；\n"));
        spannableStringBuilder.append(getSpannableString("\n6、严禁假冒猎球帝直播官方工作人员发送弹幕；\n"));
        spannableStringBuilder.append(getSpannableString("\n7、严禁宣传淫秽色情及其他违反相关法律法规规定内容的弹幕；\n"));
        spannableStringBuilder.append(getSpannableString("\n8、严禁通过弹幕传播国家、网站及重要人物的不实信息和新闻。\n"));
        spannableStringBuilder.append("\n对于违反上诉规定的弹幕内容，管理员将根据情节严重对账号进行封禁处理，望大家相互监督，积极举报，共同建立一个纯净文明的直播平台。");
        tvRule.setText(spannableStringBuilder);

    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        tvRule = findViewById(R.id.yz9);
    }

    @Override
    protected void processClick(View v) {
    }
}
