package app.dao;

import androidx.room.RoomDatabase;

import app.converters.Converters;
import app.data.flows.UnassignCustomerAction;
import app.entity.CustomerEntity;
import app.remote.LoadContinuation;
import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import notification.HandleMessageContinuation;

import java.util.List;
import java.util.TreeMap;

/**
 * Customer DAO. Queries bind their arguments before handing off, and writes run either directly or
 * through a Callable.
 */
public final class CustomerDao_Impl implements CustomerAssignmentApi {
    public final AppDatabase_Impl database;
    public final CustomerInsertAdapter insertAdapter;
    public final DeleteAllCustomersStatement deleteAdapter;
    public final UpdateCustomerPreviewStatement updateAdapter;
    public final SoftDeleteCustomerStatement clearAdapter;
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
    public final Jd.X_2 getCustomerById(long id) {
        TreeMap<Integer, N3.p_2> roomSQLiteQuery = N3.p_2.F;
        // The first argument is the placeholder count: one '?' here, two in the search queries.
        N3.p_2 roomQuery = N3.p_2.a_2.a(1, "SELECT * FROM Customer WHERE id = ?");
        roomQuery.j0(1, id);
        return Bd.a_2.c(this.database, false, new String[]{"Customer"}, new UserQueryCallable(this, roomQuery));
    }

    @Override
    public final Object updateMessage(long id, String message, int count, HandleMessageContinuation handleMessageContinuation) {
        return Bd.a_2.d(this.database, new MessageUpdateCallable(this, message, count, id), handleMessageContinuation);
    }

    @Override
    public final CursorMappingQuery searchAwaitingPersonalVideo(long franchiseId, String query) {
        TreeMap<Integer, N3.p_2> roomSQLiteQuery = N3.p_2.F;
        // The text is wrapped as '%' || ? || '%', so an empty query matches every non-null name.
        // Any % or _ in it acts as a wildcard.
        N3.p_2 roomQuery = N3.p_2.a_2.a(2, "SELECT * FROM customer WHERE lower(name) LIKE '%' || ? || '%' AND isDeleted = 0 AND awaitingPersonalVideo = 1 AND franchiseId = ? ORDER BY lastMessageDatetime DESC");
        // Bind order follows placeholder order: search text at 1, franchiseId at 2.
        roomQuery.B(1, query);
        roomQuery.j0(2, franchiseId);
        return new CursorMappingQuery(this, roomQuery, this.database, new String[]{"customer"}, 0);
    }

    @Override
    public final Object insertAll(List customers, LoadContinuation loadContinuation) {
        // The callable keeps the customers list by reference and reads it only when it runs.
        return Bd.a_2.d(this.database, new ListInsertCallable(this, customers), loadContinuation);
    }

    @Override
    public final CustomerListQuery searchCustomers(long franchiseId, String nameQuery) {
        TreeMap<Integer, N3.p_2> roomSQLiteQuery = N3.p_2.F;
        N3.p_2 roomQuery = N3.p_2.a_2.a(2, "SELECT * FROM Customer WHERE lower(name) LIKE '%' || ? || '%' AND isDeleted = 0 AND franchiseId = ? ORDER BY lastMessageDatetime DESC");
        roomQuery.B(1, nameQuery);
        roomQuery.j0(2, franchiseId);
        return new CustomerListQuery(this, roomQuery, this.database, new String[]{"Customer"});
    }

    @Override
    public final void markRead(long id) {
        // Runs the statement directly in this call rather than through a Callable. stmt.d(mutex)
        // in the outer finally runs even if c() throws.
        RoomDatabase roomDatabase = this.database;
        roomDatabase.b();
        N3.r_2 stmt = this.markReadStatement;
        T3.f_2 mutex = stmt.a();
        mutex.j0(1, id);
        try {
            roomDatabase.c();
            try {
                mutex.G();
                roomDatabase.o();
            } finally {
                roomDatabase.j();
            }
        } finally {
            stmt.d(mutex);
        }
    }

    @Override
    public final Object insert(CustomerEntity customer, uc.i continuation) {
        // Type 0 selects DispatchCallable's single-customer insert branch.
        return Bd.a_2.d(this.database, new DispatchCallable(this, customer, 0), continuation);
    }

    @Override
    public final Object executeUpdate(long id, UnassignCustomerAction unassignCustomerAction) {
        return Bd.a_2.d(this.database, new ExecuteUpdateCallable(this, id), unassignCustomerAction);
    }

    @Override
    public final void softDelete(long id) {
        // Same sequence as markRead, with clearAdapter bound to the id at position 1.
        RoomDatabase roomDatabase = this.database;
        roomDatabase.b();
        N3.r_2 stmt = this.clearAdapter;
        T3.f_2 mutex = stmt.a();
        mutex.j0(1, id);
        try {
            roomDatabase.c();
            try {
                mutex.G();
                roomDatabase.o();
            } finally {
                roomDatabase.j();
            }
        } finally {
            stmt.d(mutex);
        }
    }

    @Override
    public final ResultListMapper searchUnread(long franchiseId, String query) {
        TreeMap<Integer, N3.p_2> roomSQLiteQuery = N3.p_2.F;
        // unreadCount > 0 excludes both zero and negative counts.
        N3.p_2 roomQuery = N3.p_2.a_2.a(2, "SELECT * FROM customer WHERE lower(name) LIKE '%' || ? || '%' AND isDeleted = 0 AND unreadCount > 0 AND franchiseId = ? ORDER BY lastMessageDatetime DESC");
        roomQuery.B(1, query);
        roomQuery.j0(2, franchiseId);
        return new ResultListMapper(this, roomQuery, this.database, new String[]{"customer"}, 0);
    }

    @Override
    public final Object deleteAll(uc.c_2 continuation) {
        return Bd.a_2.d(this.database, new DeleteAllCallable(this), continuation);
    }
}
