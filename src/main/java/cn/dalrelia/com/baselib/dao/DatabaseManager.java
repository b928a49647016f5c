package cn.dalrelia.com.baselib.dao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * The score lists' local data (SQLite file match_data.db): what the list pushes add to a match
 * (extras, period scores and stats) and its static information, kept by match id as JSON. Queries run on one worker thread; their callbacks run on the main
 * thread.
 */
public class DatabaseManager {

    /** The extras of a match (MatchExtendsEntity), by match id. */
    public static final String TABLE_MATCH_EXTENDS = "match_extends";
    /** The static information of a match (MatchStaticInfoEntity), by match id. */
    public static final String TABLE_MATCH_STATIC_INFO = "match_static_info";
    /** The period scores and stats of a match (MatchPeriodAndStatsEntity), by match id. */
    public static final String TABLE_MATCH_PERIOD_AND_STATS = "match_period_and_stats";

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Db db;

    /** Receives the outcome of a query on the main thread. */
    public interface DatabaseCallback<T> {
        void onSuccess(T result);

        void onError(Exception e);
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null) {
            db = new Db();
        }
        return db.getWritableDatabase();
    }

    /** Runs query on the worker thread and hands its result or failure to callback. */
    public static <T> void execute(Callable<T> query, DatabaseCallback<T> callback) {
        WORKER.execute(() -> {
            try {
                T result = query.call();
                MAIN.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                MAIN.post(() -> callback.onError(e));
            }
        });
    }

    private static final class Db extends SQLiteOpenHelper {

        Db() {
            super(AppUtils.getContext(), "match_data.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_MATCH_EXTENDS + " (matchId INTEGER PRIMARY KEY, json TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_MATCH_STATIC_INFO + " (matchId INTEGER PRIMARY KEY, json TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_MATCH_PERIOD_AND_STATS + " (matchId INTEGER PRIMARY KEY, json TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
