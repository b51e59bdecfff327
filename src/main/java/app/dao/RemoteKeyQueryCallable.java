/*
 * Runs a prepared remote-key query and maps at most one row into a RemoteKeyEntity, returning null
 * when no row matches. This callable owns the query object: the finally block closes the cursor
 * and releases the query back to Room's pool, so the query must not be reused after call returns.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.RemoteKeyEntity;

import java.util.concurrent.Callable;

public final class RemoteKeyQueryCallable implements Callable {
    public final CustomerDao dao;
    public final RoomSQLiteQuery query;

    public RemoteKeyQueryCallable(CustomerDao customerDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = customerDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        RemoteKeyEntity remoteKeyEntity;
        Cursor query = DBUtil.query(this.dao.database, this.query, false);
        try {
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int itemIdIndex = CursorUtil.getColumnIndexOrThrow(query, "itemId");
            int prevKeyIndex = CursorUtil.getColumnIndexOrThrow(query, "prevKey");
            int nextKeyIndex = CursorUtil.getColumnIndexOrThrow(query, "nextKey");
            // Only the first row is read; any further matches are ignored.
            if (query.moveToFirst()) {
                // prevKey and nextKey are nullable Integers, so NULL columns become null rather
                // than 0.
                remoteKeyEntity = new RemoteKeyEntity(query.getString(typeIndex), query.getString(itemIdIndex), query.isNull(prevKeyIndex) ? null : Integer.valueOf(query.getInt(prevKeyIndex)), query.isNull(nextKeyIndex) ? null : Integer.valueOf(query.getInt(nextKeyIndex)));
            } else {
                remoteKeyEntity = null;
            }
            return remoteKeyEntity;
        } finally {
            query.close();
            this.query.release();
        }
    }
}
