/*
 * Opens the live tab, clicks the view k03 and expects AiTemplateDetailActivity to start with the
 * server's hot words shown. A search of only spaces must raise the empty-input toast. A search for
 * 湖人 must list the matching live with its anchor, while the other live from the same list stays
 * out. Searches are fired through the input's editor action with the search action id, as the
 * keyboard's search key would send.
 */
package cn.dalrelia.com.main.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.main.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/**
 * The live tab's search box opens the live search: its hot words, a word's matching lives from the
 * server, and an empty word refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AiTemplateDetailActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void searchesAWordAndRefusesAnEmptyOne() throws Exception {
        server.data("qiutx-live/v1/anchor/groups", "[]")
                .data("qiutx-live/v1/search/hot", "[{\"content\":\"梅西\"},{\"content\":\"NBA\"}]")
                .data("qiutx-live/v1/anchor/hot/list", "{\"list\":["
                        + "{\"anchorId\":\"1\",\"nickName\":\"梅西球迷\",\"title\":\"阿根廷对法国\"},"
                        + "{\"anchorId\":\"2\",\"nickName\":\"篮球哥\",\"title\":\"NBA湖人直播\"}]}");
        MatGActivity home = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) home.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(0).performClick();
        Screens.settle(50);
        home.findViewById(R.id.k03).performClick();
        Activity search = Screens.startNext();
        assertTrue(search instanceof AiTemplateDetailActivity);
        List<String> shown = Screens.waitFor(search, "梅西", "NBA");
        assertTrue(shown.toString(), shown.containsAll(List.of("梅西", "NBA")));

        EditText input = search.findViewById(R.id.live_search_input);
        // Text made only of spaces must be refused like an empty box.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        input.setText("湖人");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shown = Screens.waitFor(search, "NBA湖人直播", "篮球哥");
        assertTrue(shown.toString(), shown.containsAll(List.of("NBA湖人直播", "篮球哥")));
        // 阿根廷对法国 was in the same server list but does not contain 湖人, so its absence shows the
        // results are narrowed by the word.
        assertFalse(shown.toString(), shown.contains("阿根廷对法国"));
    }
}
