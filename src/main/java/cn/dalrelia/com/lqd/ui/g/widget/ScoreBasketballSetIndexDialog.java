/*
 * Converts between the stored "f_index_type" string ("1" to "3") and the option positions 0 to 2
 * of the choice dialog, reading it to pick the checked option and writing it back when an option
 * is tapped.
 */
package cn.dalrelia.com.lqd.ui.g.widget;

import android.content.Context;

import java.util.Arrays;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.utils.SpUtil;

/**
 * The odds shown in the basketball list: "1" handicap, "2" European, "3" total points (preference
 * "f_index_type", which the settings screen reads).
 */
public class ScoreBasketballSetIndexDialog extends SettingChoiceDialog {

    public ScoreBasketballSetIndexDialog(Context context) {
        super(context, StringChartConstant.ODD_LABEL + "显示", Arrays.asList(
                StringChartConstant.ODD_TYPE_ONE + StringChartConstant.ODD_LABEL,
                "欧洲" + StringChartConstant.ODD_LABEL,
                "总分" + StringChartConstant.ODD_LABEL), indexOf(SpUtil.getString("f_index_type", "1")));
    }

    private static int indexOf(String type) {
        // For example "2" gives 1 and "3" gives 2; "1", the default and any other value give 0,
        // the handicap option.
        return "2".equals(type) ? 1 : "3".equals(type) ? 2 : 0;
    }

    @Override
    protected void onChoose(int position) {
        // Saving position plus one undoes indexOf, so position 2 stores "3".
        SpUtil.putString("f_index_type", String.valueOf(position + 1));
    }
}
