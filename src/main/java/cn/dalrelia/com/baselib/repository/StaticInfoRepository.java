package cn.dalrelia.com.baselib.repository;

import android.database.Cursor;

import com.google.gson.Gson;

import cn.dalrelia.com.baselib.dao.DatabaseManager;
import cn.dalrelia.com.baselib.entity.MatchStaticInfoEntity;

/**
 * The stored static information of matches (DatabaseManager.TABLE_MATCH_STATIC_INFO).
 */
public class StaticInfoRepository {

    /** The stored information of matchId (null when none), handed to callback. */
    public static void queryStaticInfo(long matchId, DatabaseManager.DatabaseCallback<MatchStaticInfoEntity> callback) {
        DatabaseManager.execute(() -> {
            try (Cursor c = DatabaseManager.getDatabase().query(DatabaseManager.TABLE_MATCH_STATIC_INFO, new String[]{"json"},
                    "matchId = ?", new String[]{String.valueOf(matchId)}, null, null, null)) {
                return c.moveToFirst() ? new Gson().fromJson(c.getString(0), MatchStaticInfoEntity.class) : null;
            }
        }, callback);
    }
}
