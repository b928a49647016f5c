package cn.dalrelia.com.lqd.ui.g.widget;

import android.content.Context;

import cn.dalrelia.com.lqd.common.utils.MatchHelper;

/** The tennis lists' language (preference "t_language_tenis"), as the basketball one. */
public class ScoreTennisBallSetLanguageDialog extends ScoreBasketballSetLanguageDialog {

    public ScoreTennisBallSetLanguageDialog(Context context) {
        super(context, "t_language_tenis");
    }

    @Override
    protected void onChoose(int position) {
        MatchHelper.changeTennisLeanguage(position + 1);
    }
}
