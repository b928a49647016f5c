/*
 * Opens the profile from the signed-in me tab and checks the nickname, signature, masked phone and
 * password entry. It then opens the nickname editor and tries three inputs. Empty text disables
 * the submit button, and a name with a space gets an inline error and sends no update. A valid
 * name closes the editor and must show up in the server's accounts, in LoginManager, on the
 * profile and on the me tab.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** The profile from the me tab; a new nickname reaches the server, an empty or invalid one is refused. */
@RunWith(RobolectricTestRunner.class)
public class NetLogDetailActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void changesTheNicknameAndRefusesAnEmptyOne() throws Exception {
        // The accounts answer is MeTabScreens.ACCOUNTS, the same account the me tab signs in with,
        // so the stored record has the nickname 老王 before the change.
        server.data("qiutx-passport/accounts", MeTabScreens.ACCOUNTS)
                .data("qiutx-usercenter/app/user/nickname/status", "{\"updatedNickname\":true}");
        MatGActivity main = MeTabScreens.signedInMeTab();
        Activity profile = MeTabScreens.tap(main, R.id.iv_edit);
        // The mobile 13800138000 is expected as "138****8000": the first three and last four
        // digits are kept.
        List<String> shown = Screens.waitFor(profile, "老王", "爱看球", "138****8000", "修改密码");
        assertTrue(shown.toString(), shown.containsAll(List.of("老王", "爱看球", "138****8000", "修改密码")));

        Activity nickname = MeTabScreens.tap(profile, R.id.w98);
        TextView field = nickname.findViewById(R.id.wsu);
        field.setText("");
        assertFalse(nickname.findViewById(R.id.wsz).isEnabled());
        // The space falls outside the characters that the expected error message allows.
        field.setText("老 王");
        nickname.findViewById(R.id.wsz).performClick();
        assertEquals("*昵称只能包含中文、字母、数字和下划线", ((TextView) nickname.findViewById(R.id.wsd)).getText().toString());
        // The editor settles before the server is checked, so an update that was refused and sent
        // late would still be caught.
        Screens.settle(20);
        assertNull(server.stored("qiutx-usercenter/app/user/info/update"));

        field.setText("小王");
        nickname.findViewById(R.id.wsz).performClick();
        // A valid submit must finish the editor and write the new name to every place the old one
        // was read from: the server's accounts, LoginManager, and both screens still open.
        Screens.settle(100);
        assertTrue(nickname.isFinishing());
        assertTrue(server.stored("qiutx-passport/accounts").contains("\"nickName\":\"小王\""));
        assertEquals("小王", LoginManager.getUserInfo().getNickName());
        assertTrue(Screens.waitFor(profile, "小王").contains("小王"));
        assertTrue(Screens.waitFor(main, "小王").contains("小王"));
    }
}
