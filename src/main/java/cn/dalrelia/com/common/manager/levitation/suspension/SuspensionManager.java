/*
 * Keeps the parked bubble entries as one Gson-encoded list in the "suspension" preferences. The
 * first call loads the list into a cache, and every later call works on that cache. add and remove
 * rewrite the whole list after each change.
 */
package cn.dalrelia.com.common.manager.levitation.suspension;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.baseapp.AppContext;

/**
 * The entries parked in the floating bubble (SuspensionWindow), kept in the app's
 * SharedPreferences so they outlive the process. The screens allow at most 5.
 */
public class SuspensionManager {

    private static final String PREFS = "suspension";
    private static final String KEY_LIST = "list";
    private static final SuspensionManager INSTANCE = new SuspensionManager();

    /**
     * Stays null until the first load; after that it is the only copy read, so the preferences are
     * parsed once per process.
     */
    private List<SuspensionData> list;

    public static SuspensionManager getInstance() {
        return INSTANCE;
    }

    public synchronized int getSize() {
        return load().size();
    }

    public synchronized boolean contains(String id) {
        for (SuspensionData data : load()) {
            // An entry with a null id never matches, and contains(null) is false.
            if (data.getId() != null && data.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the decimal text, so 42 matches an entry with the id "42".
     */
    public boolean contains(int id) {
        return contains(String.valueOf(id));
    }

    public synchronized void add(SuspensionData data) {
        // An entry with an id already stored is ignored. The nested synchronized contains is
        // reentrant on the same monitor, so it does not block.
        if (data == null || contains(data.getId())) {
            return;
        }
        // No count limit is checked here.
        load().add(data);
        save();
    }

    public synchronized void remove(String id) {
        List<SuspensionData> entries = load();
        // Walks backwards so that removing index i does not skip the next entry; it removes every
        // entry with that id.
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).getId() != null && entries.get(i).getId().equals(id)) {
                entries.remove(i);
            }
        }
        // Saves even when nothing matched.
        save();
    }

    public synchronized List<SuspensionData> getList() {
        // Returns a copy, so callers cannot change the cache behind save.
        return new ArrayList<>(load());
    }

    private List<SuspensionData> load() {
        if (list == null) {
            String json = prefs().getString(KEY_LIST, null);
            List<SuspensionData> saved = json == null ? null
                    : new Gson().fromJson(json, new TypeToken<List<SuspensionData>>() {
                    }.getType());
            // Falls back to an empty list when nothing is stored or the stored JSON is null.
            list = saved == null ? new ArrayList<>() : saved;
        }
        return list;
    }

    private void save() {
        // apply writes in the background.
        prefs().edit().putString(KEY_LIST, new Gson().toJson(list)).apply();
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
