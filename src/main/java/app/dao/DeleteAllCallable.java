/*
 * Runs the customer DAO's delete-all statement in a transaction and returns Unit.
 * CustomerDao_Impl.deleteAll hands it to CoroutinesRoom.execute.
 */
package app.dao;

import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
    public final CustomerDao_Impl owner;

    public DeleteAllCallable(CustomerDao_Impl dao) {
        this.owner = dao;
    }

    @Override
    public final Object call() throws Exception {
        CustomerDao_Impl dao = this.owner;
        SharedSQLiteStatement stmt = dao.deleteAdapter;
        RoomDatabase db = dao.database;
        // stmt.release(mutex) sits in the outer finally, so it runs even when db.beginTransaction() throws, not only
        // after db.endTransaction().
        SupportSQLiteStatement mutex = stmt.acquire();
        try {
            db.beginTransaction();
            try {
                // The row count returned by executeUpdateDelete is discarded.
                mutex.executeUpdateDelete();
                db.setTransactionSuccessful();
                // On return, endTransaction runs first in the inner finally, and then the
                // statement is released in the outer one.
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            stmt.release(mutex);
        }
    }
}
