package cn.dalrelia.com1.app.ui.main;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.concurrent.TimeUnit;

import cn.dalrelia.com.common.api.DomainCacheManager;
import server.ReplacementServer;

/** The launcher starts with its four tabs, and choosing one shows its first page. */
@RunWith(RobolectricTestRunner.class)
public class MatGActivityTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.start(data.getRoot());
        DomainCacheManager.getInstance().setDomain(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startsWithItsFourTabsAndTheScoresTabShowsTheServersMatches() throws Exception {
        File matches = new File(data.getRoot(), "qiutx-score/v10/queryAllByStatus.json");
        matches.getParentFile().mkdirs();
        Files.write(matches.toPath(), ("[{\"matchId\":7,\"sportType\":1,\"matchTime\":1700000000000,\"leagueId\":3,"
                + "\"leagueName\":\"英超\",\"status\":2,\"statusLable\":\"进行中\",\"hostTeamName\":\"阿森纳\","
                + "\"guestTeamName\":\"切尔西\",\"hostTeamScore\":2,\"guestTeamScore\":1}]").getBytes(StandardCharsets.UTF_8));
        MatGActivity activity = Robolectric.buildActivity(MatGActivity.class).setup().get();
        settle(20);
        ViewGroup tabs = activity.findViewById(cn.dalrelia.com1.R.id.y);
        List<String> titles = texts(tabs);
        assertTrue(titles.toString(), titles.contains(activity.getString(cn.dalrelia.com1.R.string.main_tab_anchor))
                && titles.contains(activity.getString(cn.dalrelia.com1.R.string.main_tab_match))
                && titles.contains(activity.getString(cn.dalrelia.com1.R.string.main_tab_material))
                && titles.contains(activity.getString(cn.dalrelia.com1.R.string.main_tab_user)));

        tabs.getChildAt(1).performClick();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 300 && !shown.contains("阿森纳"); i++) {
            settle(1);
            shown = texts(activity.findViewById(cn.dalrelia.com1.R.id.k));
        }
        assertTrue(shown.toString(), shown.contains("阿森纳") && shown.contains("切尔西"));
    }

    private static void settle(int frames) throws InterruptedException {
        for (int i = 0; i < frames; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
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
