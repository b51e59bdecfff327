/*
 * Implements the franchise DAO over Room. Inserts and unread-count updates are wrapped in
 * callables that CoroutinesRoom runs in a transaction. The franchise list is offered both as a
 * flow that re-queries when the franchise table changes and as a one-shot suspending read, while
 * deleteAll and getFranchiseById block the calling thread. The database, the insertion adapter,
 * the two shared statements and one Converters instance are created in the constructor and reused
 * by every call and by the callables that receive this DAO.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.entity.FranchiseEntity;
import app.model.FranchiseMinimal;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

public final class FranchiseDaoImpl implements FranchiseDao {
    public final AppDatabase_Impl __db;
    public final FranchiseInsertAdapter __insertionAdapterOfFranchiseEntity;
    public final FranchiseUnreadUpdate __preparedStmtOfUpdateUnreadCount;
    public final FranchiseDeleteAll __preparedStmtOfDeleteAll;
    /**
     * One converter instance turns stored text back into lists for getFranchiseById and for
     * callables that reach it through this DAO.
     */
    public final Converters __converters = new Converters();
    
    public FranchiseDaoImpl(AppDatabase_Impl __db) {
        this.__db = __db;
        // The insertion adapter gets this DAO as well as the database, unlike the two shared
        // statements, which need only the database.
        this.__insertionAdapterOfFranchiseEntity = new FranchiseInsertAdapter(this, __db);
        this.__preparedStmtOfUpdateUnreadCount = new FranchiseUnreadUpdate(__db);
        this.__preparedStmtOfDeleteAll = new FranchiseDeleteAll(__db);
    }
    
    @Override
    public Object insert(final ArrayList<FranchiseEntity> items,
            final Continuation<? super Unit> continuation) {
        // true makes Room run the whole list insert in one transaction, so it is stored in full or
        // not at all; the result comes back through the continuation.
        return CoroutinesRoom.execute(__db, true, new InsertAllCallable(this, items), continuation);
    }
    
    @Override
    public void deleteAll() {
        // Rejects a call from inside a suspending Room transaction, since this method blocks the
        // thread it runs on.
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the DAO even if beginTransaction or the delete throws.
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
    public Flow<List<FranchiseMinimal>> getAllFranchises() {
        final String _sql = "SELECT id, name, unreadMessagesCount, vehicleMandatoryVideoTypeList FROM franchise";
        // The query has no parameters, so it is acquired with 0 bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only the franchise table is watched, so each change to it re-runs the list callable and
        // emits a new list; false means the query is not run in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"franchise"}, new ListQueryCallable(this, _statement));
    }

    @Override
    public Object getAllFranchisesOnce(final Continuation continuation) {
        final String _sql = "SELECT id, name, unreadMessagesCount, vehicleMandatoryVideoTypeList FROM franchise";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A fresh CancellationSignal lets Room stop the query if the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new OneShotListQueryCallable(this, _statement), continuation);
    }

    @Override
    public Object updateUnreadCount(final long franchiseId, final int unread,
            final Continuation continuation) {
        // The callable takes unread before franchiseId, the reverse of this method's parameter
        // order; true runs the update in a transaction.
        return CoroutinesRoom.execute(__db, true, new FranchiseUpdateCallable(this, unread, franchiseId), continuation);
    }

    @Override
    public FranchiseEntity getFranchiseById(final long id) {
        // With SELECT * the result columns follow the franchise table, and every name looked up
        // below must exist in it or getColumnIndexOrThrow throws.
        final String _sql = "SELECT * FROM franchise WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfRequireOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "requireOptIn");
            final int _cursorIndexOfAllowedSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedSocial");
            final int _cursorIndexOfMessagingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "messagingEnabled");
            final int _cursorIndexOfLiveStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "liveStreamUrl");
            final int _cursorIndexOfFacebookEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookEnabled");
            final int _cursorIndexOfWhatsAppEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppEnabled");
            final int _cursorIndexOfInventoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryEnabled");
            final int _cursorIndexOfVideoLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLanguages");
            final int _cursorIndexOfVehicleMandatoryVideoTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleMandatoryVideoTypeList");
            final int _cursorIndexOfTalneNoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "talneNoEnabled");
            final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
            final int _cursorIndexOfMpiEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mpiEnabled");
            final FranchiseEntity _result;
            // Only the first row is mapped; if no row has this id, moveToFirst returns false and
            // the method returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final boolean _tmpRequireOptIn;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfRequireOptIn);
                // Booleans are stored as integers: 0 gives false and any other value gives true,
                // so a stored 1 yields requireOptIn = true.
                _tmpRequireOptIn = _tmp != 0;
                final List<String> _tmpAllowedSocial;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfAllowedSocial);
                // List columns are stored as text and decoded by the shared converter:
                // allowedSocial and vehicleMandatoryVideoTypeList use toStringList, and
                // videoLanguages uses the nested toStringListList.
                _tmpAllowedSocial = __converters.toStringList(_tmp_1);
                final boolean _tmpMessagingEnabled;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMessagingEnabled);
                _tmpMessagingEnabled = _tmp_2 != 0;
                final String _tmpLiveStreamUrl;
                // liveStreamUrl is the one column given an explicit NULL check before it is read.
                if (_cursor.isNull(_cursorIndexOfLiveStreamUrl)) {
                    _tmpLiveStreamUrl = null;
                } else {
                    _tmpLiveStreamUrl = _cursor.getString(_cursorIndexOfLiveStreamUrl);
                }
                final boolean _tmpFacebookEnabled;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFacebookEnabled);
                _tmpFacebookEnabled = _tmp_3 != 0;
                final boolean _tmpWhatsAppEnabled;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfWhatsAppEnabled);
                _tmpWhatsAppEnabled = _tmp_4 != 0;
                final boolean _tmpInventoryEnabled;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfInventoryEnabled);
                _tmpInventoryEnabled = _tmp_5 != 0;
                final List<List<String>> _tmpVideoLanguages;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfVideoLanguages);
                _tmpVideoLanguages = __converters.toStringListList(_tmp_6);
                final List<String> _tmpVehicleMandatoryVideoTypeList;
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfVehicleMandatoryVideoTypeList);
                _tmpVehicleMandatoryVideoTypeList = __converters.toStringList(_tmp_7);
                final boolean _tmpTalneNoEnabled;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfTalneNoEnabled);
                _tmpTalneNoEnabled = _tmp_8 != 0;
                final int _tmpUnreadMessagesCount;
                _tmpUnreadMessagesCount = _cursor.getInt(_cursorIndexOfUnreadMessagesCount);
                final boolean _tmpMpiEnabled;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfMpiEnabled);
                _tmpMpiEnabled = _tmp_9 != 0;
                // Arguments are passed in the order the columns were looked up, and that order
                // must match the FranchiseEntity constructor.
                _result = new FranchiseEntity(_tmpId,_tmpName,_tmpCity,_tmpState,_tmpRequireOptIn,_tmpAllowedSocial,_tmpMessagingEnabled,_tmpLiveStreamUrl,_tmpFacebookEnabled,_tmpWhatsAppEnabled,_tmpInventoryEnabled,_tmpVideoLanguages,_tmpVehicleMandatoryVideoTypeList,_tmpTalneNoEnabled,_tmpUnreadMessagesCount,_tmpMpiEnabled);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the one-shot statement goes back to Room's pool whether
            // mapping succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
