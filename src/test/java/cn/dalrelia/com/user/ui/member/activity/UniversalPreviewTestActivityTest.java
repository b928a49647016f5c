/*
 * Opens the member centre, the level table and the privilege-rules screen in turn for a signed-in
 * user. The server supplies the level, privileges, unfinished and finished tasks, and the rule
 * descriptions. The centre is checked on its first tab and then its second. The rules screen takes
 * RULES as parcelable beans in an extra, not from the server.
 */
package cn.dalrelia.com.user.ui.member.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The member centre shows the member's points, levels, privileges and tasks; the level table and privilege rules. */
@RunWith(RobolectricTestRunner.class)
public class UniversalPreviewTestActivityTest {

    /**
     * Two rules, each with one value per level from 0 to 2; the same JSON is served to the level
     * table and parsed into beans for the rules screen.
     */
    private static final String RULES = "[{\"privilegeName\":\"专属标识\",\"privilegeDesc\":\"会员专属等级标识\",\"levelValues\":[\"无\",\"V1标识\",\"V2标识\"]},"
            + "{\"privilegeName\":\"兑换比例\",\"privilegeDesc\":\"球票兑换球钻的比例\",\"levelValues\":[\"-\",\"10:1\",\"8:1\"]}]";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsLevelsBenefitsTasksAndRules() throws Exception {
        // Only uid and nickname are saved for the signed-in user here.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷\"}", UserInfo.class));
        // Level 1 with 1500 points, and the next level starts at 3000, so remainValue is 3000 −
        // 1500 = 1500, the figure in the encouragement line.
        server.data("qiutx-usercenter/experience/level", "{\"currentLevel\":1,\"currentLevelValue\":1500}")
                .data("qiutx-usercenter/experience/privilege", "{\"currentLevel\":1,\"currentLevelValue\":1500,\"currentLevelMinValue\":1000,"
                        + "\"nextLevelMinValue\":3000,\"remainValue\":1500,\"privilegeDetails\":["
                        + "{\"level\":0,\"levelMinValue\":0,\"privilegeNameToValues\":[{\"privilegeName\":\"专属标识\",\"privilegeValue\":\"无\"}]},"
                        + "{\"level\":1,\"levelMinValue\":1000,\"privilegeNameToValues\":[{\"privilegeName\":\"专属标识\",\"privilegeValue\":\"V1标识\"}]},"
                        + "{\"level\":2,\"levelMinValue\":3000,\"privilegeNameToValues\":[{\"privilegeName\":\"专属标识\",\"privilegeValue\":\"V2标识\"}]}]}")
                .data("qiutx-usercenter/experience/unfinished/task", "{\"firstTaskDetailList\":[{\"taskName\":\"完善资料\",\"taskValue\":20,\"finishedTimes\":0,\"totalTimes\":1}],"
                        + "\"dailyTaskDetailList\":[{\"taskName\":\"观看直播\",\"taskValue\":5,\"finishedTimes\":1,\"totalTimes\":3}]}")
                .data("qiutx-usercenter/experience/app/finished/task", "[{\"taskName\":\"每日签到\",\"taskValue\":10,\"finishTime\":\"2023-05-01 12:30:00\"}]")
                .data("qiutx-usercenter/experience/privilege/description", RULES);

        Activity centre = Screens.open("/USER/MyMemberActivity");
        // V1 and V1标识 come from level 1 and its privilege value; the first tab shows the
        // first-task entry and the finished task.
        List<String> wanted = List.of("1500", "V1", "当前等级", "加油! 还有1500分升为更高级会员", "V1标识", "新手任务", "每日任务", "完善资料", "每日签到");
        List<String> shown = Screens.waitFor(centre, wanted.toArray(new String[0]));
        assertTrue(shown.toString(), shown.containsAll(wanted));
        ((ViewGroup) centre.findViewById(R.id.tab_selector)).getChildAt(1).performClick();
        shown = Screens.waitFor(centre, "观看直播", "+5成长值", "1/3");
        assertTrue(shown.toString(), shown.containsAll(List.of("观看直播", "+5成长值", "1/3")) && !shown.contains("完善资料"));

        Activity table = Screens.open("/USER/AdvancedSearchActivity");
        // V2标识 and 8:1 are the last levelValues of the two rules.
        shown = Screens.waitFor(table, "会员等级", "Lv0", "Lv9", "专属标识", "兑换比例", "V2标识", "8:1");
        assertTrue(shown.toString(), shown.containsAll(List.of("会员等级", "Lv0", "Lv9", "专属标识", "兑换比例", "V2标识", "8:1")));

        Bundle extras = new Bundle();
        // putParcelableArrayList takes an ArrayList, so the parsed array is wrapped in one; this
        // needs the bean to be Parcelable.
        extras.putParcelableArrayList("list_data", new ArrayList<>(List.of(new Gson().fromJson(RULES, MemberQuanRuleAndShuomingBean[].class))));
        Activity rules = Screens.open("/USER/AlphaMsgRecordActivity", extras);
        // Each rule name gets a one-based number from its position: 1. and 2.
        shown = Screens.waitFor(rules, "1.专属标识", "会员专属等级标识", "2.兑换比例", "球票兑换球钻的比例");
        assertTrue(shown.toString(), shown.containsAll(List.of("1.专属标识", "会员专属等级标识", "2.兑换比例", "球票兑换球钻的比例")));
    }
}
