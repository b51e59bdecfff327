package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByStatusCallable implements Callable<Unit> {
    public final String status;

    public final UploadDaoImpl2 dao;

    public DeleteByStatusCallable(final UploadDaoImpl2 dao, final String status) {
        this.dao = dao;
        this.status = status;
    }

    @Override
    public Unit call() throws Exception {
        final RoomDatabase __db = dao.database;
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteByStatus.acquire();
        int _argIndex = 1;
        // The status pattern is bound as text to the single placeholder. A pattern that matches no
        // row deletes nothing and raises no error.
        _stmt.bindString(_argIndex, status);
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
            // Released even when the transaction throws, so the shared statement can be reused.
            dao.__preparedStmtOfDeleteByStatus.release(_stmt);
        }
    }
}
