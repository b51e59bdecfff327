/*
 * Reads MpiLineVideoUpload rows and pairs each one with its Upload row, returning a list of
 * MpiLineVideoWithUploadEntity. It makes two passes over one cursor. The first pass gathers the
 * distinct upload ids as keys of a LongSparseArray, MpiVideoUploadDaoImpl.loadUploadsInto fills
 * that map, and the second pass builds one result per row. Everything runs in one transaction, so
 * the rows and the uploads they point to come from the same database state.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.collection.LongSparseArray;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.entity.MpiLineVideoUploadEntity;
import app.entity.MpiLineVideoWithUploadEntity;
import app.entity.UploadEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UploadWithVideosCallable implements Callable {
    public final MpiVideoUploadDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public UploadWithVideosCallable(MpiVideoUploadDaoImpl mpiVideoUploadDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = mpiVideoUploadDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        MpiVideoUploadDaoImpl dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            Cursor query = DBUtil.query(roomDatabase, this.statement, true, null);
            try {
                int uploadIdIndex = CursorUtil.getColumnIndexOrThrow(query, "uploadId");
                int repairOrderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "repairOrderId");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                int categoryIndex = CursorUtil.getColumnIndexOrThrow(query, "category");
                int workTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "workType");
                int commentsIndex = CursorUtil.getColumnIndexOrThrow(query, "comments");
                LongSparseArray<UploadEntity> longKeyMap = new LongSparseArray<>();
                // Collect the upload ids first so the related uploads can be loaded in one pass
                while (query.moveToNext()) {
                    // Values start as null placeholders, and a repeated id keeps one key; rows
                    // with upload ids 5, 5 and 9 give the keys 5 and 9.
                    longKeyMap.put(query.getLong(uploadIdIndex), null);
                }
                // Rewinds to before the first row so the second loop reads every row again;
                // without it moveToNext would return false at once and the result would be empty.
                query.moveToPosition(-1);
                // Any key still null after this call pairs its rows with a null upload.
                dao.loadUploadsInto(longKeyMap);
                ArrayList arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    long uploadId = query.getLong(uploadIdIndex);
                    long repairOrderId = query.getLong(repairOrderIdIndex);
                    String name = query.getString(nameIndex);
                    String category = query.getString(categoryIndex);
                    String workType = query.getString(workTypeIndex);
                    String comments = query.getString(commentsIndex);
                    MpiLineVideoUploadEntity video = new MpiLineVideoUploadEntity(uploadId, repairOrderId, name, category, workType, comments);
                    // Rows that share an upload id get the same UploadEntity instance.
                    UploadEntity upload = longKeyMap.get(query.getLong(uploadIdIndex));
                    arrayList.add(new MpiLineVideoWithUploadEntity(video, upload));
                }
                // Reached only after every row is built; an exception at any step skips it, and
                // endTransaction closes the transaction without a commit.
                roomDatabase.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * call never releases the query, so it can run again; the query returns to Room's pool only
     * when this object is finalized.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
