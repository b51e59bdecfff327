/*
 * Binds an id and a status into the upload DAO's shared update statement, runs it in one
 * transaction and returns the number of rows changed.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateMessageStatusCallable implements Callable<Integer> {
    public final String id;

    public final String status;

    public final UploadDaoImpl2 dao;

    public UpdateMessageStatusCallable(final UploadDaoImpl2 dao, final String id,
            final String status) {
        this.dao = dao;
        this.id = id;
        this.status = status;
    }

    @Override
    public Integer call() throws Exception {
        final RoomDatabase __db = dao.database;
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateMessageStatus.acquire();
        int _argIndex = 1;
        // The id takes placeholder 1 and the status takes placeholder 2, so the statement's SQL
        // must list them in that order.
        _stmt.bindString(_argIndex, id);
        _argIndex = 2;
        _stmt.bindString(_argIndex, status);
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the affected row count as an int, boxed here; 0
                // means no row matched.
                final Integer _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            dao.__preparedStmtOfUpdateMessageStatus.release(_stmt);
        }
    }
}
