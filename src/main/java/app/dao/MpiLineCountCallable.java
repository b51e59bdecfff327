/*
 * Runs a pooled query and returns the int in the first column of its first row, or 0 when the
 * query yields no rows.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class MpiLineCountCallable implements Callable {
    public final UploadDaoImpl2 dao;
    public final RoomSQLiteQuery statement;

    public MpiLineCountCallable(UploadDaoImpl2 uploadDaoImpl2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = uploadDaoImpl2;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : Integer.valueOf(0);
        } finally {
            query.close();
        }
    }

    /**
     * call never releases the query, so it can run any number of times; the query goes back to
     * Room's pool only when this object is finalized.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
