package app.dao;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.RepairOrderEntity;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the repair orders selected by the stored query into a list with one RepairOrderEntity per
 * row.
 */
public final class RepairOrderListCallable implements Callable {
    public final RepairOrderDao dao;
    public final N3.p_2 query;

    public RepairOrderListCallable(RepairOrderDao repairOrderDao, N3.p_2 roomSQLiteQuery) {
        this.dao = repairOrderDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // Closed in the finally block, so the cursor is released even when a column read or an
        // entity constructor throws.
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
            // An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String repairOrderNumber = cursor.getString(repairOrderNumberColumn);
                // Read as a primitive long, so a customer id cannot be absent here.
                long customerId = cursor.getLong(customerIdColumn);
                String customerName = cursor.getString(customerNameColumn);
                String customerPhone = cursor.getString(customerPhoneColumn);
                String customerEmail = cursor.getString(customerEmailColumn);
                long dateOpenedMillis = cursor.getLong(dateOpenedColumn);
                RepairOrderDao repairOrderDao = dao;
                // Throws NullPointerException when the dao has no converters, even though
                // toLocalDateTime is static.
                repairOrderDao.converters.getClass();
                LocalDateTime dateOpened = Converters.toLocalDateTime(dateOpenedMillis);
                arrayList.add(new RepairOrderEntity(id, repairOrderNumber, customerId, customerName, customerPhone, customerEmail, dateOpened, cursor.getLong(franchiseIdColumn), cursor.getLong(serviceAdvisorIdColumn), cursor.getString(statusColumn), cursor.getString(mpiStateColumn), cursor.getString(introVideoUrlColumn), cursor.getString(outroVideoUrlColumn), cursor.getString(introThumbUrlColumn), cursor.getString(outroThumbUrlColumn)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // This runs only when the callable is garbage collected, not after call, so call may run
        // more than once on the same query.
        query.m();
    }
}
