/*
 * Builds the team screen from the intent ARouter records for the team path with sport and team
 * ids, taps its 荣誉 row and counts the rows in the honours dialog. It then recreates the activity,
 * as a rotation would. The restored dialog must list the same two honours again.
 */
package cn.dalrelia.com.lqd.ui.g.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** A team's 荣誉 row opens its honours dialog, which still lists them after the screen is recreated (rotation). */
@RunWith(RobolectricTestRunner.class)
public class ReplyContentListActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void honoursDialogListsTheHonoursAgainAfterRecreation() throws Exception {
        // All three team paths served below share this prefix.
        String team = "qiutx-score/data/bank/basketball/team/";
        server.data(team + "baseInfo", "{\"cnName\":\"湖人\",\"enName\":\"Lakers\"}")
                .data(team + "timeSelect", "[{\"seasonIdArray\":\"2024\",\"year\":\"2024\"}]")
                .data(team + "survey/info", "{\"coachName\":\"雷迪克\",\"city\":\"洛杉矶\",\"honors\":["
                        + "{\"honorName\":\"总冠军\",\"count\":17,\"seasons\":\"2010,2020\"},"
                        + "{\"honorName\":\"季中锦标赛冠军\",\"count\":1,\"seasons\":\"2023\"}]}");
        // As the match page's team logo opens it.
        ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                .withSerializable("sportId", Integer.valueOf(2)).withSerializable("teamId", 14)
                .navigation(RuntimeEnvironment.getApplication());
        // ARouter only records the intent on the shadow application, so the activity is built from
        // that intent to keep the extras the route put in it.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ReplyContentListActivity> screen = Robolectric.buildActivity(ReplyContentListActivity.class, started).setup();
        Screens.waitFor(screen.get(), "荣誉");
        Screens.tap(screen.get(), "荣誉");
        Screens.settle(5);
        // The served honours list has two entries, so two rows are expected.
        assertEquals(2, honourRows(screen.get()));

        screen.recreate();
        // The recreated screen gets a longer settle than the first opening, to reload and restore
        // the dialog.
        Screens.settle(30);
        assertEquals(2, honourRows(screen.get()));
    }

    /** The rows the honours dialog of the overview page shows, or -1 when none is shown. */
    private static int honourRows(ReplyContentListActivity page) {
        // The dialog is a child of one of the activity's fragments, so each top-level fragment's
        // child manager is searched by tag.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            Fragment dialog = fragment.getChildFragmentManager().findFragmentByTag("MatchLibTeamDetailInfoHistoryDialog");
            // A fragment found by tag whose dialog is null is not showing, so the search moves on.
            if (dialog != null && ((DialogFragment) dialog).getDialog() != null) {
                View shown = ((DialogFragment) dialog).getDialog().getWindow().getDecorView();
                RecyclerView list = shown.findViewById(R.id.rc_history);
                // getChildCount counts the RecyclerView's attached row views, not its adapter's
                // items.
                return list.getChildCount();
            }
        }
        // -1 keeps a missing dialog apart from a dialog with zero rows.
        return -1;
    }
}
