/*
 * Room DAO for repair orders and their MpiLine rows. Query methods bind their arguments into a
 * pooled RoomSQLiteQuery and hand it to a callable, which either a Flow reruns on table changes or
 * a suspending execute runs once. Writes go through adapters and shared statements built in the
 * constructor around the same database, and the multi-step writes run inside a suspending
 * transaction. loadLines fills caller-supplied lists of MpiLineEntity keyed by repair order id.
 */
package app.dao;

import kotlin.Unit;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import androidx.collection.LongSparseArray;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabaseKt;

import android.database.Cursor;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converters.Converters;
import app.entity.MpiLineEntity;
import app.entity.RepairOrderEntity;
import app.entity.RepairOrderWithMpiLines;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class RepairOrderDaoImpl extends RepairOrderDao {
  public final AppDatabase_Impl database;

  public final RepairOrderInserter insertAdapter;

  public final MpiLineInserter updateAdapter;

  /**
   * Decodes the videoClipUrlList column when loadLines builds MpiLineEntity rows.
   */
  public final Converters converters = new Converters();

  /**
   * Pooled statement that deleteAll acquires and releases on each call.
   */
  public final RepairOrderDeleteAll deleteAllStatement;

  public RepairOrderDaoImpl(final AppDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new RepairOrderInserter(this,database);
    this.updateAdapter = new MpiLineInserter(this,database);
    new DeleteIncompleteTalneNoQuery(database);
    new RepairOrderIntroUrlUpdate(database);
    new RepairOrderIntroClear(database);
    new RepairOrderOutroUrlUpdate(database);
    new RepairOrderOutroClear(database);
    this.deleteAllStatement = new RepairOrderDeleteAll(database);
  }

  @Override
  public Flow findById(final long id) {
    final String _sql = "SELECT * FROM RepairOrder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong( _argIndex, id);
    // The flow watches both MpiLine and RepairOrder, so a change to either table reruns
    // RepairOrderDetailLoader; true runs each load in a transaction so the order and its lines are
    // read together.
    return CoroutinesRoom.createFlow(database, true, new String[] {"MpiLine","RepairOrder"}, new RepairOrderDetailLoader(this,_statement));
  }

  @Override
  public Flow searchByFranchise(final long franchiseId, final String q) {
    // repairOrderNumber is matched as a substring: a q of "12" becomes '%12%' and matches 4123. A
    // % or _ inside q keeps its LIKE meaning. Newest dateOpened comes first.
    final String _sql = "SELECT * FROM RepairOrder WHERE franchiseId = ? AND repairOrderNumber LIKE '%' || ? || '%' ORDER BY dateOpened DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong( _argIndex, franchiseId);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    // Only changes to RepairOrder retrigger this flow, and each load runs outside a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"RepairOrder"}, new RepairOrderListCallable(this,_statement));
  }

  @Override
  public Flow searchByFranchiseAndState(final String q, final String state,
      final long franchiseId) {
    // franchiseId binds first although it is the last argument. state is a raw LIKE pattern, so
    // without % or _ it matches only that whole value, ignoring ASCII case.
    final String _sql = "SELECT * FROM RepairOrder WHERE franchiseId = ? AND repairOrderNumber LIKE '%' || ? || '%' AND mpiState LIKE ? ORDER BY dateOpened DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong( _argIndex, franchiseId);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    _argIndex = 3;
    _statement.bindString( _argIndex, state);
    return CoroutinesRoom.createFlow(database, false, new String[] {"RepairOrder"}, new RepairOrderListCallableB(this,_statement));
  }

  @Override
  public Object insertRepairOrder(final RepairOrderEntity repairOrder,
      final Continuation $completion) {
    // true makes CoroutinesRoom.execute run EntityInsertTask inside a transaction.
    return CoroutinesRoom.execute(database, true,  new EntityInsertTask(this, repairOrder), $completion);
  }

  @Override
  public Object insertWithMpiLines(final RepairOrderWithMpiLines repairOrderWithMpiLines,
      final Continuation $completion) {
    // Whatever DispatchFunction does runs inside one suspending transaction and commits or rolls
    // back as a unit.
    return RoomDatabaseKt.withTransaction(database,  new DispatchFunction(this, repairOrderWithMpiLines), $completion);
  }

  @Override
  public Object insertCustomers(final ArrayList customers,
      final Continuation $completion) {
    // Customers here and tasks below are each written as one whole list by their callable inside a
    // single transaction.
    return CoroutinesRoom.execute(database, true,  new CustomerListInsertCallable(this, customers), $completion);
  }

  @Override
  public Object insertTasks(final ArrayList tasks,
      final Continuation $completion) {
    return CoroutinesRoom.execute(database, true,  new TaskListInsertCallable(this, tasks), $completion);
  }

  @Override
  public void deleteAll() {
    // assertNotSuspendingTransaction() is called before the statement is acquired and outside both try blocks, so if it throws
    // there is nothing to hand back.
    database.assertNotSuspendingTransaction();
    // Acquire happens before the outer try, so the release in its finally always pairs with a
    // statement that was actually acquired.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Object deleteByIds(final ArrayList ids, final Continuation $completion) {
    // Delegates to the superclass implementation through RoomDatabaseKt.withTransaction, not CoroutinesRoom.execute as the
    // single-statement inserts do.
    final Function1<Continuation, Object> _block = __cont -> super.deleteByIds(ids, __cont);
    return RoomDatabaseKt.withTransaction(database,  _block, (Continuation) $completion);
  }

  /**
   * Appends to each list in _map the MpiLine rows whose repairOrderId equals that list's key.
   * Lists must already exist in the map, since rows with no matching key are skipped. An empty map
   * runs no query.
   */
  public void loadLines(final LongSparseArray<ArrayList<MpiLineEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 keys are loaded recursively in smaller batches.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
        loadLines(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`repairOrderId`,`category`,`name`,`workType`,`comments`,`videoThumbnail`,`videoClipUrlList` FROM `MpiLine` WHERE `repairOrderId` IN (");
    final int _inputSize = _map.size();
    // For keys 5 and 9 this yields IN (?,?), and the loop below binds 5 then 9 in key order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong( _argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database,_stmt, false, null);
    try {
      // If the result has no repairOrderId column, every list stays as it was; the finally still
      // closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "repairOrderId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the column order of the SELECT built above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfRepairOrderId = 1;
      final int _cursorIndexOfCategory = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfWorkType = 4;
      final int _cursorIndexOfComments = 5;
      final int _cursorIndexOfVideoThumbnail = 6;
      final int _cursorIndexOfVideoClipUrlList = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are appended in cursor order, and the query has no ORDER BY, so the order of lines
        // within a list is whatever SQLite returns.
        final ArrayList<MpiLineEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MpiLineEntity _item_1 = new MpiLineEntity(_cursor.getLong(_cursorIndexOfId),_cursor.getLong(_cursorIndexOfRepairOrderId),_cursor.getString(_cursorIndexOfCategory),_cursor.getString(_cursorIndexOfName),_cursor.getString(_cursorIndexOfWorkType),_cursor.getString(_cursorIndexOfComments),_cursor.getString(_cursorIndexOfVideoThumbnail),converters.toStringList(_cursor.getString(_cursorIndexOfVideoClipUrlList)));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
