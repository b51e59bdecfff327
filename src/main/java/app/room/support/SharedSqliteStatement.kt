package app.room.support

import T3.f_2
import androidx.room.RoomDatabase
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSqliteStatement(val database: RoomDatabase) {
    val inUse = AtomicBoolean(false)

    val statement by lazy { createNewStatement() }

    abstract fun createQuery(): String

    // Compiles the query on the writable database of the open helper.
    fun createNewStatement(): f_2 {
        val query = createQuery()
        database.a()
        database.b()
        return database.g().r0().H(query)
    }

    // Hands out the shared statement while it is free, otherwise a fresh one.
    fun acquire(): f_2 {
        database.a()
        // Only one caller holds the shared statement at a time; concurrent callers each compile a
        // fresh one.
        return if (inUse.compareAndSet(false, true)) {
            statement
        } else {
            createNewStatement()
        }
    }

    fun release(statement: f_2) {
        // Only the shared statement clears the flag; fresh statements leave it untouched.
        if (statement === this.statement) {
            inUse.set(false)
        }
    }
}
