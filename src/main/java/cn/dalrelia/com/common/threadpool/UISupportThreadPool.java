package cn.dalrelia.com.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background pool for work the screens start but must not wait for (reporting, analytics).
 */
public class UISupportThreadPool {

    private static final UISupportThreadPool INSTANCE = new UISupportThreadPool();

    private final AtomicInteger count = new AtomicInteger();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "UISupportThreadPool-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    public static UISupportThreadPool getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the task on a pool thread.
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
