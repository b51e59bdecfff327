/*
 * Runs a bound franchise query a single time, turning each row into a FranchiseMinimal, and
 * returns the rows as a list in cursor order.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.model.FranchiseMinimal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class OneShotListQueryCallable implements Callable {
    public final FranchiseDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public OneShotListQueryCallable(FranchiseDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        FranchiseDaoImpl dao = this.dao;
        AppDatabase_Impl database = dao.__db;
        RoomSQLiteQuery query = statement;
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList arrayList;
        try {
            // Presized to the row count; a query with no rows gives an empty list, not null.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Positions 0 to 3 are fixed, so the SQL must select id, name, number and the
                // encoded list in that order; column 3 is decoded by
                // dao.__converters.toStringList.
                long id = cursor.getLong(0);
                String name = cursor.getString(1);
                int number = cursor.getInt(2);
                List<String> values = dao.__converters.toStringList(cursor.getString(3));
                arrayList.add(new FranchiseMinimal(id, name, number, values));
            }
        } finally {
            // Closing in finally frees the cursor even when a row fails to map.
            cursor.close();
            // release() runs in the same finally block as close(), on success or failure, so call()
            // should run only once per instance. ListQueryCallable defers release() to finalize instead.
            query.release();
        }
        return arrayList;
    }
}
