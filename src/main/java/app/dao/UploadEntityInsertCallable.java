/*
 * Writes an UploadEntity through the upload DAO's update adapter inside one transaction. The
 * adapter's statement is acquired, bound from the entity, executed as an update and released, and
 * Unit is returned so this can run as a coroutine Callable.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.UploadEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UploadEntityInsertCallable implements Callable<Unit> {
    public final UploadEntity entity;

    public final UploadDaoImpl2 dao;

    public UploadEntityInsertCallable(final UploadDaoImpl2 dao, final UploadEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        final RoomDatabase __db = dao.database;
        __db.beginTransaction();
        try {
            final UploadUpdateAdapter _adapter = dao.updateAdapter;
            final SupportSQLiteStatement _stmt = _adapter.acquire();
            try {
                _adapter.bind(_stmt, entity);
                _stmt.executeUpdateDelete();
            } finally {
                // The statement is released before setTransactionSuccessful so it is returned even
                // when execution throws; the throw then skips the commit and the update rolls
                // back.
                _adapter.release(_stmt);
            }
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }
}
