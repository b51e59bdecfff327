/*
 * Runs a three-argument write through the shared statement that CustomerDao_Impl holds as
 * updateAdapter, binding a string, an int and a long in that order inside one transaction, and
 * returns Unit.INSTANCE once it commits.
 */
package app.dao;

import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class MessageUpdateCallable implements Callable {
    public final CustomerDao_Impl dao;
    public final int intValue;
    public final long longValue;
    public final String stringValue;

    public MessageUpdateCallable(CustomerDao_Impl customerDao_Impl, String str, int i, long j) {
        this.dao = customerDao_Impl;
        this.stringValue = str;
        this.intValue = i;
        this.longValue = j;
    }

    @Override
    public final Object call() throws Exception {
        CustomerDao_Impl dao = this.dao;
        SharedSQLiteStatement sharedSqliteStatement = dao.updateAdapter;
        RoomDatabase roomDatabase = dao.database;
        // The SQL comes from dao.updateAdapter, so the three binds below must match its
        // placeholder order.
        SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        acquire.bindString(1, this.stringValue);
        // bindLong widens the int, so a value such as 3 is stored as the integer 3.
        acquire.bindLong(2, this.intValue);
        acquire.bindLong(3, this.longValue);
        Unit unit;
        try {
            roomDatabase.beginTransaction();
            try {
                // If this throws, the commit is skipped, endTransaction rolls back and the
                // exception propagates; the outer finally still releases the statement.
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSqliteStatement.release(acquire);
        }
        return unit;
    }
}
