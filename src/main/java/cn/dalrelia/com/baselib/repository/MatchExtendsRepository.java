/*
 * Saves and reads the list-push extras of matches in DatabaseManager's extends table, one JSON row
 * per match id. Reads run through DatabaseManager.execute and hand a map to a callback, while c
 * writes on the calling thread.
 */
package cn.dalrelia.com.baselib.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import cn.dalrelia.com.baselib.dao.DatabaseManager;
import cn.dalrelia.com.baselib.entity.MatchExtendsEntity;

/**
 * The stored extras of matches (DatabaseManager.TABLE_MATCH_EXTENDS).
 */
public class MatchExtendsRepository {

    /** The stored extras of the matches matchIds, by match id, handed to callback. */
    public static void queryMatchExtends(List<Integer> matchIds, DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>> callback) {
        // The lambda's return value is what execute passes on to callback.
        DatabaseManager.execute(() -> {
            HashMap<Integer, MatchExtendsEntity> result = new HashMap<>();
            SQLiteDatabase db = DatabaseManager.getDatabase();
            Gson gson = new Gson();
            // Each id gets its own query; ids with no stored row are left out of the map, so an
            // empty matchIds gives an empty map.
            for (Integer matchId : matchIds) {
                try (Cursor c = db.query(DatabaseManager.TABLE_MATCH_EXTENDS, new String[]{"json"}, "matchId = ?",
                        new String[]{String.valueOf(matchId)}, null, null, null)) {
                    if (c.moveToFirst()) {
                        result.put(matchId, gson.fromJson(c.getString(0), MatchExtendsEntity.class));
                    }
                }
            }
            return result;
        }, callback);
    }

    /** Stores (or replaces) the extras of each match of list. */
    public static void c(List<MatchExtendsEntity> list) {
        SQLiteDatabase db = DatabaseManager.getDatabase();
        Gson gson = new Gson();
        for (MatchExtendsEntity entity : list) {
            ContentValues values = new ContentValues();
            values.put("matchId", entity.matchId);
            values.put("json", gson.toJson(entity));
            // With CONFLICT_REPLACE, a row that clashes with an existing one on a unique
            // constraint replaces it instead of failing the insert.
            db.insertWithOnConflict(DatabaseManager.TABLE_MATCH_EXTENDS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
