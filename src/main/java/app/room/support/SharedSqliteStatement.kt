package app.room.support

import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.RoomDatabase
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSqliteStatement(val database: RoomDatabase) {
    val inUse = AtomicBoolean(false)

    val statement by lazy { createNewStatement() }

    abstract fun createQuery(): String

    // Compiles the query on the writable database of the open helper.
    fun createNewStatement(): SupportSQLiteStatement {
        val query = createQuery()
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(query)
    }

    // Hands out the shared statement while it is free, otherwise a fresh one.
    fun acquire(): SupportSQLiteStatement {
        database.assertNotMainThread()
        // Only one caller holds the shared statement at a time; concurrent callers each compile a
        // fresh one.
        return if (inUse.compareAndSet(false, true)) {
            statement
        } else {
            createNewStatement()
        }
    }

    fun release(statement: SupportSQLiteStatement) {
        // Only the shared statement clears the flag; fresh statements leave it untouched.
        if (statement === this.statement) {
            inUse.set(false)
        }
    }
}
