package cn.dalrelia.com.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for work that must run in the order it comes (the match pushes).
 */
public class SingleThreadPool {

    private static final SingleThreadPool INSTANCE = new SingleThreadPool();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "SingleThreadPool");
        thread.setDaemon(true);
        return thread;
    });

    public static SingleThreadPool getInstance() {
        return INSTANCE;
    }

    /** Runs the task after the ones given before. */
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
