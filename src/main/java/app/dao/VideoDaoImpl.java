/*
 * Room DAO for the Video table. Search methods build a three-placeholder LIKE query over name and
 * customer name. They restrict it to one franchise, rows not marked deleted and, except in
 * searchAll, one status condition, then hand the bound statement, the database and the table name
 * to a per-search wrapper without running it. Writes go through CoroutinesRoom.execute with
 * callables that receive this DAO. ClearVideosCallable, for one, reads clearStatement and database
 * from it. findVideoById is the single read here that runs right away as a suspending call.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converters.Converters;
import app.entity.VideoEntity;

import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoDaoImpl implements RemoteKeyDao2 {
  public final AppDatabase_Impl database;

  public final VideoInserter insertAdapter;

  public final VideoUpdateAdapter updateAdapter;

  public final Converters converters;

  public final DeleteCustomerOrFavoriteVideoStatement deleteStatement;

  /**
   * Executed by ClearVideosCallable, which deleteAll schedules.
   */
  public final CustomerRestoreOrVideoClearStatement clearStatement;

  /**
   * Built here, but deleteAll in this class runs clearStatement, not this statement.
   */
  public final VideoSharedUpdate deleteAllStatement;

  public VideoDaoImpl(final AppDatabase_Impl database) {
    this.converters = new Converters();
    this.database = database;
    this.insertAdapter = new VideoInserter(this,database);
    this.updateAdapter = new VideoUpdateAdapter(this,database);
    this.deleteStatement = new DeleteCustomerOrFavoriteVideoStatement(database, 1);
    this.clearStatement = new CustomerRestoreOrVideoClearStatement(database, 1);
    this.deleteAllStatement = new VideoSharedUpdate(database);
  }

  @Override
  public MessageCursorMapper searchSentToSocialMedia(final long franchiseId, final String q) {
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND sentToSocialMedia = 1 ORDER BY createdAt DESC";
    // q fills both the name and customer-name patterns and franchiseId fills the third
    // placeholder: a q of "ab" becomes '%ab%' and matches a row whose name or customer name
    // contains ab. A % or _ inside q keeps its LIKE meaning.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString( _argIndex, q);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    _argIndex = 3;
    _statement.bindLong(_argIndex, franchiseId);
    // Nothing runs here; the wrapper holds the bound statement with the database and the Video
    // table name.
    return new MessageCursorMapper(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public CustomerListMapper searchFavorites(final long franchiseId, final String q) {
    // Same shape as searchSentToSocialMedia, with favorite = 1 as the only different condition.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND favorite = 1 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString( _argIndex, q);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    _argIndex = 3;
    _statement.bindLong(_argIndex, franchiseId);
    return new CustomerListMapper(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public ResultListMapper searchDelivered(final long franchiseId, final String q) {
    // Keeps only rows whose statusStr is exactly Delivered.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND statusStr = 'Delivered' ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString( _argIndex, q);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    _argIndex = 3;
    _statement.bindLong(_argIndex, franchiseId);
    return new ResultListMapper(this, _statement, database, new String[] {"Video"}, 1);
  }

  @Override
  public Object insertAll(final List videos, final Continuation $completion) {
    // true makes the whole list go through DispatchCallable inside one transaction.
    return CoroutinesRoom.execute(database, true,  new DispatchCallable(this, videos, 1), $completion);
  }

  @Override
  public RepairOrderListMapper searchShared(final long franchiseId, final String q) {
    // shared = 1 takes the place of a status condition.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND shared = 1 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString( _argIndex, q);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    _argIndex = 3;
    _statement.bindLong(_argIndex, franchiseId);
    return new RepairOrderListMapper(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public VideoListQuery searchDiscarded(final long franchiseId, final String q) {
    // Keeps only rows whose statusStr is exactly Discarded.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND statusStr = 'Discarded' ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString( _argIndex, q);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    _argIndex = 3;
    _statement.bindLong(_argIndex, franchiseId);
    return new VideoListQuery(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public Object deleteVideo(final VideoEntity video, final Continuation $completion) {
    // Runs VideoUpdateTask on the given entity inside a transaction; the write it makes is defined
    // in that task.
    return CoroutinesRoom.execute(database, true,  new VideoUpdateTask(this, video), $completion);
  }

  @Override
  public Object upsertVideo(final VideoEntity video, final Continuation $completion) {
    // Runs VideoInsertTask on the given entity inside a transaction.
    return CoroutinesRoom.execute(database, true,  new VideoInsertTask(this, video), $completion);
  }

  @Override
  public VideoSnapshotQuery searchWatched(final long franchiseId, final String q) {
    // Matches Watched, ignoring ASCII case, or any status whose text ends in Requested, because of
    // the leading %.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND (statusStr like 'Watched' OR statusStr like '%Requested') ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString( _argIndex, q);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    _argIndex = 3;
    _statement.bindLong(_argIndex, franchiseId);
    return new VideoSnapshotQuery(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public CursorMappingQuery searchBounced(final long franchiseId, final String q) {
    // Keeps only rows whose statusStr is exactly Bounced.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND statusStr = 'Bounced' ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString( _argIndex, q);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    _argIndex = 3;
    _statement.bindLong(_argIndex, franchiseId);
    return new CursorMappingQuery(this, _statement, database, new String[] {"Video"}, 1);
  }

  @Override
  public Object deleteAll(final Continuation $completion) {
    // Runs the shared clearStatement through ClearVideosCallable in a transaction.
    return CoroutinesRoom.execute(database, true,  new ClearVideosCallable(this), $completion);
  }

  @Override
  public Object setFlag(final String id, final boolean value, final Continuation $completion) {
    // The callable receives (value, id), the reverse of this method's parameter order.
    return CoroutinesRoom.execute(database, true,  new SetFlagCallable(this, value, id), $completion);
  }

  @Override
  public Object findVideoById(final String id, final Continuation $completion) {
    // LIMIT 1 returns at most one row even if several share the id.
    final String _sql = "SELECT * from Video where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString( _argIndex, id);
    // A fresh signal per call lets Room cancel the read if the calling coroutine is cancelled;
    // false means no transaction is opened.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new VideoLoader(this, _statement), $completion);
  }

  @Override
  public VideoMessageListQuery searchPending(final long franchiseId, final String q) {
    // Keeps only rows whose statusStr is exactly Pending.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND statusStr = 'Pending' ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString( _argIndex, q);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    _argIndex = 3;
    _statement.bindLong(_argIndex, franchiseId);
    return new VideoMessageListQuery(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public VideoMessageListQueryB searchPendingApproval(final long franchiseId, final String q) {
    // pendingApproval = 1 takes the place of a status condition.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND pendingApproval = 1 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString( _argIndex, q);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    _argIndex = 3;
    _statement.bindLong(_argIndex, franchiseId);
    return new VideoMessageListQueryB(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public VideoMessageListQueryC searchAll(final long franchiseId, final String q) {
    // No status condition: every non-deleted video of the franchise whose name or customer name
    // contains q.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString( _argIndex, q);
    _argIndex = 2;
    _statement.bindString( _argIndex, q);
    _argIndex = 3;
    _statement.bindLong(_argIndex, franchiseId);
    return new VideoMessageListQueryC(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public Object setFavoriteFlag(final String id, final boolean value,
      final Continuation $completion) {
    // As in setFlag, the callable receives value before id.
    return CoroutinesRoom.execute(database, true,  new SetVideoFavoriteCallable(this, value, id), $completion);
  }
}
