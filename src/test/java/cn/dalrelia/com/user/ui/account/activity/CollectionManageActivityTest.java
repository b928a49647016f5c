/*
 * Checks that the wealth-level page, started by class name as the me tab would start it, shows the
 * level and the experience still needed from values kept in LoginManager, with no server reply for
 * them.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.UserWealth;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The wealth-level page, opened as the me tab opens it, shows the user's level and what the next one needs. */
@RunWith(RobolectricTestRunner.class)
public class CollectionManageActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheWealthLevelKeptAtSignIn() throws Exception {
        // A saved user comes first so the page sees a signed-in state when it reads the kept
        // wealth.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":10001}", UserInfo.class));
        LoginManager.setUserWealth(new Gson().fromJson("{\"wealthLevel\":3,\"experiencePercentage\":5,"
                + "\"nextWealthLevelDifferExperience\":1234}", UserWealth.class));
        Activity page = Screens.start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "cn.dalrelia.com.user.ui.account.activity.CollectionManageActivity"));
        // Level 3 must show as V3, the percentage 5 as 5%, and the difference 1234 as 12.3, that
        // is divided by 100 to one decimal, toward level 3 + 1 = 4.
        List<String> shown = Screens.waitFor(page, "财富等级", "V3", "5%", "还需要12.3财富经验值达到4级", "赠送礼物", "充值球钻");
        assertTrue(shown.toString(), shown.containsAll(List.of("财富等级", "V3", "5%", "还需要12.3财富经验值达到4级", "赠送礼物", "充值球钻")));
    }
}
