/*
 * Offers two operations over shared helpers built in the constructor. clearUsers runs a shared
 * statement synchronously in a transaction on the calling thread. upsert hands an insert to
 * CoroutinesRoom as a suspending transactional call, and UpsertVideoCallable reads insertAdapter
 * and database directly.
 */
package app.dao;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;
import app.entity.UserEntity;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

public final class VideoDao implements UserDao {
    public final DeleteUserStatement clearStatement;
    public final AppDatabase_Impl database;
    public final UserInsertAdapter insertAdapter;

    public VideoDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new UserInsertAdapter(appDatabase_Impl);
        this.clearStatement = new DeleteUserStatement(appDatabase_Impl);
    }

    @Override
    public final void clearUsers() {
        // Guards against running this blocking call inside a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearStatement.release(acquire);
        }
    }

    @Override
    public final Object upsert(UserEntity userEntity, Continuation userMapAndInsertContinuation) {
        // The true flag runs the callable in a transaction, and the continuation receives Unit
        // once the insert finishes.
        return CoroutinesRoom.execute(this.database, true, new UpsertVideoCallable(this, userEntity), userMapAndInsertContinuation);
    }
}
