package cn.dalrelia.com1;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.dalrelia.com.common.api.DomainCacheManager;
import server.ReplacementServer;

/**
 * Test rule: the server replacement on a temporary data folder, with the app's domain setting
 * pointed at it. ARouter keeps the first Application of the process (its context, which starts
 * screens, and the providers made with it); the rule starts it anew on this test's Application, as
 * a new process of the app does.
 */
public class AppServer extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();
    private ReplacementServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = ReplacementServer.start(folder.getRoot());
        DomainCacheManager.getInstance().setDomain(server.url());
        for (Class<?> type : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = type.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        LogisticsCenter.suspend();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        server.stop();
        folder.delete();
    }

    /** Gives the request path (as the app calls it, without the query) the JSON payload {@code data}. */
    public AppServer data(String path, String json) throws IOException {
        File file = file(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** What the path holds now (a POST to it replaces it), or null. */
    public String stored(String path) throws IOException {
        File file = file(path);
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public String url() {
        return server.url();
    }

    private File file(String path) {
        return new File(folder.getRoot(), path.replaceFirst("^/+", "") + ".json");
    }
}
