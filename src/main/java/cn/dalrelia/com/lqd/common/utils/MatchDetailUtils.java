/*
 * Reports a click on a match-detail tab as an analytics event, mapping the tab title to a page
 * name and a label.
 */
package cn.dalrelia.com.lqd.common.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.thirdparty.umeng.UmengUtil;

public class MatchDetailUtils {
    public static void sendDetailClickEvent(Context context,String type, int matchId, int matchType){
        String translation = "";
        String pageName = "";
        // This check runs before the switch, so a case label equal to u would replace these
        // values.
        if(StringChartConstant.u.equals(type)){
            pageName = "AJ_match_index";
            translation = "比赛-" + StringChartConstant.u;
        }
        // type must not be null, because a switch on a null String throws NullPointerException.
        switch (type){
            case "阵容":
                pageName = "AJ_match_squad";
                translation = "比赛-阵容";
                break;
            case "赛况":
                pageName = "AJ_match_action";
                translation = "比赛-赛况";
                break;
            case "分析":
                pageName = "AJ_match_analyze";
                translation = "比赛-分析";
                break;
            case "有料":
                pageName = "AJ_match_material";
                translation = "比赛-有料";
                break;
            case "聊天":
                pageName = "AJ_match_chat";
                translation = "比赛-聊天";
                break;
        }
        // An unrecognised title leaves translation empty, so no event is sent.
        if (!TextUtils.isEmpty(translation)) {

            UmengUtil.onEvent(context, "", "比赛id: " + matchId, matchType,
                    pageName, translation);
        }
    }
}
