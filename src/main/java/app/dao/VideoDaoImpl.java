package app.dao;

import android.os.CancellationSignal;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import converter.Converters;
import app.entity.VideoEntity;
import repository.UpdateVideosContinuation;
import viewmodel.FindVideoContinuation;

import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoDaoImpl implements VideoDao {
  public final AppDatabase_Impl database;

  public final VideoInserter insertAdapter;

  public final VideoUpdateAdapter updateAdapter;

  public final Converters converters;

  public final DeleteCustomerOrFavoriteVideoStatement deleteStatement;

  public final CustomerRestoreOrVideoClearStatement clearStatement;

  public final VideoDeleteAllStatement deleteAllStatement;

  public VideoDaoImpl(final AppDatabase_Impl database) {
    this.converters = new Converters();
    this.database = database;
    this.insertAdapter = new VideoInserter(this,database);
    this.updateAdapter = new VideoUpdateAdapter(this,database);
    this.deleteStatement = new DeleteCustomerOrFavoriteVideoStatement(database, 1);
    this.clearStatement = new CustomerRestoreOrVideoClearStatement(database, 1);
    this.deleteAllStatement = new VideoDeleteAllStatement(database);
  }

  @Override
  public VideoSearchFlow searchSentToSocialMedia(final long franchiseId, final String q) {
    // q appears twice in the SQL, so it is bound at 1 and 2, and franchiseId at 3. Reordering the
    // WHERE clause means moving these binds too.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND sentToSocialMedia = 1 ORDER BY createdAt DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(3, _sql);
    int _argIndex = 1;
    _statement.B( _argIndex, q);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    _argIndex = 3;
    _statement.j0(_argIndex, franchiseId);
    // The flow watches only the Video table, so changes to other tables do not affect it.
    return new VideoSearchFlow(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public FavoriteVideoSearchFlow searchFavorites(final long franchiseId, final String q) {
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND favorite = 1 ORDER BY createdAt DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(3, _sql);
    int _argIndex = 1;
    _statement.B( _argIndex, q);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    _argIndex = 3;
    _statement.j0(_argIndex, franchiseId);
    return new FavoriteVideoSearchFlow(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public DeliveredVideoSearchFlow searchDelivered(final long franchiseId, final String q) {
    // statusStr = is an exact, case-sensitive comparison. A differently cased 'delivered' does not
    // match.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND statusStr = 'Delivered' ORDER BY createdAt DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(3, _sql);
    int _argIndex = 1;
    _statement.B( _argIndex, q);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    _argIndex = 3;
    _statement.j0(_argIndex, franchiseId);
    return new DeliveredVideoSearchFlow(this, _statement, database, new String[] {"Video"}, 1);
  }

  @Override
  public Object updateVideos(final List videos, final UpdateVideosContinuation $completion) {
    return Bd.a_2.d(database,  new VideoListQuery(this, videos, 1), $completion);
  }

  @Override
  public SharedVideoSearchFlow searchShared(final long franchiseId, final String q) {
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND shared = 1 ORDER BY createdAt DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(3, _sql);
    int _argIndex = 1;
    _statement.B( _argIndex, q);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    _argIndex = 3;
    _statement.j0(_argIndex, franchiseId);
    return new SharedVideoSearchFlow(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public DiscardedVideoSearchFlow searchDiscarded(final long franchiseId, final String q) {
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND statusStr = 'Discarded' ORDER BY createdAt DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(3, _sql);
    int _argIndex = 1;
    _statement.B( _argIndex, q);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    _argIndex = 3;
    _statement.j0(_argIndex, franchiseId);
    return new DiscardedVideoSearchFlow(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public Object deleteVideo(final VideoEntity video, final uc.i $completion) {
    return Bd.a_2.d(database,  new DeleteVideoCallable(this, video), $completion);
  }

  @Override
  public Object upsertVideo(final VideoEntity video, final uc.i $completion) {
    return Bd.a_2.d(database,  new UpsertVideoCallable(this, video), $completion);
  }

  @Override
  public WatchedVideoSearchFlow searchWatched(final long franchiseId, final String q) {
    // Unlike the other searches, this uses LIKE. 'Watched' matches regardless of ASCII case, and
    // '%Requested' matches any status that ends in Requested.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND (statusStr like 'Watched' OR statusStr like '%Requested') ORDER BY createdAt DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(3, _sql);
    int _argIndex = 1;
    _statement.B( _argIndex, q);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    _argIndex = 3;
    _statement.j0(_argIndex, franchiseId);
    return new WatchedVideoSearchFlow(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public BouncedVideoSearchFlow searchBounced(final long franchiseId, final String q) {
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND statusStr = 'Bounced' ORDER BY createdAt DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(3, _sql);
    int _argIndex = 1;
    _statement.B( _argIndex, q);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    _argIndex = 3;
    _statement.j0(_argIndex, franchiseId);
    return new BouncedVideoSearchFlow(this, _statement, database, new String[] {"Video"}, 1);
  }

  @Override
  public Object clearVideos(final uc.c_2 $completion) {
    return Bd.a_2.d(database,  new ClearVideosCallable(this), $completion);
  }

  @Override
  public Object setFlag(final String id, final boolean value, final uc.i $completion) {
    return Bd.a_2.d(database,  new SetFlagCallable(this, value, id), $completion);
  }

  @Override
  public Object findVideoById(final String id, final FindVideoContinuation $completion) {
    // LIMIT 1 returns at most one row even if several rows share the id.
    final String _sql = "SELECT * from Video where id = ? LIMIT 1";
    final N3.p_2 _statement = N3.p_2.a_2.a(1, _sql);
    int _argIndex = 1;
    _statement.B( _argIndex, id);
    // A new CancellationSignal is created for each lookup, so no two calls share one.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return Bd.a_2.e(database, _cancellationSignal, new FindVideoCallable(this, _statement), $completion);
  }

  @Override
  public PendingVideoSearchFlow searchPending(final long franchiseId, final String q) {
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND statusStr = 'Pending' ORDER BY createdAt DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(3, _sql);
    int _argIndex = 1;
    _statement.B( _argIndex, q);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    _argIndex = 3;
    _statement.j0(_argIndex, franchiseId);
    return new PendingVideoSearchFlow(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public PendingApprovalVideoSearchFlow searchPendingApproval(final long franchiseId, final String q) {
    // pendingApproval is compared with 1, the same way as favorite, shared and sentToSocialMedia
    // in the other searches.
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 AND pendingApproval = 1 ORDER BY createdAt DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(3, _sql);
    int _argIndex = 1;
    _statement.B( _argIndex, q);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    _argIndex = 3;
    _statement.j0(_argIndex, franchiseId);
    return new PendingApprovalVideoSearchFlow(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public AllVideoSearchFlow searchAll(final long franchiseId, final String q) {
    final String _sql = "SELECT * FROM Video WHERE (lower(name) LIKE '%' || ? || '%' OR lower(customerName) LIKE '%' || ? || '%') AND franchiseId = ? AND isDeleted = 0 ORDER BY createdAt DESC";
    final N3.p_2 _statement = N3.p_2.a_2.a(3, _sql);
    int _argIndex = 1;
    _statement.B( _argIndex, q);
    _argIndex = 2;
    _statement.B( _argIndex, q);
    _argIndex = 3;
    _statement.j0(_argIndex, franchiseId);
    return new AllVideoSearchFlow(this, _statement, database, new String[] {"Video"});
  }

  @Override
  public Object setFavoriteFlag(final String id, final boolean value,
      final uc.i $completion) {
    return Bd.a_2.d(database,  new SetVideoFavoriteCallable(this, value, id), $completion);
  }
}
