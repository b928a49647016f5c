/*
 * Exposes two JVM-static helpers taking a SupportSQLiteDatabase, neither of which reads its
 * arguments or touches the database.
 */
package com.meltetor

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

object SqlUtil {

    /**
     * Not supported; always throws [UnsupportedOperationException].
     */
    @JvmStatic
    fun execSql(database: SupportSQLiteDatabase?, sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun isTransactionActive(database: SupportSQLiteDatabase?): Boolean {
        // Reports false for every input, including a null database or one with an open
        // transaction.
        return false
    }


}
