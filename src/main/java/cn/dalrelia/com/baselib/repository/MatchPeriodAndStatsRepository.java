package cn.dalrelia.com.baselib.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.List;

import cn.dalrelia.com.baselib.dao.DatabaseManager;
import cn.dalrelia.com.baselib.entity.MatchPeriodAndStatsEntity;

/**
 * The stored period scores and stats of matches (DatabaseManager.TABLE_MATCH_PERIOD_AND_STATS).
 */
public class MatchPeriodAndStatsRepository {

    /** Stores (or replaces) the period scores and stats of each match of list. */
    public static void c(List<MatchPeriodAndStatsEntity> list) {
        SQLiteDatabase db = DatabaseManager.getDatabase();
        Gson gson = new Gson();
        for (MatchPeriodAndStatsEntity entity : list) {
            ContentValues values = new ContentValues();
            values.put("matchId", entity.matchId);
            values.put("json", gson.toJson(entity));
            db.insertWithOnConflict(DatabaseManager.TABLE_MATCH_PERIOD_AND_STATS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
