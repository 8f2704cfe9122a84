/*
 * For any database, including null, isInTransaction answers false and execSql throws
 * UnsupportedOperationException without running the statement.
 */
package app.db2

import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseStubs {
    fun isInTransaction(db: SupportSQLiteDatabase?): Boolean {
        return false
    }

    fun execSql(db: SupportSQLiteDatabase?, sql: String, bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }
}
