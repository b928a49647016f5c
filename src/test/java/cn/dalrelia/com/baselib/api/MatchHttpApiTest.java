/*
 * Calls MatchHttpApi.getMatchPlayInfo against a local ReplacementServer that serves files from a
 * temporary folder, with the domain cache pointed at that server. One test writes a JSON file and
 * checks it arrives parsed, on the main looper. The other writes nothing and checks that a 404
 * reaches onFailed. Each test starts and stops its own server. The callback stores its results in
 * fields, and the assertions read those fields after load returns.
 */
package cn.dalrelia.com.baselib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.dalrelia.com.common.api.DomainCacheManager;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.score.data.MatchItemBean;
import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MatchHttpApiTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private ReplacementServer server;

    private MatchItemBean loaded;
    private boolean loadedOnMain;
    private Integer failedCode;
    private String failedMsg;

    @Before
    public void startServer() throws Exception {
        // The server serves from this test's own temporary root, so a test sees only the files it
        // wrote there.
        server = ReplacementServer.start(data.getRoot());
        // Points the domain cache at the server so the API's requests reach it and not a real
        // host.
        DomainCacheManager.getInstance().setDomain(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void matchPlayInfoArrivesParsedOnTheMainThread() throws Exception {
        // The second test writes no such file in its fresh folder, so the same request there gets
        // the 404 it asserts.
        File match = new File(data.getRoot(), "qiutx-score/v5/match/match.json");
        match.getParentFile().mkdirs();
        Files.write(match.toPath(), "{\"matchId\":101,\"sportId\":2,\"roomId\":\"r7\"}".getBytes(StandardCharsets.UTF_8));

        load(101);

        // failedMsg is used as the assertion message, so if the call failed, the server's failure
        // text is shown.
        assertNull(failedMsg, failedCode);
        assertEquals(101, loaded.getMatchId());
        assertEquals(2, loaded.getSportId());
        assertEquals("r7", loaded.getRoomId());
        assertTrue(loadedOnMain);
    }

    @Test
    public void failureAnswerReachesOnFailedWithItsCodeAndMessage() throws Exception {
        load(102);

        assertNull(loaded);
        assertEquals(Integer.valueOf(404), failedCode);
        assertTrue(failedMsg, failedMsg.contains("Not Found"));
    }

    /** Calls the API the way a view model does: a ScopeCallback owned by the view model. */
    private void load(int matchId) throws InterruptedException {
        // The view model owns the ScopeCallback, as in the app.
        BaseViewModel viewModel = new BaseViewModel(RuntimeEnvironment.getApplication());
        new MatchHttpApi().getMatchPlayInfo(matchId, new ScopeCallback<MatchItemBean>(viewModel) {
            @Override
            public void onSuccess(MatchItemBean data) {
                loaded = data;
                loadedOnMain = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onFailed(int code, String msg) {
                failedCode = code;
                failedMsg = msg;
            }
        });
        // Polls at most 500 rounds of 10 ms, about 5 s. Each round idles the main looper so
        // callbacks posted to the main thread can run. The loop stops as soon as onSuccess or
        // onFailed has set its field.
        for (int i = 0; i < 500 && loaded == null && failedCode == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
