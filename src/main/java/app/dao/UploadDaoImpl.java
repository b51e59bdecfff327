/*
 * Implements the repair-order video upload DAO over Room. Single inserts run through a coroutine
 * callable in a transaction, deleteAll and getUploadById block the caller, and getUploadsForRepair
 * returns a flow that re-runs whenever the Upload or RepairOrderVideoUpload table changes. The
 * flow's callable calls back into this class to load related Upload rows by id into a
 * LongSparseArray, which is filled in place. The database, the shared delete statement, the
 * insertion adapter and the converters are created once per DAO and shared by every call.
 */
package app.dao;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.entity.RepairOrderVideoUploadEntity;
import app.entity.RepairOrderVideoWithUpload;
import app.entity.UploadEntity;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.VideoPathInfo;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public final class UploadDaoImpl implements RepairOrderVideoUploadDao {
    public final AppDatabase_Impl __db;

    public final RepairOrderVideoUploadDeleteAllQuery __preparedStmtOfDeleteAll;

    public final RepairOrderVideoUploadInsertAdapter __insertionAdapterOfRepairOrderVideoUploadEntity;

    /**
     * A single converter instance is shared by all conversions in this DAO, including the relation
     * fetch.
     */
    public final Converters __converters = new Converters();

    public UploadDaoImpl(final AppDatabase_Impl __db) {
        this.__db = __db;
        // Both helpers are tied to this database and reused for every insert and delete.
        this.__insertionAdapterOfRepairOrderVideoUploadEntity = new RepairOrderVideoUploadInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new RepairOrderVideoUploadDeleteAllQuery(__db);
    }

    @Override
    public Object insertUpload(final RepairOrderVideoUploadEntity entity,
            final Continuation continuation) {
        // true runs the insert in a transaction on Room's coroutine executor, and the result is
        // delivered through the continuation.
        return CoroutinesRoom.execute(__db, true, new UploadInsertCallable(this, entity), continuation);
    }

    @Override
    public void deleteAll() {
        // Guards against running this blocking delete from within a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        // The shared statement goes back in the outer finally even if the transaction fails;
        // without setTransactionSuccessful the delete is rolled back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Flow<List<RepairOrderVideoWithUpload>> getUploadsForRepair(final long repairOrderId) {
        final String _sql = "SELECT * FROM RepairOrderVideoUpload WHERE repairOrderId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, repairOrderId);
        // Both tables are listed, so a change to either the link rows or the uploads they point to
        // triggers a fresh query; true makes each run happen inside a transaction.
        final String[] _tablesUsed = new String[] {"Upload","RepairOrderVideoUpload"};
        // From here the bound statement stays with RepairUploadsQuery and is released when that
        // callable is finalized.
        return CoroutinesRoom.createFlow(__db, true, _tablesUsed, new RepairUploadsQuery(this, _statement));
    }

    @Override
    public RepairOrderVideoUploadEntity getUploadById(final long uploadId) {
        final String _sql = "SELECT * FROM RepairOrderVideoUpload WHERE uploadId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uploadId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfRepairOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "repairOrderId");
            final RepairOrderVideoUploadEntity _result;
            // Only the first matching row is read; if there is none, null is returned.
            if (_cursor.moveToFirst()) {
                final long _tmpUploadId;
                _tmpUploadId = _cursor.getLong(_cursorIndexOfUploadId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final long _tmpRepairOrderId;
                _tmpRepairOrderId = _cursor.getLong(_cursorIndexOfRepairOrderId);
                _result = new RepairOrderVideoUploadEntity(_tmpUploadId,_tmpType,_tmpRepairOrderId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released right away because this query runs once, unlike the flow query, which is
            // kept for re-runs.
            _statement.release();
        }
    }

    /**
     * Fills the values of _map in place: each key is an Upload id, and after the call each key
     * whose Upload row exists maps to a new UploadEntity. Keys with no row keep the value they
     * already held. An empty map returns at once without a query.
     */
    public void __fetchRelationshipUploadAsappDataEntityUploadEntity(final LongSparseArray<UploadEntity> _map) {
        final Converters __converters = this.__converters;
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for a single query: load them in batches instead.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each chunk is handled by a recursive call of this method, which then takes the
            // under-limit path below.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
                __fetchRelationshipUploadAsappDataEntityUploadEntity(_tmpMap);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // The column order of this SELECT fixes the positions 0 to 16 used below, so adding or
        // moving a column here means renumbering those constants.
        _stringBuilder.append("SELECT `id`,`name`,`videoUrl`,`thumbUrl`,`videoDuration`,`uploadDirPath`,`videoPathList`,`videoPath`,`thumbPath`,`bucket`,`videoResolution`,`videoOrientation`,`progress`,`type`,`stage`,`status`,`createdAt` FROM `Upload` WHERE `id` IN (");
        final int _inputSize = _map.size();
        // Adds one comma-separated ? per key, so 3 keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's key order starting at placeholder 1, so placeholder i+1
        // holds keyAt(i).
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            // Without an id column no row can be matched to a key, so the map is left unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfVideoUrl = 2;
            final int _cursorIndexOfThumbUrl = 3;
            final int _cursorIndexOfVideoDuration = 4;
            final int _cursorIndexOfUploadDirPath = 5;
            final int _cursorIndexOfVideoPathList = 6;
            final int _cursorIndexOfVideoPath = 7;
            final int _cursorIndexOfThumbPath = 8;
            final int _cursorIndexOfBucket = 9;
            final int _cursorIndexOfVideoResolution = 10;
            final int _cursorIndexOfVideoOrientation = 11;
            final int _cursorIndexOfProgress = 12;
            final int _cursorIndexOfType = 13;
            final int _cursorIndexOfStage = 14;
            final int _cursorIndexOfStatus = 15;
            final int _cursorIndexOfCreatedAt = 16;
            while (_cursor.moveToNext()) {
                final long _key;
                _key = _cursor.getLong(_itemKeyIndex);
                // Rows whose id is not in the map are skipped rather than added.
                final boolean _tmpContainsKey = _map.containsKey(_key);
                if (_tmpContainsKey) {
                    final UploadEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpVideoUrl;
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    final String _tmpThumbUrl;
                    _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                    final long _tmpVideoDuration;
                    _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                    final String _tmpUploadDirPath;
                    _tmpUploadDirPath = _cursor.getString(_cursorIndexOfUploadDirPath);
                    final List<VideoPathInfo> _tmpVideoPathList;
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfVideoPathList);
                    _tmpVideoPathList = __converters.toVideoPathInfos(_tmp);
                    final String _tmpVideoPath;
                    _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
                    final String _tmpThumbPath;
                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                    final String _tmpBucket;
                    _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
                    final int _tmpVideoResolution;
                    _tmpVideoResolution = _cursor.getInt(_cursorIndexOfVideoResolution);
                    final String _tmpVideoOrientation;
                    _tmpVideoOrientation = _cursor.getString(_cursorIndexOfVideoOrientation);
                    final int _tmpProgress;
                    _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                    final String _tmpType;
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                    final String _tmpStage;
                    _tmpStage = _cursor.getString(_cursorIndexOfStage);
                    final String _tmpStatus;
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    final LocalDateTime _tmpCreatedAt;
                    _tmpCreatedAt = Converters.toLocalDateTime(_cursor.getLong(_cursorIndexOfCreatedAt));
                    _item_1 = new UploadEntity(_tmpId,_tmpName,_tmpVideoUrl,_tmpThumbUrl,_tmpVideoDuration,_tmpUploadDirPath,_tmpVideoPathList,_tmpVideoPath,_tmpThumbPath,_tmpBucket,_tmpVideoResolution,_tmpVideoOrientation,_tmpProgress,_tmpType,_tmpStage,_tmpStatus,_tmpCreatedAt);
                    // Replaces the null placeholder for this key; a repeated id in the result
                    // would simply overwrite the earlier entity.
                    _map.put(_key, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
