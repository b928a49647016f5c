package cn.dalrelia.com.lqd.ui.g.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.callback.Action2;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.score.data.QueryOddsBookBeen;

/**
 * The odds company of the score lists: the companies by name, the one at selectIndex checked. A
 * choice saves its id ("f_odd_company_id") and hands its name and position to the listener.
 */
public class ScoreFootballSetOddCompanyDialog extends SettingChoiceDialog {

    private final List<QueryOddsBookBeen> companies;
    private final Action2<String, Integer> listener;

    public ScoreFootballSetOddCompanyDialog(Context context, List<QueryOddsBookBeen> companies,
                                            Action2<String, Integer> listener, int selectIndex) {
        super(context, "指数公司", names(companies), selectIndex);
        this.companies = companies;
        this.listener = listener;
    }

    private static List<String> names(List<QueryOddsBookBeen> companies) {
        List<String> names = new ArrayList<>();
        for (QueryOddsBookBeen company : companies) {
            names.add(company.getName());
        }
        return names;
    }

    @Override
    protected void onChoose(int position) {
        QueryOddsBookBeen company = companies.get(position);
        SpUtil.putInt("f_odd_company_id", company.getId());
        if (listener != null) {
            listener.call(company.getName(), position);
        }
    }
}
