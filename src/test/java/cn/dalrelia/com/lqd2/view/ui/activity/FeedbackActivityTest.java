/*
 * Drives FeedbackActivity against the AppServer fake and publishes twice from one screen. It logs
 * in user 7, seeds a one-word banned list and one match with odds, picks the home odds, and fills
 * in the title and reason. The first reason contains the banned word, so the test waits for a
 * colour span on that word and checks that no detail was stored. The second, clean reason must
 * start TemplateCoverChooseActivity and leave the material on both the author's page and the
 * detail stored on the server. Each publish goes through publishFree, which settles before
 * tapping.
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishMatch;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishParams;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * Publishing material: a text with a banned word comes back highlighted and nothing is posted; a clean
 * one is stored as the author's and opens the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Shared opening of both reasons, so the two texts differ only in their endings; the final
     * assertion finds the clean one in the stored detail by this prefix plus its ending.
     */
    private static final String REASON = "阿森纳近期状态火热，主场作战优势明显，切尔西客场疲软，本场看好主队取胜，";

    /**
     * data() sets what the server answers for a path; stored() reads back what it holds for a
     * path, and the test expects null where nothing was published.
     */
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aBannedWordIsHighlightedAndACleanTextIsPublished() throws Exception {
        // The local login and the seeded server account use the same uid, nick name and token, so
        // both sides agree on the author; 老炮儿 is looked for later on the author's page.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"老炮儿\",\"token\":\"t7\"}", UserInfo.class));
        // The word list holds only 加微信, and match 71 carries odds type 2 with home value 1.90,
        // which the screen shows as the choice 主 1.90.
        server.data("qiutx-passport/accounts", "[{\"uid\":7,\"nickName\":\"老炮儿\",\"token\":\"t7\"}]")
                .data("qiutx-support/app/inspection/words", "[\"加微信\"]")
                .data("qiutx-news/app/material/publish/matchInfo", "[{\"matchId\":\"71\",\"sportType\":\"1\",\"leagueName\":\"英超\","
                        + "\"hostTeamName\":\"阿森纳\",\"guestTeamName\":\"切尔西\",\"matchTime\":\"4102444800000\","
                        + "\"odds\":[{\"typeId\":\"2\",\"value1\":\"1.90\",\"valueX\":\"3.20\",\"value2\":\"4.00\"}]}]");
        MaterialPublishParams params = new MaterialPublishParams();
        // Match 71 with sport type 1 matches the seeded matchInfo entry, so the screen loads that
        // match's odds.
        params.setMatch(new MaterialPublishMatch("71", "1"));
        Activity publish = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("params", params));
        // The odds arrive from the server, so tapping before they show would find no 主 1.90 to
        // tap.
        Screens.waitFor(publish, "主 1.90");
        Screens.tap(publish, "主 1.90");
        ((EditText) publish.findViewById(R.id.l7f)).setText("英超焦点：阿森纳主场必胜");
        EditText reason = publish.findViewById(R.id.l7v);
        reason.setText(REASON + "加微信看更多");

        publishFree(publish);
        // Polls up to 300 settle steps until the field gains a ForegroundColorSpan, because the
        // word check answers asynchronously.
        for (int i = 0; i < 300 && reason.getText().getSpans(0, reason.length(), ForegroundColorSpan.class).length == 0; i++) {
            Screens.settle(1);
        }
        Spanned shown = reason.getText();
        ForegroundColorSpan[] marks = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        // Exactly one span, covering just the three characters of 加微信 and not the whole reason.
        assertEquals(1, marks.length);
        assertEquals("加微信", shown.subSequence(shown.getSpanStart(marks[0]), shown.getSpanEnd(marks[0])).toString());
        // Gives any publish request time to land before checking that no detail was stored.
        Screens.settle(20);
        assertNull(server.stored("qiutx-news/app/material/detail"));

        // The whole reason is replaced, and the new ending holds no seeded word.
        reason.setText(REASON + "稳稳拿下三分");
        publishFree(publish);
        Intent success = null;
        // Polls up to 300 steps for a started activity; if none starts, success stays null and the
        // class-name check fails.
        for (int i = 0; i < 300 && success == null; i++) {
            Screens.settle(1);
            success = Shadows.shadowOf(publish).getNextStartedActivity();
        }
        assertEquals(TemplateCoverChooseActivity.class.getName(), success.getComponent().getClassName());
        // The author's page for uid 7 must hold the new item with id "1", its title and the
        // author's nick name.
        String stored = server.stored("qiutx-news/app/material/user/page/7");
        assertTrue(stored, stored.contains("\"id\":\"1\"") && stored.contains("英超焦点：阿森纳主场必胜") && stored.contains("老炮儿"));
        assertTrue(server.stored("qiutx-news/app/material/detail").contains(REASON + "稳稳拿下三分"));
    }

    /** Taps 发布 (once a second at most) and confirms publishing for free. */
    private static void publishFree(Activity publish) throws InterruptedException {
        // Settling first puts the tap outside the button's minimum interval since the previous
        // tap, so the confirm dialog with 免费发布 appears.
        Screens.settle(70);
        publish.findViewById(R.id.lhb).performClick();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "免费发布");
    }
}
