/*
 * Covers the material detail screen in three tests that each set up the fake server themselves.
 * The first opens the detail from a row of the main screen's material tab and checks the served
 * data, the hot experts and the hidden paid part. The other two open the detail by route for
 * signed-in user 7. They buy it with a served balance of 10, which is refused with nothing stored,
 * or of 50, which reveals the paid part, persists across reopening and leaves 12 in the wallet.
 */
package cn.dalrelia.com.lqd1.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.data.MaterialDetailParams;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/**
 * A material row of the material tab opens its detail with the server's data and hot experts;
 * buying goes to the server, which sells it for the account's balance (the one the wallet shows) or
 * refuses, and the paid part shows only once the server says it is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class MDetActivityTest {

    /**
     * Detail data for two materials: 51 costs 38 and holds the paid content 阿森纳让一球胜, and 52 is
     * free; all three tests serve it.
     */
    static final String DETAILS = "[{\"id\":\"51\",\"userId\":\"900\",\"title\":\"英超焦点：阿森纳主场稳胜\",\"price\":\"38\","
            + "\"payType\":\"1\",\"views\":\"120\",\"createdDate\":\"2024-05-01 10:00\",\"content\":\"阿森纳让一球胜\","
            + "\"authorVo\":{\"userId\":\"900\",\"nickname\":\"老炮儿\"}},"
            + "{\"id\":\"52\",\"userId\":\"901\",\"title\":\"西甲前瞻：皇马客场不败\",\"price\":\"0\",\"content\":\"皇马平局\","
            + "\"authorVo\":{\"userId\":\"901\",\"nickname\":\"小诸葛\"}}]";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aMaterialRowOpensItsDetailWithTheHotExpertsAndThePaidPartHidden() throws Exception {
        // The page list is served for the material tab and the ranking page for the hot-expert
        // section of the detail.
        server.data("qiutx-news/app/material/page", "{\"totalCount\":2,\"totalPage\":1,\"list\":["
                        + "{\"id\":\"51\",\"userId\":\"900\",\"sportId\":\"1\",\"matchList\":[],\"title\":\"英超焦点：阿森纳主场稳胜\","
                        + "\"price\":\"38\",\"authorVo\":{\"userId\":\"900\",\"nickname\":\"老炮儿\"}},"
                        + "{\"id\":\"52\",\"userId\":\"901\",\"sportId\":\"1\",\"matchList\":[],\"title\":\"西甲前瞻：皇马客场不败\","
                        + "\"price\":\"0\",\"authorVo\":{\"userId\":\"901\",\"nickname\":\"小诸葛\"}}]}")
                .data("qiutx-news/app/material/detail", DETAILS)
                .data("qiutx-news/app/prophecy/ranking/page", "{\"totalCount\":2,\"totalPage\":1,\"list\":["
                        + "{\"userId\":\"7\",\"nickname\":\"神算子\",\"sumCount\":\"10\",\"winCount\":\"8\"},"
                        + "{\"userId\":\"8\",\"nickname\":\"铁口\",\"sumCount\":\"6\",\"winCount\":\"5\"}]}");
        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        // Settles so the main screen's tab bar is built; then the child at index 2 of the y group,
        // the material tab, is clicked.
        Screens.settle(20);
        ((ViewGroup) main.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(2).performClick();
        Screens.waitFor(main, "英超焦点：阿森纳主场稳胜");
        // row finds the list that shows the title; position 0 is the first served material, id 51,
        // so its detail opens.
        row(main.getWindow().getDecorView(), "英超焦点：阿森纳主场稳胜").findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity detail = Screens.startNext();
        // The price 38 shows inside the buy button text.
        List<String> shown = Screens.waitFor(detail, "英超焦点：阿森纳主场稳胜", "38球钻 购买", "神算子", "铁口");
        assertTrue(shown.toString(), shown.containsAll(List.of("英超焦点：阿森纳主场稳胜", "老炮儿",
                "方案内容购买后可见", "38球钻 购买", "神算子", "铁口")));
        // The paid content must not show before buying.
        assertFalse(shown.toString(), shown.contains("阿森纳让一球胜"));
    }

    @Test
    public void buyingWithTooSmallABalanceLeavesItUnpaidAndHidden() throws Exception {
        // The account holds 10, less than the price 38.
        server.data("qiutx-news/app/material/detail", DETAILS)
                .data("qiutx-passport/accounts", "[{\"uid\":7,\"nickName\":\"球迷\",\"token\":\"t7\",\"balance\":\"10\"}]");
        // The local sign-in matches the served account by uid and token.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷\",\"token\":\"t7\"}", UserInfo.class));
        Activity detail = openDetail("51");
        Screens.waitFor(detail, "38球钻 购买");

        detail.findViewById(R.id.materialgrp2_mdet_buy).performClick();
        // There is no new text to wait for, because the refusal shows only as a toast, so a fixed
        // 50 settle steps are used.
        Screens.settle(50);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        List<String> shown = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("38球钻 购买") && !shown.contains("阿森纳让一球胜"));
        // The balance stays at 10 and no purchase is stored, so stored returns null for the
        // purchases path.
        assertTrue(server.stored("qiutx-passport/accounts").contains("\"balance\":\"10\""));
        assertNull(server.stored("qiutx-news/app/material/purchases"));
    }

    @Test
    public void theServerSellsItForTheBalanceThenShowsThePaidPartAndTheBuyer() throws Exception {
        // A balance of 50 covers the price of 38.
        server.data("qiutx-news/app/material/detail", DETAILS)
                .data("qiutx-passport/accounts", "[{\"uid\":7,\"nickName\":\"球迷\",\"token\":\"t7\",\"balance\":\"50\"}]");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷\",\"token\":\"t7\"}", UserInfo.class));
        Activity detail = openDetail("51");
        Screens.waitFor(detail, "38球钻 购买");

        detail.findViewById(R.id.materialgrp2_mdet_buy).performClick();
        List<String> shown = Screens.waitFor(detail, "阿森纳让一球胜", "球迷");
        // After buying, the paid content, the purchase record heading, the buyer's name and the
        // price 38 must show.
        assertTrue(shown.toString(), shown.containsAll(List.of("阿森纳让一球胜", "购买记录", "球迷", "38")));
        // The buy button text must be gone once the server reports the material as bought.
        assertFalse(shown.toString(), shown.contains("38球钻 购买"));

        // A fresh detail screen must show the paid part too, so the purchase is read back rather
        // than held only by the first screen.
        Activity again = openDetail("51");
        assertTrue(Screens.waitFor(again, "阿森纳让一球胜").contains("阿森纳让一球胜"));
        // The "long:" prefix passes uid 7 as a long; the wallet must show 12, that is 50 − 38.
        Activity wallet = Screens.open("/USER/WalletActivity", "uid", "long:7");
        assertTrue(Screens.waitFor(wallet, "12").contains("12"));
    }

    /**
     * Starts the detail screen by route with a serialized MaterialDetailParams holding the
     * material id, and returns the launched activity.
     */
    private static Activity openDetail(String id) {
        Bundle extras = new Bundle();
        extras.putSerializable("params", new MaterialDetailParams(id));
        return Screens.open("/INFORMATION/MDetActivity", extras);
    }

    /** The list that shows text. */
    static RecyclerView row(View view, String text) {
        // Depth-first: a RecyclerView whose texts include the text is returned before its children
        // are searched.
        if (view instanceof RecyclerView && Screens.texts(view).contains(text)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order and the first match wins, so an outer list that shows
            // the text is returned before an inner one.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no RecyclerView in this subtree shows the text.
        return null;
    }
}
