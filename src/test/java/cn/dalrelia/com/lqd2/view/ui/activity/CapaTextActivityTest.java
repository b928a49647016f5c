/*
 * Opens the expert hall of fame from a bare host through NavigateToDetailUtil at a chosen tab,
 * with rankings served by the fake server. One test checks the ranked experts and that following
 * the first one is posted. One checks that search refuses a blank name and shows only the matching
 * names. The last opens a ranking's rules dialog from the last child of the tab row.
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd2.view.ui.fragemnt.ExpertCelebrityFragment;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * The hall of fame shows the ranked experts, following one posts to the server, searching finds
 * the server's matches and refuses a blank name; a ranking's rules open from its rule button.
 */
@RunWith(RobolectricTestRunner.class)
public class CapaTextActivityTest {

    /**
     * Four ranked experts with user ids 11 to 14 and falling wRate values; the last one's 66 shows
     * as "66%".
     */
    private static final String RANKING = "{\"totalCount\":4,\"totalPage\":1,\"list\":["
            + "{\"userId\":\"11\",\"nickname\":\"神算子\",\"wRate\":\"80\"},{\"userId\":\"12\",\"nickname\":\"铁口\",\"wRate\":\"75\"},"
            + "{\"userId\":\"13\",\"nickname\":\"神枪手\",\"wRate\":\"70\"},{\"userId\":\"14\",\"nickname\":\"小李飞刀\",\"wRate\":\"66\"}]}";

    @Rule
    public AppServer server = new AppServer();

    /**
     * Launches the hall at the given tab from a fresh host and returns the started activity.
     */
    private Activity openHallOfFame(int tab) {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigateToDetailUtil.navigate(host, tab);
        return Screens.startNext();
    }

    @Test
    public void showsTheRankedExpertsAndFollowingOnePostsToTheServer() throws Exception {
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷\"}", UserInfo.class));
        server.data("qiutx-news/app/prophecy/ranking/page", RANKING);
        Activity hall = openHallOfFame(0);
        // All four ranking tab titles and all four experts must show; "4" is among the shown
        // texts.
        List<String> shown = Screens.waitFor(hall, "综合榜", "胜率榜", "神算子", "铁口", "神枪手", "小李飞刀", "66%");
        assertTrue(shown.toString(), shown.containsAll(List.of("综合榜", "胜率榜", "回报率榜", "连红榜",
                "神算子", "铁口", "神枪手", "4", "小李飞刀", "66%")));

        // l60 follows expert 11, the first ranked, as the posted body checked below shows.
        hall.findViewById(R.id.l60).performClick();
        Screens.waitFor(hall, "已关注");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        String posted = server.stored("qiutx-news/app/user/attention");
        // The posted body must carry user id "11" and a true flag.
        assertTrue(posted, posted.contains("\"11\"") && posted.contains("true"));
    }

    @Test
    public void searchesTheExpertsByNameAndRefusesABlankName() throws Exception {
        server.data("qiutx-news/app/prophecy/ranking/page", RANKING)
                .data("qiutx-news/app/prophecy/search", "[{\"userId\":\"11\",\"nickname\":\"神算子\"},"
                        + "{\"userId\":\"12\",\"nickname\":\"铁口\"},{\"userId\":\"13\",\"nickname\":\"神枪手\"}]");
        Activity hall = openHallOfFame(0);
        // le2 opens the search screen.
        hall.findViewById(R.id.le2).performClick();
        Activity search = Screens.startNext();

        EditText input = search.findViewById(R.id.mv);
        // Only spaces count as blank, and the search action shows the "请输入搜索内容" toast.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        input.setText("神");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> shown = Screens.waitFor(search, "神算子", "神枪手");
        assertTrue(shown.toString(), shown.containsAll(List.of("神算子", "神枪手")));
        // 铁口 is in the served search result but lacks "神", so the screen filters the result by the
        // query as well.
        assertFalse(shown.toString(), shown.contains("铁口"));
    }

    @Test
    public void aRankingsRuleButtonOpensItsRules() throws Exception {
        server.data("qiutx-news/app/prophecy/ranking/page", RANKING)
                .data("qiutx-news/app/prophecy/ranking/rule", "{\"title\":\"榜单规则\",\"content\":\"近7天发布满5场方可上榜\"}");
        // Tab 1 opens the hall on the page whose rankings have a rules button.
        FragmentActivity hall = (FragmentActivity) openHallOfFame(1);
        Screens.waitFor(hall, "规则");
        ViewGroup tabs = null;
        // The first ExpertCelebrityFragment with a view is used; its l2a is the tab row.
        for (Fragment fragment : hall.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExpertCelebrityFragment && fragment.getView() != null && tabs == null) {
                tabs = fragment.getView().findViewById(R.id.l2a);
            }
        }
        // The last child of the tab row is the rules button.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        // The rules show in a dialog, so its texts are read from the dialog's own window.
        Dialog rules = ShadowDialog.getLatestDialog();
        List<String> shown = Screens.texts(rules.getWindow().getDecorView());
        assertTrue(shown.toString(), rules.isShowing() && shown.containsAll(List.of("榜单规则", "近7天发布满5场方可上榜")));
    }
}
