/*
 * Covers the support pages reached from the me tab. The first test serves two questions, checks
 * that their answers stay hidden until the first row is tapped, then starts the feedback form
 * directly. An empty submit must store nothing, and a filled one must store the text under the
 * feedback path. The second test serves an empty service URL and checks that the started activity
 * is ReactionPanelActivity showing the QQ number and e-mail from the service setting.
 */
package cn.dalrelia.com.user.ui.account.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * The common questions from the me tab (a tap shows the answer) and the feedback form (empty
 * feedback refused); 在线客服 without a service page shows the server's QQ and e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class CapaAiTemplateActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsTheQuestionsAndSendsFeedback() throws Exception {
        // Two questions with answers, so the test can check that one answer shows only after its
        // own question is tapped.
        server.data("qiutx-support/app/help/problem/list", "[{\"title\":\"怎么充值？\",\"content\":\"在钱包里充值\"},"
                + "{\"title\":\"怎么改昵称？\",\"content\":\"在个人资料里修改\"}]");
        Activity help = MeTabScreens.tap(MeTabScreens.signedInMeTab(), R.id.entry_ai_template);
        List<String> shown = Screens.waitFor(help, "常见问题", "怎么充值？", "怎么改昵称？");
        // The first answer must be absent before the tap, so the list starts collapsed.
        assertTrue(shown.toString(), shown.containsAll(List.of("怎么充值？", "怎么改昵称？")) && !shown.contains("在钱包里充值"));
        RecyclerView list = help.findViewById(cn.dalrelia.com.baselib.R.id.bases_recycler_view);
        list.getChildAt(0).performClick();
        assertTrue(Screens.waitFor(help, "在钱包里充值").contains("在钱包里充值"));

        // The form is started by class name with the IS_FEEDBACK type extra rather than through
        // the me tab.
        Activity feedback = Screens.start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                CapaAiTemplateActivity.class.getName()).putExtra("type", CapaAiTemplateActivity.IS_FEEDBACK));
        feedback.findViewById(R.id.userrest_report_submit).performClick();
        Screens.settle(20);
        // An empty form must not reach the server, so nothing is stored under the feedback path.
        assertTrue(server.stored("qiutx-support/app/feedback") == null);
        ((TextView) feedback.findViewById(R.id.userrest_report_content)).setText("比分刷新太慢");
        feedback.findViewById(R.id.userrest_report_submit).performClick();
        Screens.settle(50);
        // String.valueOf turns a missing body into "null", so the check fails cleanly instead of
        // throwing.
        assertTrue(String.valueOf(server.stored("qiutx-support/app/feedback")).contains("比分刷新太慢"));
    }

    @Test
    public void showsTheServiceQqAndEmail() throws Exception {
        // An empty URL with status 0 is the case in which the entry is expected to open the QQ and
        // e-mail panel.
        server.data("qiutx-support/app/service/setting", "{\"qq\":\"800123\",\"email\":\"kf@example.com\"}")
                .data("qiutx-support/channel/serviceUrl", "{\"url\":\"\",\"status\":0}");
        MeTabScreens.signedInMeTab().findViewById(R.id.entry_echat).performClick();
        Intent started = null;
        // Settles once per round for at most 300 rounds until the click has started an activity,
        // because the start may come only after the server replies.
        for (int i = 0; i < 300 && started == null; i++) {
            Screens.settle(1);
            started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity panel = Screens.start(started);
        assertTrue(panel instanceof ReactionPanelActivity);
        List<String> shown = Screens.texts(panel.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("800123", "kf@example.com")));
    }
}
