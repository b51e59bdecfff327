/*
 * Inserts one repair-order video upload link through the DAO's insertion adapter inside a
 * transaction, returning Unit so UploadDaoImpl can run it through CoroutinesRoom.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.entity.RepairOrderVideoUploadEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UploadInsertCallable implements Callable<Unit> {
    public final RepairOrderVideoUploadEntity entity;

    public final UploadDaoImpl dao;

    public UploadInsertCallable(final UploadDaoImpl dao, final RepairOrderVideoUploadEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        final RoomDatabase __db = dao.__db;
        __db.beginTransaction();
        try {
            // Any exception from the adapter skips setTransactionSuccessful, so endTransaction
            // rolls the insert back.
            dao.__insertionAdapterOfRepairOrderVideoUploadEntity.insert(entity);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }
}
