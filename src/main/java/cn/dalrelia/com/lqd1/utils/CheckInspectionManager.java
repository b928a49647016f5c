package cn.dalrelia.com.lqd1.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.LifecycleOwner;

import com.bfw.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.data.bean.InspectionType;
import rxhttp.RxHttp;

/**
 * The sensitive-word check of texts users publish. The server answers the text's purity (200 =
 * clean, anything else = suspected advertising) and the sensitive words it found.
 */
public class CheckInspectionManager extends BaseHttpApi {

    /**
     * POST JSON {"type": 1 title / 2 content, "content": text, "scene": InspectionType name}.
     * Answer: {"purity": 200, "words": ["..."]} (words empty when none was found).
     */
    public static final String URL_CHECK = "/qiutx-support/app/inspection/check";

    private static final CheckInspectionManager INSTANCE = new CheckInspectionManager();

    public static CheckInspectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Told the outcome of one check, on the main thread.
     */
    public interface InsCallBack {

        /**
         * No sensitive word; purity 200 means the text is clean.
         */
        void onCheckPassed(int purity);

        /**
         * Sensitive words were found: the text with them in red.
         */
        void onHighlight(SpannableString highlightTarget);
    }

    /**
     * Checks text (type 1 title, 2 content) while owner lives. A failed request shows its message
     * and tells the callback nothing.
     */
    public void check(int type, String text, InspectionType scene, LifecycleOwner owner, InsCallBack callBack) {
        getApi(RxHttp.postJson(getBaseUrl() + URL_CHECK))
                .add("type", type)
                .add("content", text)
                .add("scene", scene.name())
                .asResponse(InspectionResult.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(result -> {
                    List<String> words = result.words;
                    if (words == null || words.isEmpty()) {
                        callBack.onCheckPassed(result.purity);
                    } else {
                        callBack.onHighlight(highlight(text, words));
                    }
                }, (OnError) error -> ToastUtils.show(error.getErrorMsg()));
    }

    /**
     * text with every occurrence of each word in red.
     */
    private static SpannableString highlight(String text, List<String> words) {
        SpannableString spannable = new SpannableString(text);
        for (String word : words) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            int start = text.indexOf(word);
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(Color.RED), start, start + word.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(word, start + word.length());
            }
        }
        return spannable;
    }

    /**
     * The server's answer to a check.
     */
    public static class InspectionResult {
        int purity;
        List<String> words;
    }
}
