/*
 * Exposes remote-key operations as suspending calls backed by Room. Each write wraps this DAO in a
 * Callable and runs it through CoroutinesRoom.execute inside a transaction. getRemoteKey instead
 * binds a pooled query and runs it outside a transaction, with a cancellation signal. The
 * callables read the public fields set in the constructor directly.
 */
package app.dao;

import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import java.util.List;
import java.util.TreeMap;

public final class CustomerDao implements RemoteKeyDao {
    public final AppDatabase_Impl database;
    public final RemoteKeyInsertAdapter insertAdapter;
    public final DeleteOrUpdateStatement deleteStatement;
    public final RemoteKeyStatement remoteKeyStatement;

    public CustomerDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new RemoteKeyInsertAdapter(appDatabase_Impl);
        this.deleteStatement = new DeleteOrUpdateStatement(appDatabase_Impl, 0);
        this.remoteKeyStatement = new RemoteKeyStatement(appDatabase_Impl, 0);
    }

    @Override
    public final Object deleteAllRemoteKeys(Continuation createCustomerParams) {
        // The true flag asks Room to run the callable inside a transaction, and the continuation
        // receives its Unit result.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllRemoteKeysCallable(this), createCustomerParams);
    }

    @Override
    public final Object deleteByType(String str, Continuation loadContinuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteCustomerByIdCallable(this, str), loadContinuation);
    }

    @Override
    public final Object insertAll(List arrayList, Continuation loadContinuation) {
        return CoroutinesRoom.execute(this.database, true, new UpsertCustomersCallable(this, arrayList), loadContinuation);
    }

    @Override
    public final Object getRemoteKey(String str, String str2, Continuation loadContinuation) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Takes a two-argument query from Room's pool. Both arguments are matched with LIKE, so a
        // % or _ inside them acts as a wildcard.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("SELECT * FROM RemoteKey WHERE type LIKE ? AND itemId LIKE ?", 2);
        acquire.bindString(1, str);
        acquire.bindString(2, str2);
        // A fresh CancellationSignal lets the query stop if the coroutine is cancelled. The
        // callable releases the pooled query when it finishes.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RemoteKeyQueryCallable(this, acquire), loadContinuation);
    }
}
