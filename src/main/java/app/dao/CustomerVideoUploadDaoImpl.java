package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.VideoPathInfo;

import j$.time.LocalDateTime;

import java.util.List;
import java.util.TreeMap;

import collection.LongKeyMap;
import converters.Converters;
import coroutines.RoomCalls;
import dbutil.CursorColumns;
import dbutil.DbQueries;
import app.entity.CustomerVideoUploadEntity;
import app.entity.UploadEntity;
import flow.QueryFlow;
import relation.RelationFetcher;
import app.room.support.SharedSqliteStatement;
import room.SqlQuery;
import sql.Placeholders;
import sqlite.SqlStatement;
import strings.StringBuilders;
import uploads.UploadLookupContinuation;

/**
 * Room-style DAO for CustomerVideoUpload rows, also loads linked Upload rows by id.
 */
public final class CustomerVideoUploadDaoImpl implements CustomerVideoUploadDao {
    public final Converters converters = new Converters();
    public final AppDatabase_Impl database;
    public final CustomerVideoUploadInserter insertAdapter;
    public final CustomerVideoUploadDeleter deleteStatement;

    public CustomerVideoUploadDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new CustomerVideoUploadInserter(appDatabase_Impl);
        this.deleteStatement = new CustomerVideoUploadDeleter(appDatabase_Impl);
    }

    @Override
    public Object saveUpload(CustomerVideoUploadEntity video, SaveUploadContinuation continuation) {
        CustomerVideoUploadInsertTask uploadSaveTask = new CustomerVideoUploadInsertTask(this, video);
        return RoomCalls.execute(this.database, uploadSaveTask, continuation);
    }

    @Override
    public void deleteAll() {
        RoomDatabase db2 = this.database;
        db2.b();
        // The statement is released in the outer finally, so it is returned even when the update
        // or transaction calls throw.
        SharedSqliteStatement deleter = this.deleteStatement;
        SqlStatement stmt2 = deleter.acquire();
        try {
            db2.c();
            try {
                stmt2.executeUpdateDelete();
                db2.o();
            } finally {
                db2.j();
            }
        } finally {
            deleter.release(stmt2);
        }
    }

    @Override
    public QueryFlow getUploadsForCustomer(long customerId) {
        TreeMap<Integer, SqlQuery> queryPool = SqlQuery.queryPool;
        // Argument count 1 matches the single placeholder.
        SqlQuery query = SqlQuery.Pool.acquire(1, "SELECT * FROM CustomerVideoUpload WHERE customerId = ?");
        query.bindLong(1, customerId);
        String[] tables = {"Upload", "CustomerVideoUpload"};
        CustomerUploadsQuery uploadsQuery = new CustomerUploadsQuery(this, query);
        return RoomCalls.createFlow(this.database, true, tables, uploadsQuery);
    }

    @Override
    public Object getByUploadId(long uploadId, UploadLookupContinuation continuation) {
        TreeMap<Integer, SqlQuery> queryPool = SqlQuery.queryPool;
        SqlQuery query = SqlQuery.Pool.acquire(1, "SELECT * FROM CustomerVideoUpload WHERE uploadId = ?");
        query.bindLong(1, uploadId);
        // A new signal for each call, so each lookup can be cancelled on its own.
        CancellationSignal signal = new CancellationSignal();
        UploadByIdQuery uploadQuery = new UploadByIdQuery(this, query);
        return RoomCalls.executeCancellable(this.database, signal, uploadQuery, continuation);
    }

    /**
     * Fills the values of an id-keyed map in place. Keys with no matching Upload row keep their
     * current value. An empty map runs no query.
     */
    public void fetchUploads(LongKeyMap<UploadEntity> uploads) {
        Converters converters = this.converters;
        if (uploads.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch them in batches
        if (uploads.size() > 999) {
            // 999 is SQLite's traditional limit on bound parameters per statement.
            RelationFetcher.fetchInBatches(uploads, false, new UploadBatchFetcher(this));
            return;
        }
        StringBuilder builder = StringBuilders.startWith("SELECT `id`,`name`,`videoUrl`,`thumbUrl`,`videoDuration`,`uploadDirPath`,`videoPathList`,`videoPath`,`thumbPath`,`bucket`,`videoResolution`,`videoOrientation`,`progress`,`type`,`stage`,`status`,`createdAt` FROM `Upload` WHERE `id` IN (");
        int size = uploads.size();
        // One placeholder per key. Example: 3 keys give IN (?,?,?).
        Placeholders.append(size, builder);
        String sql = builder.append(")").toString();
        TreeMap<Integer, SqlQuery> queryPool = SqlQuery.queryPool;
        SqlQuery query = SqlQuery.Pool.acquire(size, sql);
        // SQLite parameter indexes start at 1.
        int argIndex = 1;
        for (int i = 0; i < uploads.size(); i++) {
            query.bindLong(argIndex, uploads.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DbQueries.query(this.database, query, false);
        try {
            int idColumn = CursorColumns.indexOf(cursor, "id");
            // Without an id column nothing is filled; the finally block still closes the cursor.
            if (idColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(idColumn);
                // Rows whose id is not a key in the map are skipped.
                if (uploads.containsKey(key)) {
                    // Read by position 0–16 in SELECT order. Changing the column list means
                    // changing these indexes.
                    long id = cursor.getLong(0);
                    String name = cursor.getString(1);
                    String videoUrl = cursor.getString(2);
                    String thumbUrl = cursor.getString(3);
                    long videoDuration = cursor.getLong(4);
                    String uploadDirPath = cursor.getString(5);
                    List<VideoPathInfo> videoPathList = converters.toVideoPathList(cursor.getString(6));
                    String videoPath = cursor.getString(7);
                    String thumbPath = cursor.getString(8);
                    String bucket = cursor.getString(9);
                    int videoResolution = cursor.getInt(10);
                    String videoOrientation = cursor.getString(11);
                    int progress = cursor.getInt(12);
                    String type = cursor.getString(13);
                    String stage = cursor.getString(14);
                    String status = cursor.getString(15);
                    LocalDateTime createdAt = Converters.fromTimestamp(cursor.getLong(16));
                    uploads.put(key, new UploadEntity(id, name, videoUrl, thumbUrl, videoDuration, uploadDirPath, videoPathList, videoPath, thumbPath, bucket, videoResolution,
                            videoOrientation, progress, type, stage, status, createdAt));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
