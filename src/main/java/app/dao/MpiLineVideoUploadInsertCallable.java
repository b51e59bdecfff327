package app.dao;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import app.entity.MpiLineVideoUploadEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one MpiLineVideoUploadEntity in an explicit transaction and returns Unit.INSTANCE. If g
 * throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
 */
public final class MpiLineVideoUploadInsertCallable implements Callable {
    public final MpiVideoUploadDaoImpl dao;
    public final MpiLineVideoUploadEntity entity;

    public MpiLineVideoUploadInsertCallable(MpiVideoUploadDaoImpl mpiVideoUploadDaoImpl, MpiLineVideoUploadEntity mpiLineVideoUploadEntity) {
        this.dao = mpiVideoUploadDaoImpl;
        this.entity = mpiLineVideoUploadEntity;
    }

    @Override
    public final Object call() throws Exception {
        MpiVideoUploadDaoImpl dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            dao.insertAdapter.insert(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
