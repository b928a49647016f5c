package cn.dalrelia.com.lqd.ui.g.widget;

import android.content.Context;

import java.util.Arrays;

import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.common.utils.MatchHelper;

/**
 * The language of the basketball lists' league and team names: 1 simplified Chinese, 2
 * traditional Chinese, 3 English (preference "b_language_basket"), saved and announced through
 * MatchHelper.
 */
public class ScoreBasketballSetLanguageDialog extends SettingChoiceDialog {

    public ScoreBasketballSetLanguageDialog(Context context) {
        this(context, "b_language_basket");
    }

    ScoreBasketballSetLanguageDialog(Context context, String key) {
        super(context, "语言设置", Arrays.asList("中文简体", "中文繁体", "English"), SpUtil.getInt(key, 1) - 1);
    }

    @Override
    protected void onChoose(int position) {
        MatchHelper.changeBasketballLeanguage(position + 1);
    }
}
