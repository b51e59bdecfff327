/*
 * Binds a boolean and a string into the VideoDaoImpl's deleteAllStatement and runs it once as an
 * update inside a transaction, returning Unit so it can run as a Callable.
 */
package app.dao;

import kotlin.Unit;
import app.room.support.SharedSqliteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class SetFlagCallable implements Callable {
    public final VideoDaoImpl dao;

    public SetFlagCallable(VideoDaoImpl messageDao, boolean flag, String value) {
        this.dao = messageDao;
        this.flag = flag;
        this.value = value;
    }

    /**
     * The flag is bound at position 1 as 1 or 0, and value at position 2.
     */
    public final boolean flag;
    public final String value;

    @Override
    public final Object call() throws Exception {
        VideoDaoImpl dao = this.dao;
        // Acquiring a shared statement requires the matching release in the outer finally before
        // another caller can reuse it.
        SharedSqliteStatement stmt = dao.deleteAllStatement;
        RoomDatabase db = dao.database;
        SupportSQLiteStatement mutex = stmt.acquire();
        // flag is bound as 1 or 0. From the outer try on, stmt.release(mutex) runs on every path,
        // including when db.beginTransaction() throws.
        mutex.bindLong(1, (long) (flag ? 1 : 0));
        mutex.bindString(2, value);
        try {
            db.beginTransaction();
            try {
                // The affected-row count is discarded, and the caller only receives Unit.
                mutex.executeUpdateDelete();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            stmt.release(mutex);
        }
    }
}
