package app.dao;

import android.database.Cursor;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import converter.Converters;
import app.entity.MpiLineEntity;
import app.entity.RepairOrderEntity;
import app.entity.RepairOrderWithMpiLines;

import java.util.ArrayList;

/**
 * Relation and search queries bind their arguments by 1-based placeholder position in SQL order,
 * not in method-parameter order.
 */
@SuppressWarnings("unchecked")
public final class RepairOrderDaoImpl extends RepairOrderDao {
  public final AppDatabase_Impl database;

  public final RepairOrderInserter insertAdapter;

  public final MpiLineInserter updateAdapter;

  public final Converters converters = new Converters();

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
  public Jd.X_2 findById(final long id) {
    final String _sql = "SELECT * FROM RepairOrder WHERE id = ?";
    final N3.p_2 _statement = N3.p_2.a_2.a(1, _sql);
    int _argIndex = 1;
    _statement.j0( _argIndex, id);
    return Bd.a_2.c(database, true, new String[] {"MpiLine","RepairOrder"}, new RepairOrderListCallable(this,_statement));
  }

  @Override
  public Jd.X_2 searchByFranchise(final long franchiseId, final String q) {
    // q is wrapped in % on both sides, so it matches anywhere in repairOrderNumber. Any % or _
    // inside q still acts as a wildcard.
    final String _sql = "SELECT * FROM RepairOrder WHERE franchiseId = ? AND repairOrderNumber LIKE '%' || ? || '%' ORDER BY dateOpened DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(2, _sql);
    int _argIndex = 1;
    _statement.j0( _argIndex, franchiseId);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    return Bd.a_2.c(database, false, new String[] {"RepairOrder"}, new RepairOrderSearchCallable(this,_statement));
  }

  @Override
  public Jd.X_2 searchByFranchiseAndState(final String q, final String state,
      final long franchiseId) {
    // state gets no added %, so it matches the whole of mpiState unless the caller supplies
    // wildcards. SQLite LIKE ignores case for ASCII letters.
    final String _sql = "SELECT * FROM RepairOrder WHERE franchiseId = ? AND repairOrderNumber LIKE '%' || ? || '%' AND mpiState LIKE ? ORDER BY dateOpened DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(3, _sql);
    int _argIndex = 1;
    // franchiseId is the last method parameter but fills placeholder 1, because it comes first in
    // the WHERE clause.
    _statement.j0( _argIndex, franchiseId);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    _argIndex = 3;
    _statement.B( _argIndex, state);
    return Bd.a_2.c(database, false, new String[] {"RepairOrder"}, new RepairOrderStateSearchCallable(this,_statement));
  }

  @Override
  public Object insertRepairOrder(final RepairOrderEntity repairOrder,
      final uc.c_2 $completion) {
    return Bd.a_2.d(database,  new EntityInsertTask(this, repairOrder), $completion);
  }

  @Override
  public Object insertWithMpiLines(final RepairOrderWithMpiLines repairOrderWithMpiLines,
      final uc.i $completion) {
    return N3.o_2.a(database,  new DispatchFunction(this, repairOrderWithMpiLines), $completion);
  }

  @Override
  public Object insertCustomers(final ArrayList customers,
      final sc.d_2 $completion) {
    return Bd.a_2.d(database,  new CustomerListInsertCallable(this, customers), $completion);
  }

  @Override
  public Object insertTasks(final ArrayList tasks,
      final RepairOrderDao.InsertTasksContinuation $completion) {
    return Bd.a_2.d(database,  new TaskListInsertCallable(this, tasks), $completion);
  }

  @Override
  public void deleteAll() {
    // b() is called before the statement is acquired and outside both try blocks, so if it throws
    // there is nothing to hand back.
    database.b();
    final T3.f_2 _stmt = deleteAllStatement.a();
    try {
      database.c();
      try {
        _stmt.G();
        database.o();
      } finally {
        database.j();
      }
    } finally {
      deleteAllStatement.d(_stmt);
    }
  }

  @Override
  public Object deleteByIds(final ArrayList ids, final sc.d_2 $completion) {
    // Delegates to the superclass implementation through N3.o_2.a, not Bd.a_2.d as the
    // single-statement inserts do.
    final Bc.l_2<sc.d_2, Object> _block = __cont -> super.deleteByIds(ids, __cont);
    return N3.o_2.a(database,  _block, (uc.i) $completion);
  }

  public void loadLines(final a0.r_2<ArrayList<MpiLineEntity>> _map) {
    // An empty map returns here, before any SQL is built, so the IN list is never empty.
    if (_map.h()) {
      return;
    }
    // More than 999 keys are loaded recursively in smaller batches.
    if (_map.l() > 999) {
      A1.x_2.e(_map, true, new DispatchCallable(0, this));
      return;
    }
    final StringBuilder _stringBuilder = I2.z_2.a("SELECT `id`,`repairOrderId`,`category`,`name`,`workType`,`comments`,`videoThumbnail`,`videoClipUrlList` FROM `MpiLine` WHERE `repairOrderId` IN (");
    final int _inputSize = _map.l();
    // The statement is sized for _inputSize arguments and the loop binds one key per index from 1.
    // The IN list must have that many markers, for example 3 keys give (?,?,?).
    B0.m1_2.d(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final N3.p_2 _stmt = N3.p_2.a_2.a(_inputSize, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.l(); i++) {
      long _item = _map.i(i);
      _stmt.j0( _argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = R3.b_2.b(database,_stmt, false);
    try {
      final int _itemKeyIndex = R3.a_2.a(_cursor, "repairOrderId");
      // With an index of -1, no list in the map is changed. The cursor is still closed by the
      // finally block.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the explicit column list in the SELECT above. Keep them in step if
      // columns are added or reordered.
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
        final ArrayList<MpiLineEntity> _tmpRelation = _map.e(_tmpKey);
        // Rows whose repairOrderId is not a key in the map are skipped. Matching rows are appended
        // in cursor order, after whatever each list already holds.
        if (_tmpRelation != null) {
          // videoClipUrlList is stored as a single string column and turned back into a list by
          // Converters.toStringList.
          final MpiLineEntity _item_1 = new MpiLineEntity(_cursor.getLong(_cursorIndexOfId),_cursor.getLong(_cursorIndexOfRepairOrderId),_cursor.getString(_cursorIndexOfCategory),_cursor.getString(_cursorIndexOfName),_cursor.getString(_cursorIndexOfWorkType),_cursor.getString(_cursorIndexOfComments),_cursor.getString(_cursorIndexOfVideoThumbnail),converters.toStringList(_cursor.getString(_cursorIndexOfVideoClipUrlList)));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
