/*
 * Implements data access for video upload lines in MpiLineVideoUpload, all through the one
 * AppDatabase_Impl handed to the constructor. Inserts run as suspending work inside a transaction,
 * and one row can be read synchronously by upload id. Rows for a repair order are exposed as a
 * Flow that re-runs its query whenever the Upload or MpiLineVideoUpload table changes. deleteAll
 * clears the table through a shared prepared statement, and loadUploadsInto fills a
 * LongSparseArray of Upload rows keyed by id, switching to chunked loading above 999 keys.
 */
package app.dao;

import kotlin.coroutines.Continuation;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import androidx.collection.LongSparseArray;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.MpiLineVideoUploadEntity;
import app.entity.UploadEntity;


import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.VideoPathInfo;

import java.time.LocalDateTime;

import java.util.List;
import java.util.TreeMap;

final public class MpiVideoUploadDaoImpl implements MpiLineDao2 {
    public final AppDatabase_Impl database;
    public final MpiLineVideoUploadInsertAdapter insertAdapter;
    /**
     * Turns the stored videoPathList text into VideoPathInfo objects while Upload rows are loaded.
     */
    public final Converters converter= new Converters();
    /**
     * Prepared delete statement reused across calls; it must be acquired before use and released
     * afterwards, as deleteAll does.
     */
    public final MpiLineVideoUploadDeleteAllStatement deleteStatement;


    public MpiVideoUploadDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MpiLineVideoUploadInsertAdapter(database);
        this.deleteStatement = new MpiLineVideoUploadDeleteAllStatement(database);
    }


    /**
     * Runs the insert callable through Room's coroutine support with inTransaction set to true, so
     * the write happens inside a transaction; the returned Object is the suspend result for the
     * continuation.
     */
    @Override
    public Object insert(MpiLineVideoUploadEntity entity, Continuation continuation2) {
        MpiLineVideoUploadInsertCallable mpiLineVideoUploadInsertCallable = new MpiLineVideoUploadInsertCallable(this, entity);
        return CoroutinesRoom.execute(this.database, true, mpiLineVideoUploadInsertCallable, continuation2);
    }


    /**
     * Returns the row whose uploadId matches, or null when none does; if several match, only the
     * first row the cursor yields is mapped.
     */
    @Override
    public MpiLineVideoUploadEntity getByUploadId(long uploadId) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM MpiLineVideoUpload WHERE uploadId = ?", 1);
        acquire.bindLong(1, uploadId);
        // Throws if called from within a suspending transaction, because this blocking query would
        // not take part in it.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            // Each lookup throws when the column is absent from the result, so a renamed column
            // fails here instead of reading the wrong field.
            int cursorIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uploadId");
            int cursorIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "repairOrderId");
            int cursorIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int cursorIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int cursorIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "workType");
            int cursorIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            MpiLineVideoUploadEntity mpiLineVideoUploadEntity = null;
            if (cursor.moveToFirst()) {
                mpiLineVideoUploadEntity = new MpiLineVideoUploadEntity(cursor.getLong(cursorIndexOrThrow), cursor.getLong(cursorIndexOrThrow2), cursor.getString(cursorIndexOrThrow3), cursor.getString(cursorIndexOrThrow4), cursor.getString(cursorIndexOrThrow5), cursor.getString(cursorIndexOrThrow6));
            }
            return mpiLineVideoUploadEntity;
        } finally {
            // The cursor is closed and release() runs on every exit, including when a getter or the
            // constructor throws.
            cursor.close();
            acquire.release();
        }
    }

    /**
     * The query is bound once and handed to UploadWithVideosCallable; Room re-runs that callable
     * in a transaction each time Upload or MpiLineVideoUpload is invalidated and emits the new
     * result.
     */
    @Override
    public Flow observeByRepairOrderId(long repairOrderId) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM MpiLineVideoUpload WHERE repairOrderId = ?", 1);
        acquire.bindLong(1, repairOrderId);
        UploadWithVideosCallable fieldTag = new UploadWithVideosCallable(this, acquire);
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"Upload", "MpiLineVideoUpload"}, fieldTag);
    }

    /**
     * The inner finally always runs endTransaction() after beginTransaction(), whether executeUpdateDelete() threw or not. setTransactionSuccessful() is reached only
     * when executeUpdateDelete() returns normally. release(acquire) runs on every exit.
     */
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteStatement.release(acquire);
        }
    }

    /**
     * Replaces the value of each key in longKeyMap with the Upload row whose id equals that key;
     * keys with no matching row keep their current value, and an empty map returns without
     * querying.
     */
    public void loadUploadsInto(LongSparseArray<UploadEntity> longKeyMap) {
        if (!longKeyMap.isEmpty()) {
            // Room limits bound variables per statement, so large maps are fetched in chunks
            if (longKeyMap.size() > 999) {
                // RelationUtil splits the keys into chunks and hands each chunk to the loader,
                // then this method returns without running the single query below.
                RelationUtil.recursiveFetchLongSparseArray(longKeyMap, false, new MpiLineVideoUploadRelationLoader(this));
                return;
            }
            // Column order matters because the loop reads by position: 0 is id, 6 videoPathList,
            // 10 videoResolution, 12 progress and 16 createdAt; adding or moving a column here
            // means changing every index below.
            StringBuilder a10 = new StringBuilder("SELECT `id`,`name`,`videoUrl`,`thumbUrl`,`videoDuration`,`uploadDirPath`,`videoPathList`,`videoPath`,`thumbPath`,`bucket`,`videoResolution`,`videoOrientation`,`progress`,`type`,`stage`,`status`,`createdAt` FROM `Upload` WHERE `id` IN (");
            int l10 = longKeyMap.size();
            // Appends one comma-separated placeholder per key, so three keys give "IN (?,?,?)".
            StringUtil.appendPlaceholders(a10, l10);
            a10.append(")");
            TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(a10.toString(), l10);
            // SQLite placeholders start at 1, so the key at map index i11 is bound to placeholder
            // i11 + 1; for keys 7, 9 and 12 the bindings are 1 to 7, 2 to 9 and 3 to 12.
            int i10 = 1;
            for (int i11 = 0; i11 < longKeyMap.size(); i11++) {
                acquire.bindLong(i10, longKeyMap.keyAt(i11));
                i10++;
            }
            Cursor cursor = DBUtil.query(this.database, acquire, false, null);
            try {
                // getColumnIndex returns -1 rather than throwing when id is missing, and in that
                // case the map is left unchanged.
                int a11 = CursorUtil.getColumnIndex(cursor, "id");
                if (a11 != -1) {
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(a11);
                        // Rows are kept only for ids present as keys, and put overwrites the entry
                        // for that key; if two rows shared an id, the last one read would win.
                        if (longKeyMap.containsKey(j)) {
                            List<VideoPathInfo> f = this.converter.toVideoPathInfos(cursor.getString(6));
                            String string = cursor.getString(7);
                            String string2 = cursor.getString(8);
                            String string3 = cursor.getString(9);
                            int i12 = cursor.getInt(10);
                            String string4 = cursor.getString(11);
                            int i13 = cursor.getInt(12);
                            String string5 = cursor.getString(13);
                            String string6 = cursor.getString(14);
                            String string7 = cursor.getString(15);
                            LocalDateTime g2 = Converters.toLocalDateTime(cursor.getLong(16));
                            longKeyMap.put(j, new UploadEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getLong(4), cursor.getString(5), f, string, string2, string3, i12, string4, i13, string5, string6, string7, g2));
                        }
                    }
                    return;
                }
                return;
            } finally {
                cursor.close();
            }
        } else {
            return;
        }
    }


}
