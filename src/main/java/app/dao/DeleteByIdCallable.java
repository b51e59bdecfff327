/*
 * Binds one id into the upload DAO's shared delete-by-id statement and runs it in its own
 * transaction, returning Unit so it fits a Callable.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable<Unit> {
    public final long uploadId;

    public final UploadDaoImpl2 dao;

    public DeleteByIdCallable(final UploadDaoImpl2 dao, final long uploadId) {
        this.dao = dao;
        this.uploadId = uploadId;
    }

    @Override
    public Unit call() throws Exception {
        final RoomDatabase __db = dao.database;
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // Placeholders are 1-based, so the id fills the first one.
        _stmt.bindLong(_argIndex, uploadId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // If execution throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the delete back.
                __db.endTransaction();
            }
        } finally {
            dao.__preparedStmtOfDeleteById.release(_stmt);
        }
    }
}
