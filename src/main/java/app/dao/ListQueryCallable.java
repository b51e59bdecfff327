/*
 * Maps each row of a bound FranchiseDaoImpl query into a FranchiseMinimal and returns them as a
 * list in cursor order. The query stays bound across calls and is released only when the object is
 * finalized, so call() can run more than once on one instance.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.FranchiseMinimal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ListQueryCallable implements Callable {
    public final FranchiseDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ListQueryCallable(FranchiseDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        FranchiseDaoImpl dao = this.dao;
        // Each call opens a fresh cursor on the same bound query; false skips copying the cursor
        // and null means the read cannot be cancelled.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by position, so the SQL must select id, name, number and the
                // encoded string list in that order.
                long id = cursor.getLong(0);
                String name = cursor.getString(1);
                int number = cursor.getInt(2);
                List<String> values = dao.__converters.toStringList(cursor.getString(3));
                arrayList.add(new FranchiseMinimal(id, name, number, values));
            }
        } finally {
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
