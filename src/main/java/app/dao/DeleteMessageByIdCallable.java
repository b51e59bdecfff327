package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteMessageByIdCallable implements Callable<Unit> {
    public final String id;

    public final UploadDaoImpl2 dao;

    public DeleteMessageByIdCallable(final UploadDaoImpl2 dao, final String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Unit call() throws Exception {
        final RoomDatabase __db = dao.database;
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteMessageById.acquire();
        int _argIndex = 1;
        // The id is bound as text to the single placeholder. An id with no row deletes nothing and
        // raises no error.
        _stmt.bindString(_argIndex, id);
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
            dao.__preparedStmtOfDeleteMessageById.release(_stmt);
        }
    }
}
