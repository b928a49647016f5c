package cn.dalrelia.com.common.baseapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Registers the ARouter route tables with ARouter before {@code ARouter.init}.
 * <p>
 * ARouter 1.5.2 finds its tables (classes named {@code com.alibaba.android.arouter.routes.ARouter$$Root$$*},
 * {@code ...$$Providers$$*}, {@code ...$$Interceptors$$*}) by scanning the app's dex files, or, when the
 * installed version is the one it last saw, reads their names from its own cache: SharedPreferences
 * "SP_AROUTER_CACHE", key "ROUTER_MAP" (a string set), with the version it saw under
 * "LAST_VERSION_NAME" / "LAST_VERSION_CODE". Where there are no dex files to scan (the JVM host), this
 * class writes that cache: the tables below that are on the class path, and the installed version, so
 * that ARouter's init loads them from the cache. Each root table names its route group table, which
 * ARouter loads on the first navigation into that group.
 * <p>
 * A table missing from the class path (its screens are not in the build yet) is left out.
 */
public final class RouteTables {

    private static final String PACKAGE = "com.alibaba.android.arouter.routes.";

    private static final String SP_CACHE = "SP_AROUTER_CACHE";
    private static final String KEY_MAP = "ROUTER_MAP";
    private static final String KEY_VERSION_NAME = "LAST_VERSION_NAME";
    private static final String KEY_VERSION_CODE = "LAST_VERSION_CODE";

    /** The route tables: ARouter's own (arouterapi) and the app's. */
    static final String[] TABLES = {
            "ARouter$$Root$$arouterapi",
            "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$BASE",
            "ARouter$$Root$$E_LIVE",
            "ARouter$$Root$$E_MATCH",
            "ARouter$$Root$$INFORMATION",
            "ARouter$$Root$$LIVE",
            "ARouter$$Root$$LIVEzone",
            "ARouter$$Root$$MATCH",
            "ARouter$$Root$$MATERIAL",
            "ARouter$$Root$$SCORE",
            "ARouter$$Root$$USER",
            "ARouter$$Root$$USER$USER",
            "ARouter$$Providers$$md_live",
            "ARouter$$Providers$$md_news",
            "ARouter$$Providers$$md_score",
            "ARouter$$Providers$$md_user",
    };

    private RouteTables() {
    }

    /** The class names of the tables that are on the class path. */
    public static Set<String> available() {
        Set<String> names = new HashSet<>();
        for (String table : TABLES) {
            String name = PACKAGE + table;
            try {
                Class.forName(name, false, RouteTables.class.getClassLoader());
                names.add(name);
            } catch (ClassNotFoundException | LinkageError e) {
                // not in the build
            }
        }
        return names;
    }

    /** Writes ARouter's route-map cache: the available tables, stamped with the installed version. */
    public static void register(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("no package info for " + context.getPackageName(), e);
        }
        SharedPreferences prefs = context.getSharedPreferences(SP_CACHE, Context.MODE_PRIVATE);
        prefs.edit()
                .putStringSet(KEY_MAP, available())
                .putString(KEY_VERSION_NAME, info.versionName)
                .putInt(KEY_VERSION_CODE, info.versionCode)
                .commit();
    }
}
