/*
 * Walks from the publish-success page to the match picker and on to FeedbackActivity. The server
 * lists three matches; once they show, the test taps three of them, expects a refusal toast on the
 * third, and checks the params handed to the publish screen. Posting a FinishMatchEvent through
 * EventUtil must then finish the picker.
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.FinishMatchEvent;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishParams;
import cn.dalrelia.com.lqd2.util.EventUtil;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * The match picker opened from the publish-success page lists the server's matches; two chosen
 * (a third is refused) go on to the publish screen; the end of the publish flow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineRecentEditActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void listsTheMatchesAndHandsTheChosenOnesToPublishing() throws Exception {
        // Only the first match has informationCount 3, which the picker shows as 有料3; the other
        // two have none.
        server.data("qiutx-news/app/material/match/list", "[{\"matchId\":\"71\",\"sportType\":\"1\",\"leagueName\":\"英超\","
                + "\"hostTeamName\":\"阿森纳\",\"guestTeamName\":\"切尔西\",\"informationCount\":3},"
                + "{\"matchId\":\"72\",\"sportType\":\"1\",\"leagueName\":\"西甲\",\"hostTeamName\":\"皇马\",\"guestTeamName\":\"巴萨\"},"
                + "{\"matchId\":\"81\",\"sportType\":\"2\",\"leagueName\":\"NBA\",\"hostTeamName\":\"湖人\",\"guestTeamName\":\"勇士\"}]");
        // A plain FragmentActivity is enough as the caller that navigate2publishSuccess starts
        // from.
        FragmentActivity publisher = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TemplateCoverChooseActivity.navigate2publishSuccess(publisher, "m1", true);
        // The success page comes up first, then the picker that the click on lhp starts.
        Activity success = Screens.startNext();
        success.findViewById(R.id.lhp).performClick();
        Activity picker = Screens.startNext();

        // The texts returned once all three host teams show must also include the 选择赛事 header and
        // the 下一步 button.
        List<String> shown = Screens.waitFor(picker, "阿森纳", "皇马", "湖人");
        assertTrue(shown.toString(), shown.containsAll(List.of("选择赛事", "阿森纳", "切尔西", "有料3", "湖人", "下一步")));

        // The order of choosing is 阿森纳, then 湖人; 皇马 as the third is refused, so the list handed on
        // is match 71, then match 81.
        Screens.tap(picker, "阿森纳");
        Screens.tap(picker, "湖人");
        Screens.tap(picker, "皇马");
        assertEquals("最多选择2场比赛", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.homepage_match_next).performClick();
        Intent publish = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), publish.getComponent().getClassName());
        // isFromMatchSelect marks params built by the picker; the second entry's sport type 2
        // comes from 湖人's match 81, and the size of 2 shows the refused 皇马 was left out.
        MaterialPublishParams params = (MaterialPublishParams) publish.getSerializableExtra("params");
        assertTrue(params.isFromMatchSelect());
        assertEquals("71", params.getMatchList().get(0).getMatchId());
        assertEquals("2", params.getMatchList().get(1).getSportType());
        assertEquals(2, params.getMatchList().size());

        // A finish event with finishMatch true is what closes the picker; settling lets the event
        // be delivered before isFinishing is checked.
        FinishMatchEvent end = new FinishMatchEvent();
        end.setFinishMatch(true);
        EventUtil.postFinishMatchEvent(end);
        Screens.settle(2);
        assertTrue(picker.isFinishing());
    }
}
