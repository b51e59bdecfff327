/*
 * Loads repair orders through Room: call() runs the held RoomSQLiteQuery on the DAO's database and
 * turns each cursor row into a RepairOrderEntity, collecting them in an ArrayList. Column indices
 * are resolved by name once, then every row is read field by field into locals before the entity
 * is built. The cursor is closed in a finally block at the end of each call, while the query
 * object lives until finalize releases it, so call() may be invoked repeatedly and each run
 * returns a new list.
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

public final class RepairOrderListCallableB implements Callable {
    public final RepairOrderDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RepairOrderListCallableB(RepairOrderDaoImpl repairOrderDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = repairOrderDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // false tells Room not to copy the cursor into memory, and null supplies no cancellation
        // signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // All fifteen lookups happen before the loop; if the result set lacks any named
            // column, IllegalArgumentException is thrown and no list is returned.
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
            // Capacity comes from getCount(), so no regrowth happens while filling, and an empty
            // result yields an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String repairOrderNumber = cursor.getString(repairOrderNumberColumn);
                long customerId = cursor.getLong(customerIdColumn);
                String customerName = cursor.getString(customerNameColumn);
                String customerPhone = cursor.getString(customerPhoneColumn);
                String customerEmail = cursor.getString(customerEmailColumn);
                // dateOpened is stored as a long and passed unchanged to
                // Converters.toLocalDateTime below.
                long dateOpenedMillis = cursor.getLong(dateOpenedColumn);
                RepairOrderDaoImpl repairOrderDao = dao;
                // getClass() throws NullPointerException if the DAO holds no converters, even
                // though toLocalDateTime itself is static.
                repairOrderDao.converters.getClass();
                LocalDateTime dateOpened = Converters.toLocalDateTime(dateOpenedMillis);
                long franchiseId = cursor.getLong(franchiseIdColumn);
                long serviceAdvisorId = cursor.getLong(serviceAdvisorIdColumn);
                String status = cursor.getString(statusColumn);
                String mpiState = cursor.getString(mpiStateColumn);
                String introVideoUrl = cursor.getString(introVideoUrlColumn);
                String outroVideoUrl = cursor.getString(outroVideoUrlColumn);
                String introThumbUrl = cursor.getString(introThumbUrlColumn);
                String outroThumbUrl = cursor.getString(outroThumbUrlColumn);
                // Locals are passed in the entity's parameter order; many are Strings, so swapping
                // two would compile yet store values in the wrong fields.
                arrayList.add(new RepairOrderEntity(id, repairOrderNumber, customerId, customerName, customerPhone, customerEmail, dateOpened, franchiseId, serviceAdvisorId, status, mpiState, introVideoUrl, outroVideoUrl, introThumbUrl, outroThumbUrl));
            }
            return arrayList;
        } finally {
            // Runs on success and on any exception thrown inside the try, so the cursor never
            // outlives call().
            cursor.close();
        }
    }

    /**
     * release() returns the query to Room's shared pool; it runs only when the garbage collector
     * finalizes this object, not after call(), so the query stays usable for every call made
     * before then.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
