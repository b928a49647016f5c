package cn.dalrelia.com.baselib.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.dalrelia.com.baselib.entity.MatchListItemEntity;
import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * Local copy of match list items, in the SQLite file match_list_item.db: one row per match id
 * holding the MatchListItemEntity as Gson JSON.
 */
public class MatchListItemRepository {

    private static final String TABLE = "match_list_item";
    /** Ids per query, below SQLite's limit of 999 bound arguments. */
    private static final int BATCH = 500;

    /** The stored items among matchIds, by match id; ids with no stored item are left out. */
    public static HashMap<Integer, MatchListItemEntity> findMatchListItem(ArrayList<Integer> matchIds) {
        HashMap<Integer, MatchListItemEntity> result = new HashMap<>();
        Gson gson = new Gson();
        Db db = new Db();
        try {
            SQLiteDatabase database = db.getReadableDatabase();
            for (int from = 0; from < matchIds.size(); from += BATCH) {
                List<Integer> batch = matchIds.subList(from, Math.min(from + BATCH, matchIds.size()));
                String[] args = new String[batch.size()];
                StringBuilder marks = new StringBuilder();
                for (int i = 0; i < batch.size(); i++) {
                    marks.append(i == 0 ? "?" : ",?");
                    args[i] = String.valueOf(batch.get(i));
                }
                try (Cursor c = database.query(TABLE, new String[]{"matchId", "json"},
                        "matchId IN (" + marks + ")", args, null, null, null)) {
                    while (c.moveToNext()) {
                        result.put(c.getInt(0), gson.fromJson(c.getString(1), MatchListItemEntity.class));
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
            super(AppUtils.getContext(), "match_list_item.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (matchId INTEGER PRIMARY KEY, json TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
