package cn.dalrelia.com.lqd1.utils;

import android.text.Html;
import android.text.TextUtils;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * Texts of share and follow dialogs.
 */
public class ShareTextUitl {

    /** Longest share title; longer post texts are cut and end with "...". */
    private static final int MAX_TITLE_LENGTH = 30;

    /**
     * The question asked before unfollowing name.
     */
    public static String getCancelFollowText(String name) {
        return AppUtils.getString(R.string.info3_cancel_follow_text, name == null ? "" : name);
    }

    /**
     * A share title from a post's text: the plain text (HTML removed), cut to 30 characters.
     */
    public static String b(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String text = Html.fromHtml(content).toString().replace('\n', ' ').trim();
        return text.length() > MAX_TITLE_LENGTH ? text.substring(0, MAX_TITLE_LENGTH) + "..." : text;
    }
}
