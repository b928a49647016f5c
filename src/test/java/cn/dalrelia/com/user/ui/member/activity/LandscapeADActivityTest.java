/*
 * Checks that the finished-tasks screen lists what the server returns and shows a placeholder when
 * the list is empty. Before each test a ReplacementServer is started over a temporary folder and
 * DomainCacheManager is pointed at its url. serve writes the task JSON under that folder at the
 * endpoint path plus .json. open builds the activity and polls the main looper until the list
 * fills or the empty text appears. texts collects the strings of visible views in a tree.
 */
package cn.dalrelia.com.user.ui.member.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.api.DomainCacheManager;
import cn.dalrelia.com.user.R;
import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class LandscapeADActivityTest {

    /**
     * TemporaryFolder gives each test an empty root, which the server serves from and JUnit
     * deletes afterwards.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.start(data.getRoot());
        // Setting the domain before any activity is built sends the screen's requests to the local
        // server.
        DomainCacheManager.getInstance().setDomain(server.url());
    }

    @After
    public void stopServer() {
        // Stopping the server after each test lets the next test start its own.
        server.stop();
    }

    @Test
    public void showsTheDoneTasksTheServerHolds() throws Exception {
        serve("[{\"taskName\":\"每日签到\",\"taskValue\":10,\"finishTime\":\"2023-05-01 12:30:00\"},"
                + "{\"taskName\":\"观看直播\",\"taskValue\":5,\"finishTime\":\"2023-05-02 08:00:00\"}]");
        LandscapeADActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.list_view);
        // Two tasks served, so the adapter holds two items.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("每日签到") && texts.contains("观看直播"));
        // With tasks present the placeholder is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.placeholder_view).getVisibility());
    }

    @Test
    public void showsTheEmptyPageWhenTheServerHoldsNoTask() throws Exception {
        serve("[]");
        LandscapeADActivity activity = open();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter().getItemCount());
        View placeholder = activity.findViewById(R.id.placeholder_view);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertTrue(texts(placeholder).toString(), texts(placeholder).contains("暂无数据"));
    }

    private void serve(String tasks) throws Exception {
        // The nested folders must exist before Files.write, so mkdirs creates them first.
        File file = new File(data.getRoot(), "qiutx-usercenter/experience/app/finished/task.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), tasks.getBytes(StandardCharsets.UTF_8));
    }

    private LandscapeADActivity open() throws InterruptedException {
        LandscapeADActivity activity = Robolectric.buildActivity(LandscapeADActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_view);
        View placeholder = activity.findViewById(R.id.placeholder_view);
        // Up to 500 rounds of 10 ms, about five seconds in all, each sleeping and then draining
        // the main looper. The loop ends early once items arrive or the empty text shows. The
        // extra idle afterwards runs anything posted in the last round.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0 && !texts(placeholder).contains("暂无数据"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view adds nothing, not even its children, so a GONE placeholder yields an empty
        // list.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
