package cn.dalrelia.com.baselib.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.dalrelia.com.baselib.entity.FollowedEntity;
import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * Matches followed on this install, in the SQLite file followed.db. A follow belongs to a signed-in
 * user (userId) or, before sign-in, to the device (deviceId); each row keeps the FollowedEntity
 * as Gson JSON next to its key columns.
 */
public class FollowedRepository {

    private static final String TABLE = "followed";
    /** Ids per query, below SQLite's limit of 999 bound arguments. */
    private static final int BATCH = 500;

    /** The user's follow of this match, or null. */
    public static FollowedEntity findFollowed4User(int matchId, int sportId, String userId) {
        return findOne(matchId, sportId, "userId", userId);
    }

    /** The device's follow of this match, or null. */
    public static FollowedEntity findFollowed4Device(int matchId, int sportId, String deviceId) {
        return findOne(matchId, sportId, "deviceId", deviceId);
    }

    /** The user's follows among matchIds, by match id. */
    public static HashMap<Integer, FollowedEntity> findFollowed4User(ArrayList<Integer> matchIds, String userId) {
        return findAll(matchIds, "userId", userId);
    }

    /** The device's follows among matchIds, by match id. */
    public static HashMap<Integer, FollowedEntity> findFollowed4Device(ArrayList<Integer> matchIds, String deviceId) {
        return findAll(matchIds, "deviceId", deviceId);
    }

    /** Whether the match is followed by the user (when userId is given) or by the device. */
    public static boolean findFollowed(int matchId, int sportId, String userId, String deviceId) {
        return (!TextUtils.isEmpty(userId) && findFollowed4User(matchId, sportId, userId) != null)
                || findFollowed4Device(matchId, sportId, deviceId) != null;
    }

    /** Forgets every follow of the user userId (on sign-out). */
    public static void clearFollowed(String userId) {
        Db db = new Db();
        try {
            db.getWritableDatabase().delete(TABLE, "userId = ?", new String[]{String.valueOf(userId)});
        } finally {
            db.close();
        }
    }

    private static FollowedEntity findOne(int matchId, int sportId, String ownerColumn, String owner) {
        Db db = new Db();
        try (Cursor c = db.getReadableDatabase().query(TABLE, new String[]{"json"},
                "matchId = ? AND sportId = ? AND " + ownerColumn + " = ?",
                new String[]{String.valueOf(matchId), String.valueOf(sportId), String.valueOf(owner)},
                null, null, null, "1")) {
            return c.moveToFirst() ? new Gson().fromJson(c.getString(0), FollowedEntity.class) : null;
        } finally {
            db.close();
        }
    }

    private static HashMap<Integer, FollowedEntity> findAll(List<Integer> matchIds, String ownerColumn, String owner) {
        HashMap<Integer, FollowedEntity> result = new HashMap<>();
        Gson gson = new Gson();
        Db db = new Db();
        try {
            SQLiteDatabase database = db.getReadableDatabase();
            for (int from = 0; from < matchIds.size(); from += BATCH) {
                List<Integer> batch = matchIds.subList(from, Math.min(from + BATCH, matchIds.size()));
                String[] args = new String[batch.size() + 1];
                StringBuilder marks = new StringBuilder();
                for (int i = 0; i < batch.size(); i++) {
                    marks.append(i == 0 ? "?" : ",?");
                    args[i] = String.valueOf(batch.get(i));
                }
                args[batch.size()] = String.valueOf(owner);
                try (Cursor c = database.query(TABLE, new String[]{"matchId", "json"},
                        "matchId IN (" + marks + ") AND " + ownerColumn + " = ?", args,
                        null, null, null)) {
                    while (c.moveToNext()) {
                        result.put(c.getInt(0), gson.fromJson(c.getString(1), FollowedEntity.class));
                    }
                }
            }
        } finally {
            db.close();
        }
        return result;
    }

    private static final class Db extends SQLiteOpenHelper {

        Db() {
            super(AppUtils.getContext(), "followed.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (matchId INTEGER NOT NULL, sportId INTEGER NOT NULL,"
                    + " userId TEXT, deviceId TEXT, json TEXT NOT NULL)");
            db.execSQL("CREATE INDEX followed_match ON " + TABLE + " (matchId)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
