/*
 * Gives Room-backed access to the MpiLine table. One database handle is shared by an insertion
 * adapter, which reaches back into this DAO for its converters, and a pooled delete-all statement.
 * insertMpiLine hands an MpiLineInsertCallable to CoroutinesRoom.execute, so the suspending caller
 * resumes after the row is written. deleteAll blocks on the calling thread inside its own
 * transaction.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converters.Converters;

import app.entity.MpiLineEntity;

public final class MpiLineDaoImpl implements MpiLineDao {
    /**
     * MpiLineInsertAdapter reads this instance to turn the video clip URL list into one string
     * column.
     */
    public final Converters converters = new Converters();
    public final AppDatabase_Impl database;
    public final MpiLineDeleteAllStatement deleteStatement;
    public final MpiLineInsertAdapter insertionAdapter;

    public MpiLineDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertionAdapter = new MpiLineInsertAdapter(this, appDatabase_Impl);
        this.deleteStatement = new MpiLineDeleteAllStatement(appDatabase_Impl);
    }

    @Override
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        // Room throws here instead of letting this blocking call run inside a suspending
        // transaction.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement mpiLineDeleteAllStatement = this.deleteStatement;
        SupportSQLiteStatement acquire = mpiLineDeleteAllStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Given back in the outer finally, so the shared statement is freed even when the
            // delete or the transaction fails.
            mpiLineDeleteAllStatement.release(acquire);
        }
    }

    @Override
    public final Object insertMpiLine(MpiLineEntity mpiLineEntity, Continuation continuation) {
        MpiLineInsertCallable callable = new MpiLineInsertCallable(this, mpiLineEntity);
        // The callable also opens its own transaction inside the one Room opens for the true flag.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
