/*
 * Loads repair-order video rows together with their matching Upload rows for a flow. call() runs
 * inside a transaction so both reads see the same data. It collects the upload ids from the bound
 * query's rows and asks the DAO to fill them with UploadEntity objects in one batch. It then
 * rewinds the cursor and pairs each row with its upload. The bound query is reused on every call
 * and released only when this object is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.RepairOrderVideoUploadEntity;
import app.entity.RepairOrderVideoWithUpload;
import app.entity.UploadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RepairUploadsQuery implements Callable<List<RepairOrderVideoWithUpload>> {
    public final RoomSQLiteQuery statement;

    public final UploadDaoImpl dao;

    public RepairUploadsQuery(final UploadDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<RepairOrderVideoWithUpload> call() throws Exception {
        final RoomDatabase __db = dao.__db;
        __db.beginTransaction();
        try {
            // The cursor is walked twice, so it stays open across the relation fetch and is closed
            // only in finally.
            final Cursor _cursor = DBUtil.query(__db, statement, true);
            try {
                final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfRepairOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "repairOrderId");
                // Collect the upload ids first so the related uploads load in one pass.
                final LongSparseArray<UploadEntity> _collectionUpload = new LongSparseArray<UploadEntity>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfUploadId);
                    // Duplicate upload ids collapse to one key, so each upload is fetched once
                    // even when several rows share it.
                    _collectionUpload.put(_tmpKey, null);
                }
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row 0.
                _cursor.moveToPosition(-1);
                dao.__fetchRelationshipUploadAsappDataEntityUploadEntity(_collectionUpload);
                final List<RepairOrderVideoWithUpload> _result = new ArrayList<RepairOrderVideoWithUpload>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final RepairOrderVideoWithUpload _item;
                    final RepairOrderVideoUploadEntity _tmpVideo;
                    final long _tmpUploadId;
                    _tmpUploadId = _cursor.getLong(_cursorIndexOfUploadId);
                    final String _tmpType;
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                    final long _tmpRepairOrderId;
                    _tmpRepairOrderId = _cursor.getLong(_cursorIndexOfRepairOrderId);
                    _tmpVideo = new RepairOrderVideoUploadEntity(_tmpUploadId,_tmpType,_tmpRepairOrderId);
                    final UploadEntity _tmpUpload;
                    final long _key = _cursor.getLong(_cursorIndexOfUploadId);
                    // This is null when no Upload row has this id, because the fetch leaves that
                    // key's null placeholder in place; the pair is still built, with a null
                    // upload.
                    _tmpUpload = _collectionUpload.get(_key);
                    _item = new RepairOrderVideoWithUpload(_tmpVideo,_tmpUpload);
                    _result.add(_item);
                }
                // Reached only after both passes succeed; any exception ends the transaction
                // without marking it successful.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
