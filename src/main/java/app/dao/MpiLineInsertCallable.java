/*
 * Wraps one MpiLine insert as a Callable that MpiLineDaoImpl.insertMpiLine hands to
 * CoroutinesRoom, using the DAO's shared insertion adapter.
 */
package app.dao;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import app.entity.MpiLineEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one MpiLineEntity inside an explicit transaction and returns Unit.INSTANCE.
 */
public final class MpiLineInsertCallable implements Callable {
    public final MpiLineDaoImpl dao;
    public final MpiLineEntity entity;

    public MpiLineInsertCallable(MpiLineDaoImpl mpiLineDaoImpl, MpiLineEntity mpiLineEntity) {
        this.dao = mpiLineDaoImpl;
        this.entity = mpiLineEntity;
    }

    @Override
    public final Object call() throws Exception {
        MpiLineDaoImpl dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally rolls the row back before the exception reaches the caller.
            dao.insertionAdapter.insert(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
