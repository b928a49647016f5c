/*
 * Checks that a hot anchor with liveType 2 opens UMyMActivity; the MyFavoritesActivity tests use
 * liveType 1. The room must show the anchor's name, its heat and the follow label, and its player
 * must be playing the address from playAddr. The row is found by exact text and clicked at the
 * RecyclerView's direct child, as in the other room test.
 */
package cn.dalrelia.com.main.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.superplayer.SuperPlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.main.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/** A live streamed from a phone, tapped on the live tab, opens the portrait room. */
@RunWith(RobolectricTestRunner.class)
public class UMyMActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aMobileLiveOpensThePortraitRoom() throws Exception {
        server.data("qiutx-live/v1/anchor/groups", "[]");
        server.data("qiutx-live/v1/anchor/hot/list", "{\"totalPage\":1,\"list\":[{\"anchorId\":\"2002\",\"userId\":\"602\","
                + "\"nickName\":\"街头小李\",\"title\":\"球场边\",\"liveType\":\"2\"}]}");
        // playAddr here is a plain address, not the quality map used for liveType 1, and anchorHot
        // 88 is expected to read 热度 88.
        server.data("qiutx-live/v4/live/detail", "{\"anchorId\":\"2002\",\"roomId\":\"r2002\",\"chatId\":\"c2002\",\"liveStatus\":1,"
                + "\"anchorHot\":\"88\",\"playAddr\":\"http://live.test/2002.flv\",\"anchorDetail\":{\"userId\":\"602\",\"nickname\":\"街头小李\"}}");

        MatGActivity main = Robolectric.buildActivity(MatGActivity.class).setup().get();
        Screens.waitFor(main, "街头小李");
        View item = find(main.getWindow().getDecorView(), "街头小李");
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity room = Screens.startNext();
        assertTrue(room.getClass().getName(), room instanceof UMyMActivity);

        List<String> shown = Screens.waitFor(room, "街头小李", "热度 88", "+关注");
        assertTrue(shown.toString(), shown.containsAll(List.of("街头小李", "热度 88", "+关注")));
        // The first child of container kzc must be a SuperPlayerView. The test checks both its
        // address and that playback has started.
        SuperPlayerView player = (SuperPlayerView) ((ViewGroup) room.findViewById(R.id.kzc)).getChildAt(0);
        assertEquals("http://live.test/2002.flv", player.getmUrl());
        assertTrue(player.isPlaying());
    }

    /**
     * The same search as in the other room test: the first TextView in pre-order whose text equals
     * the given one, else null.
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
