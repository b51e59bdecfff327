package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converter.Converters;
import app.entity.MpiLineEntity;
import app.entity.RepairOrderEntity;
import app.entity.RepairOrderWithMpiLines;

import N3.p_2;

import a0.r_2;

import R3.a_2;
import R3.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads one repair order with its MPI lines. It yields null when the query returns no rows.
 */
public final class RepairOrderDetailLoader implements Callable<RepairOrderWithMpiLines> {
    public final p_2 query;
    public final RepairOrderDaoImpl repairOrderDao;

    public RepairOrderDetailLoader(RepairOrderDaoImpl repairOrderDao, p_2 query) {
        this.repairOrderDao = repairOrderDao;
        this.query = query;
    }

    /**
     * This runs only when the loader is garbage collected, so the time query.m() is called cannot
     * be predicted.
     */
    @Override
    public final void finalize() {
        this.query.m();
    }

    @Override
    public RepairOrderWithMpiLines call() throws Exception {
        RepairOrderDaoImpl repairOrderDaoImpl = this.repairOrderDao;
        RoomDatabase roomDatabase = repairOrderDaoImpl.database;
        // o() is reached only if every read succeeds. j() sits in the outer finally, so it runs
        // even after an exception, and after the cursor is closed.
        roomDatabase.c();
        try {
            Cursor cursor = b_2.b(roomDatabase, this.query, true);
            try {
                int indexOfId = a_2.b(cursor, "id");
                int indexOfRepairOrderNumber = a_2.b(cursor, "repairOrderNumber");
                int indexOfCustomerId = a_2.b(cursor, "customerId");
                int indexOfCustomerName = a_2.b(cursor, "customerName");
                int indexOfCustomerPhone = a_2.b(cursor, "customerPhone");
                int indexOfCustomerEmail = a_2.b(cursor, "customerEmail");
                int indexOfDateOpened = a_2.b(cursor, "dateOpened");
                int indexOfFranchiseId = a_2.b(cursor, "franchiseId");
                int indexOfServiceAdvisorId = a_2.b(cursor, "serviceAdvisorId");
                int indexOfStatus = a_2.b(cursor, "status");
                int indexOfMpiState = a_2.b(cursor, "mpiState");
                int indexOfIntroVideoUrl = a_2.b(cursor, "introVideoUrl");
                int indexOfOutroVideoUrl = a_2.b(cursor, "outroVideoUrl");
                int indexOfIntroThumbUrl = a_2.b(cursor, "introThumbUrl");
                int indexOfOutroThumbUrl = a_2.b(cursor, "outroThumbUrl");
                r_2<ArrayList<MpiLineEntity>> longKeyMap = new r_2<>();
                // Register every repair order id so its MPI lines can be fetched in one batch.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(indexOfId);
                    if (!longKeyMap.d(id)) {
                        longKeyMap.j(id, new ArrayList<>());
                    }
                }
                // The id pass leaves the cursor past the last row, so it is rewound before the
                // rows are read again.
                cursor.moveToPosition(-1);
                // This runs before any entity is built, so the lookup below sees whatever
                // loadLines put into the lists.
                this.repairOrderDao.loadLines(longKeyMap);
                RepairOrderWithMpiLines repairOrderWithMpiLines = null;
                // Only the first row becomes the result. Any further rows add ids to the batch but
                // produce no entity.
                if (cursor.moveToFirst()) {
                    // dateOpened is stored as a long and converted back here, mirroring the
                    // conversion RepairOrderInserter applies on write.
                    RepairOrderEntity repairOrderEntity = new RepairOrderEntity(cursor.getLong(indexOfId), cursor.getString(indexOfRepairOrderNumber), cursor.getLong(indexOfCustomerId), cursor.getString(indexOfCustomerName), cursor.getString(indexOfCustomerPhone), cursor.getString(indexOfCustomerEmail), Converters.toLocalDateTime(cursor.getLong(indexOfDateOpened)), cursor.getLong(indexOfFranchiseId), cursor.getLong(indexOfServiceAdvisorId), cursor.getString(indexOfStatus), cursor.getString(indexOfMpiState), cursor.getString(indexOfIntroVideoUrl), cursor.getString(indexOfOutroVideoUrl), cursor.getString(indexOfIntroThumbUrl), cursor.getString(indexOfOutroThumbUrl));
                    repairOrderWithMpiLines = new RepairOrderWithMpiLines(repairOrderEntity, longKeyMap.e(cursor.getLong(indexOfId)));
                }
                roomDatabase.o();
                return repairOrderWithMpiLines;
            } finally {
                cursor.close();
            }
        } finally {
            roomDatabase.j();
        }
    }
}
