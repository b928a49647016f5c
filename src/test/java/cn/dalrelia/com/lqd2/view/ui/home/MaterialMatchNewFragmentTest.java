/*
 * Opens the match material page for match 71 by its route, publishes two free items from it, and
 * checks three places where they show. In the match list the newer item comes first and the other
 * match's item is left out. On the author's home page from /USER/QaActivity the count and match
 * line must match the seeds, and tapping the title opens a detail with the title and the author.
 * publish carries each item through the publish screen and returns only once the page lists it.
 */
package cn.dalrelia.com.lqd2.view.ui.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * Material an expert publishes from a match's material page shows in that match's list, newest first
 * over the material it already had, in the author's 有料 list of the home page, whose count it raises, and opens
 * in its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialMatchNewFragmentTest {

    /**
     * Published in this order, so the list must put SECOND above TITLE.
     */
    private static final String TITLE = "英超焦点：阿森纳主场必胜";
    private static final String SECOND = "英超焦点：阿森纳零封对手";

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void publishedMaterialShowsInTheMatchsAndTheAuthorsListsAndOpens() throws Exception {
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"老炮儿\",\"token\":\"t7\"}", UserInfo.class));
        // informationCount 4 plus the two items published here gives the 有料(6) the home page must
        // show.
        server.data("qiutx-passport/accounts", "[{\"uid\":7,\"nickName\":\"老炮儿\",\"token\":\"t7\"}]")
                .data("qiutx-usercenter/app/user/info", "{\"uid\":7,\"nickName\":\"老炮儿\"}")
                .data("qiutx-usercenter/app/user/personal/info/7", "{\"userId\":\"7\",\"isProphecyAuthor\":1,\"informationCount\":4}")
                .data("qiutx-news/app/material/match/page", "{\"list\":[{\"id\":\"50\",\"matchId\":\"71\",\"title\":\"切尔西客场不败\"},"
                        + "{\"id\":\"51\",\"matchId\":\"72\",\"title\":\"皇马主场稳胜\"}]}")
                .data("qiutx-news/app/material/publish/matchInfo", "[{\"matchId\":\"71\",\"sportType\":\"1\",\"leagueName\":\"英超\","
                        + "\"hostTeamName\":\"阿森纳\",\"guestTeamName\":\"切尔西\",\"matchTime\":\"4102444800000\","
                        + "\"odds\":[{\"typeId\":\"2\",\"value1\":\"1.90\",\"valueX\":\"3.20\",\"value2\":\"4.00\"}]}]");
        // The page reads the match id and sport type from the serializable params extra.
        MaterialParams params = new MaterialParams();
        params.setMatchId("71");
        params.setSportType("1");
        Bundle extras = new Bundle();
        extras.putSerializable("params", params);
        Activity page = Screens.open("/MATERIAL/MaterialMatchFragment", extras);
        // Lets the page's first load finish before the first publish.
        Screens.settle(100);
        publish(page, TITLE);
        publish(page, SECOND);
        // Expected order: SECOND, TITLE, then the older 切尔西客场不败; 皇马主场稳胜 belongs to match 72 and
        // must be absent.
        List<String> shown = Screens.waitFor(page, SECOND, TITLE, "切尔西客场不败");
        assertTrue(shown.toString(), shown.indexOf(SECOND) < shown.indexOf(TITLE)
                && shown.indexOf(TITLE) < shown.indexOf("切尔西客场不败") && !shown.contains("皇马主场稳胜"));

        Activity home = Screens.open("/USER/QaActivity", "userId", "7");
        shown = Screens.waitFor(home, TITLE, "有料(6)");
        // Built the same way the screen formats it: league, two spaces, host VS guest, two spaces,
        // then matchTime as MM-dd HH:mm in the default time zone, so the check does not depend on
        // the zone.
        String match = "英超  阿森纳 VS 切尔西  " + new SimpleDateFormat("MM-dd HH:mm").format(new Date(4102444800000L));
        assertTrue(shown.toString(), shown.contains(TITLE) && shown.contains(match) && shown.contains("有料(6)"));
        // The detail opened from the title must show both the title and the author's nick name.
        Screens.tap(home, TITLE);
        shown = Screens.waitFor(Screens.startNext(), TITLE, "老炮儿");
        assertTrue(shown.toString(), shown.contains(TITLE) && shown.contains("老炮儿"));
    }

    /** Publishes free material titled title on the match from its page, and waits until the page lists it. */
    private static void publish(Activity page, String title) throws Exception {
        // Remembers the latest dialog so the loop can tell when a new confirm dialog has appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        // le0 on the match page starts the publish screen for this match.
        page.findViewById(R.id.le0).performClick();
        Activity publish = Screens.startNext();
        Screens.waitFor(publish, "主 1.90");
        Screens.tap(publish, "主 1.90");
        ((EditText) publish.findViewById(R.id.l7f)).setText(title);
        ((EditText) publish.findViewById(R.id.l7v)).setText("阿森纳近期状态火热，主场作战优势明显，切尔西客场疲软，本场看好主队取胜，稳稳拿下三分");
        // 发布 takes one tap a second; the last tap's time (a static) outlives an earlier publish, so tap until it asks.
        for (int i = 0; i < 30 && ShadowDialog.getLatestDialog() == before; i++) {
            // Settles before each try; 30 tries bound the wait if no dialog ever appears.
            Screens.settle(70);
            publish.findViewById(R.id.lhb).performClick();
        }
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "免费发布");
        // Returning only once the page lists the title keeps the second publish from starting over
        // an unsettled page.
        Screens.waitFor(page, title);
    }
}
