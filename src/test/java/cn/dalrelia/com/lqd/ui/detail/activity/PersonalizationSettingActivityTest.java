/*
 * Starts match 21's detail screen, opens its 指数 tab and taps the first company row to reach the
 * odds detail. The odds map serves keys "001", "002" and "003" with typeId 1, 2 and 3. Each
 * odds-log path ends in match id, book id and type id. Tapping another company or play tab
 * therefore reads another path, and each assertion checks that path's values on screen.
 */
package cn.dalrelia.com.lqd.ui.detail.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * A row of a basketball match's 指数 tab opens the odds detail; the company picker switches the odds, the
 * play tabs the play.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalizationSettingActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void indexRowOpensTheCompaniesOdds() throws Exception {
        // Only status and team full names are served; the same names are expected again on the
        // odds screen.
        server.data("qiutx-score/v5/match/match/21", "{\"matchId\":21,\"sportId\":2,\"matchStatus\":2,\"matchTime\":1700000000000,"
                + "\"hostTeamFullName\":\"洛杉矶湖人\",\"guestTeamFullName\":\"金州勇士\"}");
        server.data("qiutx-score/v5/odds/getOdds", "{\"001\":[{\"matchId\":\"21\",\"bookId\":\"3\",\"bookName\":\"澳门\",\"typeId\":\"1\","
                + "\"ovalue0Slash\":\"-5.5\",\"ovalueSlash\":\"-6.5\"},{\"matchId\":\"21\",\"bookId\":\"8\",\"bookName\":\"皇冠\",\"typeId\":\"1\","
                + "\"ovalue0Slash\":\"-5\",\"ovalueSlash\":\"-5\"}],\"002\":[{\"matchId\":\"21\",\"bookId\":\"3\",\"bookName\":\"澳门\",\"typeId\":\"2\"}],"
                + "\"003\":[{\"matchId\":\"21\",\"bookId\":\"3\",\"bookName\":\"澳门\",\"typeId\":\"3\"}]}");
        // Company 3's type-1 log has two rows, typeId "121" before "1". Values from both, "0.95"
        // and "0.90", are expected together with the label "赛前".
        server.data("qiutx-score/v5/odds/getOddsLog/21/3/1", "[{\"typeId\":\"121\",\"valueForType1\":\"0.95\",\"valueForType2\":\"0.85\"},"
                + "{\"typeId\":\"1\",\"valueForType1\":\"0.90\",\"valueForType2\":\"0.80\"}]");
        server.data("qiutx-score/v5/odds/getOddsLog/21/3/2", "[{\"typeId\":\"2\",\"valueForType1\":\"1.45\",\"valueForType2\":\"2.75\"}]");
        server.data("qiutx-score/v5/odds/getOddsLog/21/3/3", "[{\"typeId\":\"3\",\"valueForType1\":\"1.91\",\"valueForType2\":\"1.89\",\"ovalueSlash\":\"215.5\"}]");
        server.data("qiutx-score/v5/odds/getOddsLog/21/8/1", "[{\"typeId\":\"1\",\"valueForType1\":\"0.88\",\"valueForType2\":\"0.92\"}]");
        RouterIntent.startMatchDetail(RuntimeEnvironment.getApplication(), 21, 2);
        Activity match = Screens.startNext();
        Screens.waitFor(match, "指数");
        Screens.tap(match, "指数");
        // The row text joins the key "001", the company name and bookId 3's initial and current
        // slash values, "-5.5 → -6.5".
        Screens.waitFor(match, "001  澳门  -5.5 → -6.5");
        Screens.tap(match, "001  澳门  -5.5 → -6.5");

        Activity odds = Screens.startNext();
        List<String> shown = Screens.waitFor(odds, "洛杉矶湖人", "金州勇士", "澳门", "皇冠", "让分", "0.95", "0.85", "赛前", "0.90");
        assertTrue(shown.toString(), shown.containsAll(List.of("洛杉矶湖人", "金州勇士", "澳门", "皇冠", "让分", "0.95", "0.85", "赛前", "0.90")));
        // "皇冠" is bookId 8, whose type-1 log holds only 0.88 and 0.92, so company 3's "0.95" must
        // disappear.
        Screens.tap(odds, "皇冠");
        shown = Screens.waitFor(odds, "0.88", "0.92");
        assertTrue(shown.toString(), shown.containsAll(List.of("0.88", "0.92")));
        assertFalse(shown.toString(), shown.contains("0.95"));
        // The values expected under "总分" and then "胜负" are the ones served for company 3 on types
        // 3 and 2.
        Screens.tap(odds, "总分");
        shown = Screens.waitFor(odds, "大分", "1.91", "215.5", "1.89");
        assertTrue(shown.toString(), shown.containsAll(List.of("大分", "1.91", "215.5", "1.89")));
        Screens.tap(odds, "胜负");
        shown = Screens.waitFor(odds, "主胜", "1.45", "2.75");
        assertTrue(shown.toString(), shown.containsAll(List.of("主胜", "1.45", "2.75")));
    }
}
