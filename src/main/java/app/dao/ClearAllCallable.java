/*
 * Runs the upload DAO's shared delete-all statement inside one transaction and returns Unit, so
 * the delete can be handed to a coroutine executor as a Callable.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearAllCallable implements Callable<Unit> {
    public final UploadDaoImpl2 dao;

    public ClearAllCallable(final UploadDaoImpl2 dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() throws Exception {
        final RoomDatabase __db = dao.database;
        // The borrowed statement goes back to the DAO in the outer finally, even when the delete
        // or the transaction throws.
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        } finally {
            dao.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
