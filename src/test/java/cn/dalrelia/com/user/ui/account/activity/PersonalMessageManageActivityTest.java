/*
 * Saves a signed-in user with a phone and gives the server a purse balance and two banks. It opens
 * the withdrawal page, and after the balance shows it taps through to the bind screen. There it
 * picks the second bank from a dialog, fills the card, name, identity and code fields, and sees a
 * bad card number refused with a toast. A corrected number is then bound, the account list shows
 * the masked card, and unbinding through a confirm dialog empties both the list and the server's
 * record.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.widget.AnimationEditText;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** Without a bound card the withdrawal page leads to binding one; a bad card number is refused, a good one is listed and can be unbound. */
@RunWith(RobolectricTestRunner.class)
public class PersonalMessageManageActivityTest {

    /**
     * The test reads back what the bind and the unbind leave on the server at this path.
     */
    private static final String ACCOUNTS = "qiutx-usercenter/app/wallet/account/list";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void bindsListsAndUnbindsABankCard() throws Exception {
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":10001,\"mobile\":\"13800000000\",\"areaNo\":\"86\"}", UserInfo.class));
        server.data("qiutx-usercenter/app/wallet/purse", "{\"balance\":\"500.00\"}")
                .data("qiutx-usercenter/app/wallet/bank/list", "[\"中国银行\",\"招商银行\"]");
        // Waiting for "500.00" makes sure the purse answer arrived before the page is tapped.
        Activity withdrawal = Screens.open("/USER/WebPrivacyActivity");
        Screens.waitFor(withdrawal, "500.00");
        withdrawal.findViewById(R.id.ydu).performClick();
        Activity bind = Screens.startNext();
        Screens.settle(20);

        bind.findViewById(R.id.ymb).performClick();
        // The bank dialog's list is found by walking its decor view for the first ListView. Item 1
        // is "招商银行", the second bank, which the stored accounts must contain later.
        ListView banks = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        banks.performItemClick(null, 1, 1);
        ((AnimationEditText) bind.findViewById(R.id.ym9)).setText("4111111111111112");
        ((AnimationEditText) bind.findViewById(R.id.yms)).setText("张三");
        ((AnimationEditText) bind.findViewById(R.id.yma)).setText("11010119900307123X");
        ((EditText) bind.findViewById(R.id.yzv)).setText("123456");
        // This card number differs from the accepted one only in its last digit. It must be
        // refused with a toast before the bind screen finishes.
        bind.findViewById(R.id.ymk).performClick();
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());

        ((AnimationEditText) bind.findViewById(R.id.ym9)).setText("4111111111111111");
        bind.findViewById(R.id.ymk).performClick();
        // Up to 300 settles are allowed for the bind to finish. If it never does, the
        // stored-accounts check below fails and prints what the server holds.
        for (int i = 0; i < 300 && !bind.isFinishing(); i++) {
            Screens.settle(1);
        }
        assertTrue(server.stored(ACCOUNTS), server.stored(ACCOUNTS).contains("招商银行"));
        Activity accounts = Screens.startNext();
        // "4111111111111111" is expected as its first four digits, two masked groups, and its last
        // four digits.
        List<String> shown = Screens.waitFor(accounts, "招商银行", "4111 **** **** 1111", "张三");
        assertTrue(shown.toString(), shown.containsAll(List.of("招商银行", "4111 **** **** 1111", "张三")));

        RecyclerView list = accounts.findViewById(R.id.jh);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.w3p).performClick();
        // Unbinding asks for confirmation; the sure button of the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.materialgrp_dialog_sure).performClick();
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() > 0; i++) {
            Screens.settle(1);
        }
        assertEquals(0, list.getAdapter().getItemCount());
        // Whitespace is stripped so that only an empty JSON array matches, however the server
        // formats it.
        assertEquals("[]", server.stored(ACCOUNTS).replaceAll("\\s", ""));
    }

    /**
     * Searches depth first, in pre-order: the view itself first, then each child in index order.
     * It returns the first view that is an instance of type, or null when none is found.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
