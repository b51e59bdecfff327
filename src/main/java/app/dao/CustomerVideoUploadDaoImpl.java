/*
 * Stores and reads customer video upload rows through Room. Saving and the single-upload lookup
 * hand prepared tasks to CoroutinesRoom.execute, the per-customer read returns a Flow from
 * CoroutinesRoom.createFlow, and deleteAll runs blocking on the calling thread. The constructor
 * builds the insert adapter and the shared delete statement from the single database instance that
 * every method uses. fetchUploads fills a caller-supplied LongSparseArray with Upload rows keyed
 * by id and passes large key sets to RelationUtil to split into batches. Helper callables are
 * given this DAO and read its public fields.
 */
package app.dao;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.VideoPathInfo;

import java.time.LocalDateTime;

import java.util.List;
import java.util.TreeMap;

import androidx.collection.LongSparseArray;
import app.converters.Converters;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.CustomerVideoUploadEntity;
import app.entity.UploadEntity;
import kotlinx.coroutines.flow.Flow;

public final class CustomerVideoUploadDaoImpl implements CustomerVideoUploadDao2 {
    /**
     * One Converters instance shared by the reads; fetchUploads uses it to parse the stored
     * videoPathList text.
     */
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
    public Object saveUpload(CustomerVideoUploadEntity video, Continuation continuation) {
        CustomerVideoUploadInsertTask uploadSaveTask = new CustomerVideoUploadInsertTask(this, video);
        // true runs the insert task inside a Room transaction; the returned Object is the
        // coroutine result or the suspension marker, as with any Kotlin suspend function called
        // from Java.
        return CoroutinesRoom.execute(this.database, true, uploadSaveTask, continuation);
    }

    @Override
    public void deleteAll() {
        RoomDatabase db2 = this.database;
        // Fails fast when called from inside a suspending transaction, where this blocking path
        // must not run.
        db2.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleter = this.deleteStatement;
        // acquire hands out the shared compiled DELETE; the outer finally must give it back
        // through release even when the transaction fails.
        SupportSQLiteStatement stmt2 = deleter.acquire();
        try {
            db2.beginTransaction();
            try {
                stmt2.executeUpdateDelete();
                // Marked successful only after the delete returns; if executeUpdateDelete throws,
                // endTransaction rolls the delete back.
                db2.setTransactionSuccessful();
            } finally {
                db2.endTransaction();
            }
        } finally {
            deleter.release(stmt2);
        }
    }

    @Override
    public Flow getUploadsForCustomer(long customerId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Pooled query with one argument slot; index 1 receives the customer id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CustomerVideoUpload WHERE customerId = ?", 1);
        query.bindLong(1, customerId);
        // The flow re-runs its query whenever either table changes, so edits to Upload rows also
        // produce a new emission.
        String[] tables = {"Upload", "CustomerVideoUpload"};
        GetUploadsWithMessages uploadsQuery = new GetUploadsWithMessages(this, query);
        return CoroutinesRoom.createFlow(this.database, true, tables, uploadsQuery);
    }

    @Override
    public Object getByUploadId(long uploadId, Continuation continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CustomerVideoUpload WHERE uploadId = ?", 1);
        query.bindLong(1, uploadId);
        // Lets Room cancel the running query when the awaiting coroutine is cancelled; false on
        // the next line means no transaction is opened.
        CancellationSignal signal = new CancellationSignal();
        GetUpload uploadQuery = new GetUpload(this, query);
        return CoroutinesRoom.execute(this.database, false, signal, uploadQuery, continuation);
    }

    /**
     * Replaces the value for each key in uploads with the Upload row whose id equals that key;
     * keys without a matching row keep their old value, and an empty array returns at once without
     * touching the database.
     */
    public void fetchUploads(LongSparseArray<UploadEntity> uploads) {
        Converters converters = this.converters;
        if (uploads.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch them in batches
        if (uploads.size() > 999) {
            // RelationUtil splits the keys into chunks of at most 999 and hands each chunk to the
            // consumer, so every query built below stays within that many bound parameters.
            RelationUtil.recursiveFetchLongSparseArray(uploads, false, new ForwardingConsumer(this));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `id`,`name`,`videoUrl`,`thumbUrl`,`videoDuration`,`uploadDirPath`,`videoPathList`,`videoPath`,`thumbPath`,`bucket`,`videoResolution`,`videoOrientation`,`progress`,`type`,`stage`,`status`,`createdAt` FROM `Upload` WHERE `id` IN (");
        int size = uploads.size();
        // Adds one comma-separated ? per key, so 3 keys give IN (?,?,?).
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(")").toString();
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, size);
        // SQL parameters are 1-based, so the key at position i goes to index i + 1.
        int argIndex = 1;
        for (int i = 0; i < uploads.size(); i++) {
            query.bindLong(argIndex, uploads.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            // Without an id column no row can be matched to a key; the finally block still closes
            // the cursor on this early return.
            if (idColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(idColumn);
                // Rows whose id is not a requested key are skipped.
                if (uploads.containsKey(key)) {
                    // The fixed indexes 0 to 16 follow the column order written in the SELECT
                    // above, so that list and these reads must change together.
                    long id = cursor.getLong(0);
                    String name = cursor.getString(1);
                    String videoUrl = cursor.getString(2);
                    String thumbUrl = cursor.getString(3);
                    long videoDuration = cursor.getLong(4);
                    String uploadDirPath = cursor.getString(5);
                    List<VideoPathInfo> videoPathList = converters.toVideoPathInfos(cursor.getString(6));
                    String videoPath = cursor.getString(7);
                    String thumbPath = cursor.getString(8);
                    String bucket = cursor.getString(9);
                    int videoResolution = cursor.getInt(10);
                    String videoOrientation = cursor.getString(11);
                    int progress = cursor.getInt(12);
                    String type = cursor.getString(13);
                    String stage = cursor.getString(14);
                    String status = cursor.getString(15);
                    LocalDateTime createdAt = Converters.toLocalDateTime(cursor.getLong(16));
                    // put overwrites the value of an existing key instead of adding an entry, so
                    // the array size does not change.
                    uploads.put(key, new UploadEntity(id, name, videoUrl, thumbUrl, videoDuration, uploadDirPath, videoPathList, videoPath, thumbPath, bucket, videoResolution,
                            videoOrientation, progress, type, stage, status, createdAt));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
