/*
 * Implements data access for the Upload table on top of one AppDatabase_Impl. The constructor
 * builds the insert and update adapters and four shared prepared statements. Each write method
 * wraps its work in a callable that is given this DAO and runs it through CoroutinesRoom.execute
 * inside a transaction. findById is a one-shot suspending read that can be cancelled, while getAll
 * and countByStatusNotLike return Flows that re-run their query whenever Upload changes.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import app.converters.Converters;
import app.entity.UploadEntity;


import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import java.util.TreeMap;

final public class UploadDaoImpl2 implements UploadDao {
    public final AppDatabase_Impl database;
    public final UploadInsertAdapter insertAdapter;
    public final UploadUpdateAdapter updateAdapter;
    public final UploadDeleteAllStatement __preparedStmtOfDeleteAll;
    public final UploadUpdateStatusStatement __preparedStmtOfUpdateMessageStatus;
    public final UploadDeleteByStatusStatement __preparedStmtOfDeleteByStatus;
    public final UploadDeleteByIdStatement __preparedStmtOfDeleteById;
    public final Converters converter = new Converters();


    public UploadDaoImpl2(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new UploadInsertAdapter(this, database);
        new UploadDeleteAdapter(database);
        this.updateAdapter = new UploadUpdateAdapter(this, database);
        this.__preparedStmtOfUpdateMessageStatus = new UploadUpdateStatusStatement(database);
        this.__preparedStmtOfDeleteByStatus = new UploadDeleteByStatusStatement(database);
        this.__preparedStmtOfDeleteById = new UploadDeleteByIdStatement(database);
        this.__preparedStmtOfDeleteAll = new UploadDeleteAllStatement(database);
    }


    @Override
    public Object clearAll(Continuation continuation) {
        // ClearAllCallable receives this DAO, and the inTransaction flag set to true makes Room
        // run it inside a transaction.
        ClearAllCallable uploadClearAllCallable = new ClearAllCallable(this);
        return CoroutinesRoom.execute(this.database, true, uploadClearAllCallable, continuation);
    }

    @Override
    public Flow getAll() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // No arguments are bound, so the pooled query is acquired with a count of 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Upload", 0);
        UploadListCallable uploadListCallable = new UploadListCallable(this, acquire);
        // inTransaction is false here, so each re-run of the list query happens outside a
        // transaction; the Upload table name drives re-emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Upload"}, uploadListCallable);
    }

    @Override
    public Flow countByStatusNotLike(String str) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // NOT LIKE treats % and _ in str as wildcards, so passing "abc%" counts rows whose status
        // does not start with abc; SQLite's LIKE ignores ASCII case by default.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Upload WHERE status NOT LIKE ?", 1);
        acquire.bindString(1, str);
        MpiLineCountCallable uploadCountCallable = new MpiLineCountCallable(this, acquire);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Upload"}, uploadCountCallable);
    }

    /**
     * insert and insertUpload differ only in the callable they pass: UploadInsertCallable2 here,
     * UploadEntityInsertCallable (an update of the stored row) there.
     */
    @Override
    public Object insert(UploadEntity uploadEntity, Continuation continuation) {
        UploadInsertCallable2 uploadInsertCallable = new UploadInsertCallable2(this, uploadEntity);
        return CoroutinesRoom.execute(this.database, true, uploadInsertCallable, continuation);
    }

    @Override
    public Object insertUpload(UploadEntity uploadEntity, Continuation continuation) {
        UploadEntityInsertCallable uploadInsertCallable = new UploadEntityInsertCallable(this, uploadEntity);
        return CoroutinesRoom.execute(this.database, true, uploadInsertCallable, continuation);
    }

    @Override
    public Object findById(long id, Continuation findByIdContinuation) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Upload WHERE id = ?", 1);
        acquire.bindLong(1, id);
        // The signal is handed to Room so the query can be cancelled when the calling coroutine is
        // cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        UploadFirstCallable uploadFirstCallable = new UploadFirstCallable(this, acquire);
        // This read runs with inTransaction set to false, and UploadFirstCallable receives the
        // already bound query.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, uploadFirstCallable, findByIdContinuation);
    }

    @Override
    public Object deleteByStatus(String str, Continuation continuation) {
        DeleteByStatusCallable deleteByStatusCallable = new DeleteByStatusCallable(this, str);
        return CoroutinesRoom.execute(this.database, true, deleteByStatusCallable, continuation);
    }

    @Override
    public Object deleteById(long id, Continuation continuation) {
        DeleteByIdCallable uploadDeleteByIdCallable = new DeleteByIdCallable(this, id);
        return CoroutinesRoom.execute(this.database, true, uploadDeleteByIdCallable, continuation);
    }

    @Override
    public Object updateMessageStatus(String str, String str2, Continuation uploadStateCollector) {

        // The callable's constructor takes the parameters in reverse order, str2 first and then
        // str; keep that order if either signature changes.
        UpdateMessageStatusCallable uploadUpdateMessageStatusCallable = new UpdateMessageStatusCallable(this, str2, str);
        return CoroutinesRoom.execute(this.database, true, uploadUpdateMessageStatusCallable, uploadStateCollector);
    }

}
