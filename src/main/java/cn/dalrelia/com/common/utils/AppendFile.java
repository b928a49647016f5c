package cn.dalrelia.com.common.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * Appends log lines to files in the app's files directory.
 */
public class AppendFile {

    /** Switch for the optional release-time logging that callers check before writing. */
    public static boolean openReleaseLog;

    private static final String MATCH_DETAIL_FILE = "match_detail.log";
    private static final String PUSH_FILE = "push.log";

    /** Appends text as given (callers end their lines with "\n") to files/match_detail.log. */
    public static synchronized void writeToMatchDetailFile(String text) {
        File file = new File(AppUtils.getContext().getFilesDir(), MATCH_DETAIL_FILE);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** With the release-time logging on, appends a received push (its topic and content) to files/push.log. */
    public static synchronized void b(String topic, String content) {
        if (!openReleaseLog) {
            return;
        }
        File file = new File(AppUtils.getContext().getFilesDir(), PUSH_FILE);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(System.currentTimeMillis() + " " + topic + " " + content + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
