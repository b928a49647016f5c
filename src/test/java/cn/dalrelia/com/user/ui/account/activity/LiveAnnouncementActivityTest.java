/*
 * Gives the server two recharge records and two spending records, opens the wallet, and taps the
 * right-hand text of its title bar. The screen that starts is then taken as the records page. The
 * test waits for each recharge's channel, signed amount, order-number label and status, then moves
 * the tab layout to its second tab and waits for the spending titles with negative amounts.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The records page, opened from the wallet's 明细, lists the recharges and, on its second tab, the spending the server holds. */
@RunWith(RobolectricTestRunner.class)
public class LiveAnnouncementActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void listsRechargesThenSpending() throws Exception {
        // Only a uid is needed for the signed-in state on this screen.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":10001}", UserInfo.class));
        // Recharges sit under walletFlowVOIPage.records, while spending uses
        // totalCount/totalPage/list. An amount of "100" is expected on screen as "+100", and P1's
        // id with the "订单号：" prefix.
        server.data("qiutx-usercenter/app/wallet/recharge/list", "{\"walletFlowVOIPage\":{\"total\":1,\"records\":["
                        + "{\"payOrderId\":\"P1\",\"channelName\":\"微信支付\",\"amount\":\"100\",\"statusName\":\"成功\",\"createTime\":\"2024-05-01 10:00\"},"
                        + "{\"payOrderId\":\"P2\",\"channelName\":\"支付宝\",\"amount\":\"300\",\"statusName\":\"关闭\",\"createTime\":\"2024-05-02 11:00\"}]}}")
                .data("qiutx-usercenter/app/wallet/spend/list", "{\"totalCount\":2,\"totalPage\":1,\"list\":["
                        + "{\"title\":\"赠送礼物\",\"amount\":\"20\",\"createTime\":\"2024-05-03 12:00\"},"
                        + "{\"title\":\"购买贵族\",\"amount\":\"200\",\"createTime\":\"2024-05-04 13:00\"}]}");
        Activity wallet = Screens.open("/USER/WalletActivity");
        ((CommonTitleBar) wallet.findViewById(R.id.l5)).getRightTextView().performClick();
        // startNext picks up the screen the title-bar tap asked for. If the tap starts nothing,
        // the test fails here before any text is checked.
        Activity records = Screens.startNext();
        List<String> shown = Screens.waitFor(records, "微信支付", "+100", "订单号：P1", "支付宝", "+300", "关闭");
        assertTrue(shown.toString(), shown.containsAll(List.of("微信支付", "+100", "订单号：P1", "支付宝", "+300", "关闭")));

        ((SlidingTabLayout) records.findViewById(R.id.wko)).setCurrentTab(1);
        shown = Screens.waitFor(records, "赠送礼物", "-20", "购买贵族", "-200");
        assertTrue(shown.toString(), shown.containsAll(List.of("赠送礼物", "-20", "购买贵族", "-200")));
    }
}
