/*
 * Starts a live room through LiveLauncher against live, match, odds and account answers and drives
 * its guessing panel. The first test places bets and checks that an empty amount is refused, then
 * checks the stored records, the balance deducted and the unsettled list. The second signs in
 * another account and checks that records and cancels are limited to that account's own bets. The
 * last two take the room through its lifecycle right after a points exchange succeeds, checking
 * that it is destroyed without error or returns with an empty back stack. exchangeInRoom holds the
 * setup those two share, and oddsCell, findCell and findText locate views by text.
 */
package cn.dalrelia.com.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.liveroom.activity.MyFavoritesActivity;
import cn.dalrelia.com.widget.TwoTextView;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * In the room's guessing panel a tapped odds cell opens the bet panel; a bet without an amount
 * is refused there, a bet of 20 球钻 is taken from the account, keeps its match and shows in the unsettled records;
 * the records hold and a cancel takes only the signed-in account's own bets; a room closed while the panel's exchange
 * shows its success box does not crash, and one put away then comes back with the exchange page closed.
 */
@RunWith(RobolectricTestRunner.class)
public class GsBtFragmentTest {

    /**
     * The live detail ties the room to matchId 7, which every placed bet must carry.
     */
    private static final String LIVE = "{\"anchorId\":\"1001\",\"roomId\":\"r1\",\"chatId\":\"c1\",\"liveTitle\":\"英超\","
            + "\"matchId\":\"7\",\"liveStatus\":1,\"playAddr\":\"http://live.test/1.flv\",\"anchorDetail\":{\"userId\":\"501\",\"nickname\":\"老王\"}}";
    /**
     * MATCH gives matchId 7 with the full team names 阿森纳 and 切尔西 and the league 英超, which the bet
     * panel and the records show.
     */
    private static final String MATCH = "{\"matchId\":7,\"sportId\":1,\"matchStatus\":1,\"matchTime\":4102444800000,"
            + "\"leagueName\":\"英超\",\"hostTeamFullName\":\"阿森纳\",\"guestTeamFullName\":\"切尔西\"}";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aBetIsPostedAndShowsInTheRecords() throws Exception {
        // Account uid 7 starts with a balance of 100 and 500 points, the numbers later balances
        // are checked against.
        server.data("qiutx-live/v4/live/detail", LIVE)
                .data("qiutx-score/v5/match/match", MATCH)
                .data("qiutx-live/v1/guess/odds", "[{\"typeId\":\"1\",\"ovalue0Slash\":\"0.5\",\"value0ForType1\":\"0.85\",\"value0ForType2\":\"0.95\"}]")
                .data("qiutx-passport/accounts", "[{\"uid\":7,\"nickName\":\"球迷\",\"token\":\"t7\",\"integralAmount\":500,\"balance\":\"100\"}]");
        // The saved uid and token match the account in the server data whose stored balance the
        // checks below read.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷\",\"token\":\"t7\"}", UserInfo.class));
        LiveLauncher.startLive(RuntimeEnvironment.getApplication(), new LiveParams("1001"));
        Activity room = Screens.startNext();
        // The cell sought reads 1.85, while the home odds sent are 0.85. The bet panel must then
        // show @ 1.85 with 全场让球, the home team 阿森纳 and the +0.5 handicap.
        TwoTextView cell = oddsCell(room);
        cell.performClick();
        List<String> shown = Screens.waitFor(room, "@ 1.85");
        assertTrue(shown.toString(), shown.contains("全场让球") && shown.contains("阿森纳") && shown.contains("+0.5"));

        // With the amount box still empty, the click on ke7 must be refused: the toast appears and
        // nothing is stored under the records path.
        room.findViewById(R.id.ke7).performClick();
        assertEquals("投注额必须10以上", ShadowToast.getTextOfLatestToast());
        assertNull(server.stored("qiutx-live/v1/guess/records"));

        Thread.sleep(1000);
        ((EditText) room.findViewById(R.id.kla)).setText("20");
        room.findViewById(R.id.ke7).performClick();
        // Polls until ke7 is gone from the room, up to 300 passes, which is taken as the bet panel
        // having closed after the bet went through.
        for (int i = 0; i < 300 && room.findViewById(R.id.ke7) != null; i++) {
            Screens.settle(1);
        }
        String records = server.stored("qiutx-live/v1/guess/records");
        // An amount of 20 is stored as 2000.0, a hundred times the typed value, with 主队 as the
        // pick and matchId as the string 7.
        assertTrue(String.valueOf(records), records != null && records.contains("主队") && records.contains("2000.0")
                && records.contains("\"matchId\":\"7\""));
        // The balance of 100 drops by the bet, 100 - 20 = 80, written with two decimals as 80.00.
        assertTrue(server.stored("qiutx-passport/accounts").contains("\"balance\":\"80.00\""));

        // The cell found earlier is reused to open the panel for a second bet.
        cell.performClick();
        Screens.waitFor(room, "@ 1.85");
        Thread.sleep(1000);
        ((EditText) room.findViewById(R.id.kla)).setText("10.11");
        room.findViewById(R.id.ke7).performClick();
        for (int i = 0; i < 300 && room.findViewById(R.id.ke7) != null; i++) {
            Screens.settle(1);
        }
        // 10.11 is stored as 1011.0 and leaves 80.00 - 10.11 = 69.89.
        assertTrue(server.stored("qiutx-live/v1/guess/records").contains("1011.0"));
        assertTrue(server.stored("qiutx-passport/accounts").contains("\"balance\":\"69.89\""));

        View panel = room.findViewById(R.id.liveroom_match_gs);
        findText(panel, "记录").performClick();
        Screens.settle(20);
        findText(panel, "未结算").performClick();
        // The wait is for 未结算 with a trailing space. The tab label just clicked does not equal
        // that text, so the label alone cannot end the loop.
        for (int i = 0; i < 300 && !Screens.texts(panel).contains("未结算 "); i++) {
            Screens.settle(1);
        }
        shown = Screens.texts(panel);
        // Both bets must appear, as 20.00球钻 and 10.11球钻, under the pick 主队 0.5 @0.85, which shows
        // the odds as sent without the added 1. The match line joins league and teams with two
        // spaces and vs.
        assertTrue(shown.toString(), shown.contains("主队 0.5 @0.85") && shown.contains("20.00球钻") && shown.contains("10.11球钻")
                && shown.contains("英超  阿森纳 vs 切尔西"));
    }

    @Test
    public void anAccountsRecordsHoldAndCancelOnlyItsOwnBets() throws Exception {
        // createTime comes from the run's own clock, formatted yyyy-MM-dd HH:mm:ss, so the records
        // are dated at the moment the test runs.
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Bet B2 belongs to uid 8 and bet B1 to uid 7. uid 8 is the user signed in below and
        // starts with a balance of 70.
        server.data("qiutx-live/v4/live/detail", LIVE)
                .data("qiutx-score/v5/match/match", MATCH)
                .data("qiutx-passport/accounts", "[{\"uid\":7,\"token\":\"t7\",\"balance\":\"80\"},{\"uid\":8,\"token\":\"t8\",\"balance\":\"70\"}]")
                .data("qiutx-live/v1/guess/records", "{\"list\":[{\"bttingNo\":\"B2\",\"uid\":\"8\",\"bttingItem\":\"主队\",\"od\":\"0.85\","
                        + "\"bttingAmount\":\"3000\",\"bttingType\":\"1\",\"settleStatus\":\"1\",\"createTime\":\"" + today + "\"},"
                        + "{\"bttingNo\":\"B1\",\"uid\":\"7\",\"bttingItem\":\"客队\",\"od\":\"0.95\","
                        + "\"bttingAmount\":\"2000\",\"bttingType\":\"1\",\"settleStatus\":\"1\",\"createTime\":\"" + today + "\"}]}");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":8,\"token\":\"t8\"}", UserInfo.class));
        LiveLauncher.startLive(RuntimeEnvironment.getApplication(), new LiveParams("1001"));
        Activity room = Screens.startNext();
        Screens.waitFor(room, "竞猜");
        room.findViewById(R.id.liveroom_match_gs_toggle).performClick();
        Screens.settle(20);
        View panel = room.findViewById(R.id.liveroom_match_gs);
        findText(panel, "记录").performClick();
        Screens.settle(20);
        findText(panel, "未结算").performClick();
        // Polls for uid 8's own 主队 @0.85 row. The assertion then requires uid 7's 客队 @0.95 row to
        // be absent.
        for (int i = 0; i < 300 && !Screens.texts(panel).contains("主队 @0.85"); i++) {
            Screens.settle(1);
        }
        List<String> shown = Screens.texts(panel);
        assertTrue(shown.toString(), shown.contains("主队 @0.85") && !shown.contains("客队 @0.95"));

        String[] refused = new String[1];
        // Cancels B1, the other account's bet, straight through LiveHttpApi with the room as
        // lifecycle owner. onSuccess stores an empty string and onFailed stores the message, so
        // refused stays null until one of the two answers arrives.
        new LiveHttpApi().cancelBet("B1", new LifecycleCallback<Object>((LifecycleOwner) room) {
            @Override
            public void onSuccess(Object data) {
                refused[0] = "";
            }

            @Override
            public void onFailed(int code, String msg) {
                refused[0] = msg;
            }
        });
        for (int i = 0; i < 300 && refused[0] == null; i++) {
            Screens.settle(1);
        }
        // The cancel must fail with 注单不存在, and the stored accounts must still hold uid 8's
        // starting balance of 70.
        assertEquals("注单不存在", refused[0]);
        assertTrue(server.stored("qiutx-passport/accounts").contains("\"balance\":\"70\""));
    }

    @Test
    public void aRoomClosedRightAfterAnExchangeDoesNotCrash() throws Exception {
        ActivityController<MyFavoritesActivity> controller = exchangeInRoom();
        Activity room = controller.get();
        // The success box takes back and touches, so the user leaves with the home key, and the
        // system closes the room in the background before the box's second is over.
        controller.pause().stop().saveInstanceState(new Bundle()).destroy();
        // Idling 1.5 s of main-looper time after destroy runs the work due in that span against
        // the destroyed room. The test passes if nothing there throws.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(room.isDestroyed());
    }

    @Test
    public void aRoomLeftRightAfterAnExchangeClosesTheExchangeOnReturn() throws Exception {
        ActivityController<MyFavoritesActivity> controller = exchangeInRoom();
        // The room is stopped and its state saved but not destroyed. After the same 1.5 s idle it
        // is restarted and resumed.
        controller.pause().stop().saveInstanceState(new Bundle());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        controller.restart().resume();
        Screens.settle(5);
        // An empty support back stack is the check that the exchange page, opened in
        // fragment_container, is gone on return.
        assertEquals(0, controller.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Opens the room, its bet panel and the exchange page, and exchanges 100 球票 until the box says 成功. */
    private ActivityController<MyFavoritesActivity> exchangeInRoom() throws Exception {
        // The exchange detail gives a rate of 10, and the page is expected to show it as 10:1. The
        // saved user below also carries 500 points, matching the account.
        server.data("qiutx-live/v4/live/detail", LIVE)
                .data("qiutx-score/v5/match/match", MATCH)
                .data("qiutx-live/v1/guess/odds", "[{\"typeId\":\"1\",\"ovalue0Slash\":\"0.5\",\"value0ForType1\":\"0.85\",\"value0ForType2\":\"0.95\"}]")
                .data("qiutx-passport/accounts", "[{\"uid\":7,\"nickName\":\"球迷\",\"token\":\"t7\",\"integralAmount\":500,\"balance\":\"100\"}]")
                .data("qiutx-integral/integral/exchange/privilege/detail/get", "{\"exchangeRate\":10,\"effectFlow\":6000,\"limitFlow\":5000,"
                        + "\"allowedTimes\":3,\"remainTimes\":3,\"allowedWalletAmount\":500,\"remainWalletAmount\":25}");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷\",\"token\":\"t7\",\"integralAmount\":500}", UserInfo.class));
        // Under Robolectric, starting an activity only records its intent. The next lines take
        // that intent and build the room from it with setup(), keeping the controller for the
        // lifecycle steps.
        LiveLauncher.startLive(RuntimeEnvironment.getApplication(), new LiveParams("1001"));
        // The room the app asked for, kept with its controller so the test can take it through its lifecycle.
        ActivityController<MyFavoritesActivity> controller = Robolectric.buildActivity(MyFavoritesActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Activity room = controller.get();
        oddsCell(room).performClick();
        Screens.waitFor(room, "@ 1.85");

        // The bet panel opens in diamond mode, where its exchange box opens the exchange page.
        room.findViewById(R.id.kzl).findViewById(R.id.ke0).performClick();
        Screens.waitFor(room, "10:1");
        View page = room.findViewById(R.id.fragment_container);
        ((EditText) page.findViewById(R.id.kla)).setText("100");
        // After 100 is typed into the page's amount box, klq is clicked. The latest dialog is then
        // taken as the success box and polled until its texts contain 成功.
        page.findViewById(R.id.klq).performClick();
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < 300 && !Screens.texts(box).contains("成功"); i++) {
            Screens.settle(1);
        }
        // The 100 points exchanged leave 500 - 100 = 400 on the account.
        assertTrue(server.stored("qiutx-passport/accounts").contains("\"integralAmount\":400"));
        // The room is still resumed here with the success box up. Each caller picks the lifecycle
        // steps that follow.
        return controller;
    }

    /** Opens the room's guessing panel and waits for its 1.85 odds cell. */
    private static TwoTextView oddsCell(Activity room) throws InterruptedException {
        // The toggle is clicked only once 竞猜 has shown. After each settle pass the panel is
        // searched for a cell reading 1.85, and after 300 passes without one the method returns
        // null and the caller's click throws.
        Screens.waitFor(room, "竞猜");
        room.findViewById(R.id.liveroom_match_gs_toggle).performClick();
        TwoTextView cell = null;
        for (int i = 0; i < 300 && cell == null; i++) {
            Screens.settle(1);
            cell = findCell(room.findViewById(R.id.liveroom_match_gs), "1.85");
        }
        return cell;
    }

    private static TwoTextView findCell(View view, String odds) {
        // getText2 is compared with equals, so the whole second text must read exactly 1.85. The
        // first TwoTextView in pre-order wins.
        if (view instanceof TwoTextView && odds.equals(((TwoTextView) view).getText2())) {
            return (TwoTextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TwoTextView found = findCell(((ViewGroup) view).getChildAt(i), odds);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same pre-order search as findCell, but over TextViews by whole text. A null result makes
     * the caller's performClick throw.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
