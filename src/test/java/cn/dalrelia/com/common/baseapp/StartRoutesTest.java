package cn.dalrelia.com.common.baseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.dalrelia.com.common.api.DomainCacheManager;
import cn.dalrelia.com.lqd.ui.home.ui.MatchHomeFragment;
import cn.dalrelia.com.main.ui.activity.MusicPageActivity;
import server.ReplacementServer;

/** The start registers the committed route tables, so ARouter paths reach their screens. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutesTest {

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
    public void aRoutedActivityPathOpensItsScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);

        ARouter.getInstance().build("/LIVE/MusicPageActivity").navigation(RuntimeEnvironment.getApplication());

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MusicPageActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theScoresTabShowsTheMatchesTheServerHolds() throws Exception {
        File matches = new File(data.getRoot(), "qiutx-score/v10/queryAllByStatus.json");
        matches.getParentFile().mkdirs();
        Files.write(matches.toPath(), ("[{\"matchId\":7,\"sportType\":1,\"matchTime\":1700000000000,\"leagueId\":3,"
                + "\"leagueName\":\"英超\",\"status\":2,\"statusLable\":\"进行中\",\"hostTeamName\":\"阿森纳\","
                + "\"guestTeamName\":\"切尔西\",\"hostTeamScore\":2,\"guestTeamScore\":1}]").getBytes(StandardCharsets.UTF_8));

        Object tab = ARouter.getInstance().build("/SCORE/MatchHomeFragment").navigation();
        assertTrue(tab instanceof MatchHomeFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) tab).commitNow();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 300 && !shown.contains("阿森纳"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            shown = texts(host.getWindow().getDecorView());
        }

        assertTrue(shown.toString(), shown.contains("阿森纳") && shown.contains("切尔西"));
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
