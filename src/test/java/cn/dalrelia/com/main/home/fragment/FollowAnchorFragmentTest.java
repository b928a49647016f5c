/*
 * Signs a user in, opens the live tab, goes through its 关注 page to the 主播 tab and checks the
 * followed anchors with their fan counts. It then clicks the follow toggle on the first row. It
 * expects the fan count to drop by one, a toast, the toggle cleared, and a cancel request naming
 * the anchor. The page helper finds the follow fragment among nested fragment managers so the test
 * can reach its list.
 */
package cn.dalrelia.com.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;
import cn.dalrelia.com1.app.ui.main.MatGActivity;

/**
 * The live tab's 关注 page shows the followed anchors from the server; unfollowing one reaches the
 * server and changes its row.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowAnchorFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsFollowedAnchorsAndUnfollowsOne() throws Exception {
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":10001,\"nickName\":\"我\"}", UserInfo.class));
        server.data("qiutx-usercenter/app/attention/list", "{\"totalCount\":2,\"totalPage\":1,\"list\":["
                + "{\"userId\":\"11\",\"anchorId\":\"11\",\"nickname\":\"主播甲\",\"fansCount\":\"5\",\"isAttention\":true,\"liveStatus\":\"1\"},"
                + "{\"userId\":\"12\",\"anchorId\":\"12\",\"nickname\":\"主播乙\",\"fansCount\":\"3\",\"isAttention\":true}]}");
        server.data("qiutx-live/v1/anchor/groups", "[]");
        MatGActivity host = Robolectric.buildActivity(MatGActivity.class).setup().get();
        ((ViewGroup) host.findViewById(cn.dalrelia.com1.R.id.y)).getChildAt(0).performClick();
        Screens.waitFor(host, "球榜", "直播", "关注");
        // Each tap is followed by a wait for the texts it should bring up, because the next tap
        // searches the view tree for the labels that wait has just confirmed.
        AnchorRankFragmentTest.tap(host.getWindow().getDecorView(), "关注");
        Screens.waitFor(host, "比赛", "主播", "专家");
        AnchorRankFragmentTest.tap(host.getWindow().getDecorView(), "主播");
        List<String> shown = Screens.waitFor(host, "主播甲", "主播乙");
        assertTrue(shown.toString(), shown.containsAll(List.of("主播甲", "粉丝 5", "主播乙", "粉丝 3")));

        RecyclerView list = page(host.getSupportFragmentManager().getFragments()).getView().findViewById(R.id.kdj);
        // Child 0 of the list is taken as 主播甲's row, the first entry the server sent. Its toggle
        // is expected selected, matching its isAttention of true.
        View follow = list.getChildAt(0).findViewById(R.id.te);
        assertTrue(follow.isSelected());
        follow.performClick();
        // 主播甲 had a fansCount of 5, so one unfollow leaves 粉丝 4.
        shown = Screens.waitFor(host, "粉丝 4");
        assertTrue(shown.toString(), shown.contains("粉丝 4"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!list.getChildAt(0).findViewById(R.id.te).isSelected());
        // The cancel body must contain "11" in quotes, the id of 主播甲 sent as a JSON string.
        assertTrue(String.valueOf(server.stored("qiutx-usercenter/app/attention/cancel")),
                String.valueOf(server.stored("qiutx-usercenter/app/attention/cancel")).contains("\"11\""));
    }

    /**
     * Searches depth-first over each fragment and its child fragments and returns the first
     * FollowAnchorFragment found. It returns null when there is none, and the getView call above
     * then throws.
     */
    private static Fragment page(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            Fragment found = fragment instanceof FollowAnchorFragment ? fragment
                    : page(fragment.getChildFragmentManager().getFragments());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
