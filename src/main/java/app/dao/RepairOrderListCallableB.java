package app.dao;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.RepairOrderEntity;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps each row of the stored query to a RepairOrderEntity and returns them as a list.
 */
public final class RepairOrderListCallableB implements Callable {
    public final RepairOrderDao dao;
    public final N3.p_2 query;

    public RepairOrderListCallableB(RepairOrderDao repairOrderDao, N3.p_2 roomSQLiteQuery) {
        this.dao = repairOrderDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // The finally block closes this cursor on every path, including when a read or a
        // constructor throws partway through the rows.
        Cursor cursor = R3.b_2.b(dao.database, query, false);
        try {
            int idColumn = R3.a_2.b(cursor, "id");
            int repairOrderNumberColumn = R3.a_2.b(cursor, "repairOrderNumber");
            int customerIdColumn = R3.a_2.b(cursor, "customerId");
            int customerNameColumn = R3.a_2.b(cursor, "customerName");
            int customerPhoneColumn = R3.a_2.b(cursor, "customerPhone");
            int customerEmailColumn = R3.a_2.b(cursor, "customerEmail");
            int dateOpenedColumn = R3.a_2.b(cursor, "dateOpened");
            int franchiseIdColumn = R3.a_2.b(cursor, "franchiseId");
            int serviceAdvisorIdColumn = R3.a_2.b(cursor, "serviceAdvisorId");
            int statusColumn = R3.a_2.b(cursor, "status");
            int mpiStateColumn = R3.a_2.b(cursor, "mpiState");
            int introVideoUrlColumn = R3.a_2.b(cursor, "introVideoUrl");
            int outroVideoUrlColumn = R3.a_2.b(cursor, "outroVideoUrl");
            int introThumbUrlColumn = R3.a_2.b(cursor, "introThumbUrl");
            int outroThumbUrlColumn = R3.a_2.b(cursor, "outroThumbUrl");
            // Pre-sized to the row count; an empty result gives an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String repairOrderNumber = cursor.getString(repairOrderNumberColumn);
                // A primitive long, so a NULL customer id has no separate value here.
                long customerId = cursor.getLong(customerIdColumn);
                String customerName = cursor.getString(customerNameColumn);
                String customerPhone = cursor.getString(customerPhoneColumn);
                String customerEmail = cursor.getString(customerEmailColumn);
                long dateOpenedMillis = cursor.getLong(dateOpenedColumn);
                RepairOrderDao repairOrderDao = dao;
                // Throws NullPointerException when the dao has no converters, although the
                // conversion below is a static call.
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
                // The argument order must match the RepairOrderEntity constructor: dateOpened
                // comes seventh, between customerEmail and franchiseId.
                arrayList.add(new RepairOrderEntity(id, repairOrderNumber, customerId, customerName, customerPhone, customerEmail, dateOpened, franchiseId, serviceAdvisorId, status, mpiState, introVideoUrl, outroVideoUrl, introThumbUrl, outroThumbUrl));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Called only when the callable is garbage collected, not at the end of call, so call can
        // run again on the same query.
        query.m();
    }
}
