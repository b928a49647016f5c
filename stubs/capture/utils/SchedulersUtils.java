// Stand-in for capture.utils.SchedulersUtils, a helper from a library that no registry serves:
// the RxJava schedulers that the app's requests run on.
package capture.utils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulersUtils {

    private SchedulersUtils() {
    }

    /** The scheduler for blocking work such as network requests. */
    public static Scheduler io() {
        return Schedulers.io();
    }

    /** The scheduler that requests subscribe on. */
    public static Scheduler getScheduler() {
        return Schedulers.io();
    }
}
