/*
 * Implements the customer DAO on a Room database. Each read method takes a pooled RoomSQLiteQuery,
 * binds its arguments and hands it either to a Flow or to a paging source that watches the named
 * table. Each write runs in a transaction, either inside a Callable passed to
 * CoroutinesRoom.execute or directly on the calling thread. The constructor builds one insert
 * adapter and five shared statements on the same database. The Callable classes read these public
 * fields back from this object, so they are all set before any method can run.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;

import app.converters.Converters;
import app.entity.CustomerEntity;
import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import java.util.List;
import java.util.TreeMap;

public final class CustomerDao_Impl implements CustomerAssignmentApi {
    /**
     * Shared by every Callable built here; they open their transactions on this same database.
     */
    public final AppDatabase_Impl database;
    /**
     * Used by ListInsertCallable and by DispatchCallable type 0 for single and list inserts.
     */
    public final CustomerInsertAdapter insertAdapter;
    /**
     * Executed with no bound arguments by DeleteAllCallable.
     */
    public final DeleteAllCustomersStatement deleteAdapter;
    public final UpdateCustomerPreviewStatement updateAdapter;
    /**
     * Used by softDelete, which binds the customer id at position 1.
     */
    public final SoftDeleteCustomerStatement clearAdapter;
    /**
     * Used by markRead, which binds the customer id at position 1.
     */
    public final CustomerRestoreOrVideoClearStatement markReadStatement;
    public final DeleteCustomerOrFavoriteVideoStatement markAllStatement;
    public final Converters converter;

    public CustomerDao_Impl(AppDatabase_Impl database) {
        this.converter = new Converters();
        this.database = database;
        this.insertAdapter = new CustomerInsertAdapter(this, database);
        this.deleteAdapter = new DeleteAllCustomersStatement(database);
        this.updateAdapter = new UpdateCustomerPreviewStatement(database);
        this.clearAdapter = new SoftDeleteCustomerStatement(database);
        this.markReadStatement = new CustomerRestoreOrVideoClearStatement(database, 0);
        this.markAllStatement = new DeleteCustomerOrFavoriteVideoStatement(database, 0);
    }

    @Override
    public final Flow getCustomerById(long id) {
        TreeMap<Integer, RoomSQLiteQuery> roomSQLiteQuery = RoomSQLiteQuery.queryPool;
        // The second argument is the number of placeholders. Bind indexes start at 1.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM Customer WHERE id = ?", 1);
        roomQuery.bindLong(1, id);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Customer"}, new UserQueryCallable(this, roomQuery));
    }

    @Override
    public final Object updateMessage(long id, String message, int count, Continuation handleMessageContinuation) {
        return CoroutinesRoom.execute(this.database, true, new MessageUpdateCallable(this, message, count, id), handleMessageContinuation);
    }

    @Override
    public final CursorMappingQuery searchAwaitingPersonalVideo(long franchiseId, String query) {
        TreeMap<Integer, RoomSQLiteQuery> roomSQLiteQuery = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM customer WHERE lower(name) LIKE '%' || ? || '%' AND isDeleted = 0 AND awaitingPersonalVideo = 1 AND franchiseId = ? ORDER BY lastMessageDatetime DESC", 2);
        // Placeholder 1 is the name pattern and placeholder 2 is the franchise, the reverse of the
        // parameter order.
        roomQuery.bindString(1, query);
        roomQuery.bindLong(2, franchiseId);
        return new CursorMappingQuery(this, roomQuery, this.database, new String[]{"customer"}, 0);
    }

    @Override
    public final Object insertAll(List customers, Continuation loadContinuation) {
        return CoroutinesRoom.execute(this.database, true, new ListInsertCallable(this, customers), loadContinuation);
    }

    @Override
    public final CustomerListQuery searchCustomers(long franchiseId, String nameQuery) {
        TreeMap<Integer, RoomSQLiteQuery> roomSQLiteQuery = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM Customer WHERE lower(name) LIKE '%' || ? || '%' AND isDeleted = 0 AND franchiseId = ? ORDER BY lastMessageDatetime DESC", 2);
        roomQuery.bindString(1, nameQuery);
        roomQuery.bindLong(2, franchiseId);
        return new CustomerListQuery(this, roomQuery, this.database, new String[]{"Customer"});
    }

    @Override
    public final void markRead(long id) {
        // Runs the statement directly in this call rather than through a Callable. stmt.release(mutex)
        // in the outer finally runs even if beginTransaction() throws.
        RoomDatabase roomDatabase = this.database;
        // Fails fast when called inside a suspending Room transaction, where this blocking call is
        // not allowed.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement stmt = this.markReadStatement;
        SupportSQLiteStatement mutex = stmt.acquire();
        // The id is bound right after acquire, because release hands the statement back for reuse
        // by the next caller.
        mutex.bindLong(1, id);
        try {
            roomDatabase.beginTransaction();
            try {
                mutex.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            stmt.release(mutex);
        }
    }

    @Override
    public final Object insert(CustomerEntity customer, Continuation continuation) {
        // Type 0 tells DispatchCallable to treat the payload as one CustomerEntity.
        return CoroutinesRoom.execute(this.database, true, new DispatchCallable(this, customer, 0), continuation);
    }

    @Override
    public final Object executeUpdate(long id, Continuation unassignCustomerAction) {
        // ExecuteUpdateCallable receives only the id and runs inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new ExecuteUpdateCallable(this, id), unassignCustomerAction);
    }

    @Override
    public final void softDelete(long id) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement stmt = this.clearAdapter;
        SupportSQLiteStatement mutex = stmt.acquire();
        mutex.bindLong(1, id);
        try {
            roomDatabase.beginTransaction();
            try {
                mutex.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            stmt.release(mutex);
        }
    }

    @Override
    public final ResultListMapper searchUnread(long franchiseId, String query) {
        TreeMap<Integer, RoomSQLiteQuery> roomSQLiteQuery = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM customer WHERE lower(name) LIKE '%' || ? || '%' AND isDeleted = 0 AND unreadCount > 0 AND franchiseId = ? ORDER BY lastMessageDatetime DESC", 2);
        roomQuery.bindString(1, query);
        roomQuery.bindLong(2, franchiseId);
        return new ResultListMapper(this, roomQuery, this.database, new String[]{"customer"}, 0);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
    }
}
