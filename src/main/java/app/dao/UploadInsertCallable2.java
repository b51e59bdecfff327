/*
 * Inserts one UploadEntity inside its own transaction and returns the SQLite row id as a Long. It
 * acquires a statement from the DAO's UploadInsertAdapter, binds it and reads the row id that
 * executeInsert reports.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.entity.UploadEntity;

import java.util.concurrent.Callable;

public final class UploadInsertCallable2 implements Callable {
    public final UploadDaoImpl2 dao;
    public final UploadEntity entity;

    public UploadInsertCallable2(UploadDaoImpl2 uploadDaoImpl2, UploadEntity uploadEntity) {
        this.dao = uploadDaoImpl2;
        this.entity = uploadEntity;
    }

    @Override
    public final Object call() throws Exception {
        UploadDaoImpl2 dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        Long id;
        try {
            UploadInsertAdapter uploadInsertAdapter = dao.insertAdapter;
            UploadEntity uploadEntity = this.entity;
            SupportSQLiteStatement acquire = uploadInsertAdapter.acquire();
            long rowId;
            try {
                uploadInsertAdapter.bind(acquire, uploadEntity);
                // executeInsert returns the row id of the row just written, which for an entity
                // with id 0 is the one SQLite assigned after nullif turned the id into NULL.
                rowId = acquire.executeInsert();
            } finally {
                // Released in the inner finally so the statement goes back to the adapter even
                // when bind or executeInsert throws.
                uploadInsertAdapter.release(acquire);
            }
            id = rowId;
            // This commit comes only after the insert; on any exception endTransaction rolls back
            // and the exception propagates, so the return is never reached with id unset.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return id;
    }
}
