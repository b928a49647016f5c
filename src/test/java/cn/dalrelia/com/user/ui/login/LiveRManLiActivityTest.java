/*
 * Tests signing in, registering and choosing an area code on the login-register screen, against an
 * AppServer rule seeded with one account. Password sign-in starts from the main activity and
 * checks the error texts, then the profile values shown after success. Registration rejects a
 * wrong SMS code, accepts the stored one and sets a password on the next screen. The area-code
 * test drives the picker popup. typeCode and text are helpers shared by the tests.
 */
package cn.dalrelia.com.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** Signing in from the me tab, registering a new number, picking the area code. */
@RunWith(RobolectricTestRunner.class)
public class LiveRManLiActivityTest {

    /**
     * One account whose nickname, balance 88.5 and integral 120 must appear after sign-in.
     */
    private static final String ACCOUNT = "[{\"uid\":10001,\"areaNo\":\"86\",\"mobile\":\"13800138000\",\"password\":\"abc123\","
            + "\"nickName\":\"老王\",\"balance\":\"88.5\",\"integralAmount\":120}]";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void signsInByPasswordFromTheMeTab() throws Exception {
        server.data("qiutx-passport/accounts", ACCOUNT);
        server.data("qiutx-usercenter/experience/level", "{\"currentLevel\":3,\"currentLevelValue\":3200}");
        // The fourth child's click brings up the screen with the sign-in prompt, which waitFor
        // then confirms.
        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) main.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(3).performClick();
        assertTrue(Screens.waitFor(main, "点击登录").contains("点击登录"));
        main.findViewById(R.id.tv_username).performClick();
        Activity login = Screens.startNext();

        login.findViewById(R.id.wfe).performClick();
        // Submitting with no number typed shows the phone-number error in wkn.
        login.findViewById(R.id.wfp).performClick();
        assertEquals("请输入正确的手机号", text(login, R.id.wkn));

        ((TextView) login.findViewById(R.id.llt)).setText("13800138000");
        ((TextView) login.findViewById(R.id.wfj)).setText("abc999");
        Screens.settle(60);
        // abc999 differs from the seeded abc123, so the server answers with the wrong-credentials
        // error.
        login.findViewById(R.id.wfp).performClick();
        Screens.waitFor(login, "账号或密码错误");
        assertEquals("账号或密码错误", text(login, R.id.wkn));

        ((TextView) login.findViewById(R.id.wfj)).setText("abc123");
        Screens.settle(60);
        login.findViewById(R.id.wfp).performClick();
        Screens.settle(100);
        assertTrue(login.isFinishing());
        assertEquals("老王", LoginManager.getUserInfo().getNickName());
        // Lv.3 comes from currentLevel 3 of the level endpoint, while 88.5 and 120 come from the
        // account's balance and integralAmount.
        List<String> me = Screens.waitFor(main, "老王", "88.5", "120", "Lv.3");
        assertTrue(me.toString(), me.containsAll(List.of("老王", "88.5", "120", "Lv.3")));
    }

    @Test
    public void registersANewNumberBySmsCodeAndItsPassword() throws Exception {
        server.data("qiutx-passport/accounts", ACCOUNT);
        Activity login = Screens.open("/USER/LoginRegisterActivity");
        ((TextView) login.findViewById(R.id.llt)).setText("13900139000");
        login.findViewById(R.id.w9v).performClick();
        Screens.settle(50);
        // The typed 000000 is answered with the wrong-code error.
        typeCode(login, "000000");
        login.findViewById(R.id.wfp).performClick();
        Screens.waitFor(login, "验证码错误");
        assertEquals("验证码错误", text(login, R.id.wkn));

        login.findViewById(R.id.w9v).performClick();
        Screens.settle(50);
        // After the second request the stored record holds the latest code, and that is the one
        // typed in.
        typeCode(login, server.stored("qiutx-passport/sms/86-13900139000").replaceAll("\\D", ""));
        login.findViewById(R.id.wfp).performClick();
        Screens.settle(150);
        // A correct code for an unknown number leads to a password screen, started from the intent
        // that the login screen requested.
        Activity password = Screens.start(Shadows.shadowOf(login).getNextStartedActivity());
        ((TextView) password.findViewById(R.id.wsp)).setText("pass1234");
        ((TextView) password.findViewById(R.id.wsi)).setText("pass1234");
        password.findViewById(R.id.wsz).performClick();
        Screens.settle(200);

        assertTrue(password.isFinishing());
        // [^}]* cannot cross a closing brace, so the new mobile and its password must sit in the
        // same JSON object.
        assertTrue(server.stored("qiutx-passport/accounts"), server.stored("qiutx-passport/accounts")
                .matches(".*\"mobile\":\"13900139000\"[^}]*\"password\":\"pass1234\".*"));
        // The default nickname ends with the number's last four digits: 13900139000 gives 9000.
        assertEquals("用户9000", LoginManager.getUserInfo().getNickName());
    }

    @Test
    public void choosingAnAreaCodeChangesTheCodeShown() throws Exception {
        Activity login = Screens.open("/USER/LoginRegisterActivity");
        login.findViewById(R.id.llb).performClick();
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView areas = picker.getContentView().findViewById(R.id.country_code_picker_list);
        // Measuring and laying out the list by hand gives it child rows to read and click; without
        // this, getChildAt would find none.
        areas.measure(0, 0);
        areas.layout(0, 0, 1000, 2000);
        List<String> shown = Screens.texts(areas);
        // Each row is taken to give two texts, so halving the index of the region's name gives its
        // row position; this holds only while every row yields exactly two visible texts.
        areas.getChildAt(shown.indexOf("中国香港") / 2).performClick();
        picker.getContentView().findViewById(R.id.country_code_picker_confirm).performClick();

        // Confirming puts the region's code in llb and its name in k1c.
        assertEquals("+852", text(login, R.id.llb));
        assertEquals("中国香港", text(login, R.id.k1c));
    }

    /**
     * Puts one digit into each of the six cells in order, then settles; code must have at least
     * six characters.
     */
    private static void typeCode(Activity activity, String code) throws InterruptedException {
        int[] cells = {R.id.wgk, R.id.wgq, R.id.wgg, R.id.wgv, R.id.wfz, R.id.wfd};
        for (int i = 0; i < cells.length; i++) {
            ((TextView) activity.findViewById(cells[i])).setText(code.substring(i, i + 1));
        }
        Screens.settle(60);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
