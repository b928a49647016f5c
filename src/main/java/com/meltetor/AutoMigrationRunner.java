/*
 * Supplies a static Room auto-migration hook whose body leaves both the spec and the database
 * untouched.
 */
package com.meltetor;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrationRunner {
    // Intentionally does nothing.
    public static void runAutoMigration(AutoMigrationSpec spec, @NonNull SupportSQLiteDatabase db) {
    }
}
