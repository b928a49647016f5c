/*
 * Opens the main activity with one hot anchor and checks that clicking its row starts
 * MyFavoritesActivity, the room for a liveType of 1. The first test checks the room's title and
 * tabs, the stream address picked from the quality map, following the anchor, and sending a chat
 * line as the signed-in user. The second test checks that a live whose matchId is empty still
 * opens with its title, anchor, fan count and chat tab. Each test finds the anchor's text by exact
 * match, climbs to the row the RecyclerView holds directly, and clicks that row.
 */
package cn.dalrelia.com.main.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** A live tapped on the live tab opens its room; following the anchor and chatting reach the room. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoritesActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aLiveOfTheLiveTabOpensItsRoom() throws Exception {
        server.data("qiutx-live/v1/anchor/groups", "[]");
        server.data("qiutx-live/v1/anchor/hot/list", "{\"totalPage\":1,\"list\":[{\"anchorId\":\"1001\",\"userId\":\"501\","
                + "\"nickName\":\"球评老王\",\"title\":\"英超 阿森纳-切尔西\",\"liveType\":\"1\"}]}");
        // playAddr is itself a JSON string, escaped a second time, that maps quality names to
        // addresses. The room is expected to play the 原画质 entry, not the 高清 one.
        server.data("qiutx-live/v4/live/detail", "{\"anchorId\":\"1001\",\"roomId\":\"r1001\",\"chatId\":\"c1001\","
                + "\"liveTitle\":\"英超 阿森纳-切尔西\",\"roomDesc\":\"欢迎\",\"matchId\":\"7\",\"sportId\":1,\"stb\":\"8801\","
                + "\"liveStatus\":1,\"hotCount\":\"321\",\"playAddr\":\"{\\\"原画质\\\":\\\"http://live.test/1001.flv\\\","
                + "\\\"高清\\\":\\\"http://live.test/1001_hd.flv\\\"}\",\"anchorDetail\":{\"userId\":\"501\",\"nickname\":\"球评老王\","
                + "\"fans\":\"20\",\"fansType\":\"0\"}}");
        server.data("anonymous/app/match/live", "{\"matchStatus\":\"2\",\"matchList\":[]}");
        // The nickname 球迷 saved here is the name the chat line below must be prefixed with.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"球迷\"}", UserInfo.class));

        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        List<String> shown = Screens.waitFor(main, "球评老王");
        assertTrue(shown.toString(), shown.contains("球评老王"));
        View item = find(main.getWindow().getDecorView(), "球评老王");
        // Clicks go to the row the RecyclerView holds directly, reached by climbing parents from
        // the matched text. A null from find fails here with a NullPointerException.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity room = Screens.startNext();
        assertTrue(room.getClass().getName(), room instanceof MyFavoritesActivity);

        shown = Screens.waitFor(room, "英超 阿森纳-切尔西", "聊天", "主播", "有料");
        assertTrue(shown.toString(), shown.containsAll(List.of("英超 阿森纳-切尔西", "球评老王", "粉丝 20", "聊天", "主播", "排行榜", "有料")));
        // The player is the first child of the container koo, and the cast fails unless it is a
        // DanmukuVideoView.
        DanmukuVideoView video = (DanmukuVideoView) ((ViewGroup) room.findViewById(R.id.koo)).getChildAt(0);
        assertEquals("http://live.test/1001.flv", video.getmUrl());

        room.findViewById(R.id.kon).performClick();
        shown = Screens.waitFor(room, "已关注");
        assertTrue(shown.toString(), shown.contains("已关注"));
        // The follow request must name 501, the anchor's userId, not its anchorId 1001.
        assertTrue(server.stored("qiutx-usercenter/app/attention/add").contains("501"));

        ((EditText) room.findViewById(R.id.livegrp2_chat_input)).setText("主队加油");
        room.findViewById(R.id.livegrp2_chat_send).performClick();
        // The chat line is the sender's nickname, a full-width colon and the message, so 球迷 and
        // 主队加油 give 球迷：主队加油.
        shown = Screens.waitFor(room, "球迷：主队加油");
        assertTrue(shown.toString(), shown.contains("球迷：主队加油"));
    }

    @Test
    public void aLiveWithoutAMatchOpensItsRoom() throws Exception {
        server.data("qiutx-live/v1/anchor/groups", "[]");
        server.data("qiutx-live/v1/anchor/hot/list", "{\"totalPage\":1,\"list\":[{\"anchorId\":\"1002\",\"userId\":\"502\","
                + "\"nickName\":\"闲聊小李\",\"title\":\"周末球迷闲聊\",\"liveType\":\"1\"}]}");
        // matchId is an empty string here. The assertion below asks only for the title, the
        // anchor, the fan count and 聊天, none of the match texts the first test checks.
        server.data("qiutx-live/v4/live/detail", "{\"anchorId\":\"1002\",\"roomId\":\"r1002\",\"chatId\":\"c1002\","
                + "\"liveTitle\":\"周末球迷闲聊\",\"matchId\":\"\",\"sportId\":1,\"liveStatus\":1,"
                + "\"playAddr\":\"{\\\"原画质\\\":\\\"http://live.test/1002.flv\\\"}\",\"anchorDetail\":{\"userId\":\"502\","
                + "\"nickname\":\"闲聊小李\",\"fans\":\"5\",\"fansType\":\"0\"}}");
        server.data("anonymous/app/match/live", "{\"matchStatus\":\"2\",\"matchList\":[]}");

        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        Screens.waitFor(main, "闲聊小李");
        View item = find(main.getWindow().getDecorView(), "闲聊小李");
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity room = Screens.startNext();

        List<String> shown = Screens.waitFor(room, "周末球迷闲聊", "闲聊小李", "粉丝 5", "聊天");
        assertTrue(shown.toString(), shown.containsAll(List.of("周末球迷闲聊", "闲聊小李", "粉丝 5", "聊天")));
    }

    /**
     * Pre-order depth-first search that returns the first TextView whose whole text equals the
     * given one, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
