/*
 * Opens the search screen by route path with hot keywords and keyword results served. A blank
 * query must raise a toast; a typed or tapped keyword is searched and its results listed. The
 * second test serves a hot keyword longer than the input keeps, and expects a cut form in the
 * input while results still appear.
 */
package cn.dalrelia.com.lqd.ui.g.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The search page shows the hot keywords, finds leagues by keyword and refuses a blank one. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void searchesLeaguesByKeyword() throws Exception {
        server.data("qiutx-score/v10/followTournament/hot", "[\"英超\",\"NBA\"]")
                .data("qiutx-score/v10/followTournament/key", "[{\"cnName\":\"英格兰超级联赛\",\"sportId\":\"1\",\"tournamentId\":\"17\"},"
                        + "{\"cnName\":\"英格兰冠军联赛\",\"sportId\":\"1\",\"tournamentId\":\"18\"}]");
        Activity activity = Screens.open("/SCORE/CustomDialogActivity");
        assertTrue(Screens.waitFor(activity, "英超", "NBA").containsAll(List.of("英超", "NBA")));

        EditText input = activity.findViewById(R.id.mv);
        // Three spaces must count as blank, so the emptiness check has to ignore whitespace.
        input.setText("   ");
        // onEditorAction with IME_ACTION_SEARCH runs the same path as the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        input.setText("英格兰");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> shown = Screens.waitFor(activity, "英格兰超级联赛", "英格兰冠军联赛");
        assertTrue(shown.toString(), shown.containsAll(List.of("英格兰超级联赛", "英格兰冠军联赛")));
    }

    @Test
    public void aHotKeywordLongerThanTheInputIsShownCutAndSearched() throws Exception {
        server.data("qiutx-score/v10/followTournament/hot", "[\"欧洲冠军联赛资格赛第三轮附加赛\"]")
                .data("qiutx-score/v10/followTournament/key", "[{\"cnName\":\"欧洲冠军联赛\",\"sportId\":\"1\",\"tournamentId\":\"7\"}]");
        Activity activity = Screens.open("/SCORE/CustomDialogActivity");
        Screens.waitFor(activity, "欧洲冠军联赛资格赛第三轮附加赛");

        // Tapping the hot keyword is expected both to fill the input and to search.
        Screens.tap(activity, "欧洲冠军联赛资格赛第三轮附加赛");
        List<String> shown = Screens.waitFor(activity, "欧洲冠军联赛");
        assertTrue(shown.toString(), shown.contains("欧洲冠军联赛"));
        // The 15-character keyword is kept to its first 12 characters in the input, yet the search
        // still returns the served league.
        assertEquals("欧洲冠军联赛资格赛第三轮", ((EditText) activity.findViewById(R.id.mv)).getText().toString());
    }
}
