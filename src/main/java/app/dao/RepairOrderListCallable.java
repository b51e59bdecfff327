/*
 * Runs a prepared Room query against the DAO's database and maps every cursor row to a
 * RepairOrderEntity, returning them in an ArrayList. call() looks up the fifteen column indices
 * once, walks the cursor row by row, and closes the cursor whatever happens. The query itself is
 * released only in finalize, so call() can run more than once against the same query object.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.RepairOrderEntity;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RepairOrderListCallable implements Callable {
    public final RepairOrderDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RepairOrderListCallable(RepairOrderDaoImpl repairOrderDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = repairOrderDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // Passing false asks Room not to copy the cursor into memory, and null supplies no
        // cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Each index is resolved by name once, before the loop; a result set missing any of
            // these fifteen columns throws IllegalArgumentException here, before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int repairOrderNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repairOrderNumber");
            int customerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            int customerNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            int customerPhoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerPhone");
            int customerEmailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerEmail");
            int dateOpenedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateOpened");
            int franchiseIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "franchiseId");
            int serviceAdvisorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serviceAdvisorId");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int mpiStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mpiState");
            int introVideoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "introVideoUrl");
            int outroVideoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "outroVideoUrl");
            int introThumbUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "introThumbUrl");
            int outroThumbUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "outroThumbUrl");
            // Sized from the row count so the list need not grow; an empty result gives an empty
            // list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String repairOrderNumber = cursor.getString(repairOrderNumberColumn);
                long customerId = cursor.getLong(customerIdColumn);
                String customerName = cursor.getString(customerNameColumn);
                String customerPhone = cursor.getString(customerPhoneColumn);
                String customerEmail = cursor.getString(customerEmailColumn);
                long dateOpenedMillis = cursor.getLong(dateOpenedColumn);
                RepairOrderDaoImpl repairOrderDao = dao;
                // getClass() throws NullPointerException when the DAO's converters field is null,
                // so a missing converter fails here even though the conversion below is a static
                // call.
                repairOrderDao.converters.getClass();
                LocalDateTime dateOpened = Converters.toLocalDateTime(dateOpenedMillis);
                // The last eight fields are read inline in argument order; several are Strings, so
                // swapping two would still compile but put values in the wrong entity fields.
                arrayList.add(new RepairOrderEntity(id, repairOrderNumber, customerId, customerName, customerPhone, customerEmail, dateOpened, cursor.getLong(franchiseIdColumn), cursor.getLong(serviceAdvisorIdColumn), cursor.getString(statusColumn), cursor.getString(mpiStateColumn), cursor.getString(introVideoUrlColumn), cursor.getString(outroVideoUrlColumn), cursor.getString(introThumbUrlColumn), cursor.getString(outroThumbUrlColumn)));
            }
            return arrayList;
        } finally {
            // Runs on normal return and on any exception, including a failed column lookup.
            cursor.close();
        }
    }

    /**
     * release() hands the RoomSQLiteQuery back to Room's shared pool; this happens only when the
     * garbage collector finalizes this callable, never at the end of call().
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
