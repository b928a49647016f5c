package cn.dalrelia.com.baselib.utils.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs repeating background tasks on one shared scheduler thread.
 * b(task, seconds) repeats a task every given number of seconds; a() cancels every task started
 * through b().
 */
public class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ThreadManager");
        thread.setDaemon(true);
        return thread;
    });
    private final List<ScheduledFuture<?>> tasks = new ArrayList<>();

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Cancels all repeating tasks.
     */
    public synchronized void a() {
        for (ScheduledFuture<?> task : tasks) {
            task.cancel(false);
        }
        tasks.clear();
    }

    /**
     * Runs the task every periodSeconds seconds, the first time after one period.
     */
    public synchronized void b(Runnable task, int periodSeconds) {
        tasks.add(scheduler.scheduleAtFixedRate(task, periodSeconds, periodSeconds, TimeUnit.SECONDS));
    }
}
