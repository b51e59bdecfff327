/*
 * Loads one repair order together with its MPI lines inside a single read transaction. call() runs
 * the query and collects each distinct repair order id into a LongSparseArray of empty lists. It
 * hands that map to the DAO's loadLines to fill, then builds the result from the cursor's first
 * row and the list stored under its id. The query object is held until the loader is finalized and
 * is not released at the end of call().
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.collection.LongSparseArray;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converters.Converters;
import app.entity.MpiLineEntity;
import app.entity.RepairOrderEntity;
import app.entity.RepairOrderWithMpiLines;




import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RepairOrderDetailLoader implements Callable<RepairOrderWithMpiLines> {
    public final RoomSQLiteQuery query;
    public final RepairOrderDaoImpl repairOrderDao;

    public RepairOrderDetailLoader(RepairOrderDaoImpl repairOrderDao, RoomSQLiteQuery query) {
        this.repairOrderDao = repairOrderDao;
        this.query = query;
    }

    /**
     * This runs only when the loader is garbage collected, so the time query.release() is called cannot
     * be predicted.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public RepairOrderWithMpiLines call() throws Exception {
        RepairOrderDaoImpl repairOrderDaoImpl = this.repairOrderDao;
        RoomDatabase roomDatabase = repairOrderDaoImpl.database;
        // setTransactionSuccessful() is reached only if every read succeeds. endTransaction() sits in the outer finally, so it runs
        // even after an exception, and after the cursor is closed.
        roomDatabase.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(roomDatabase, this.query, true, null);
            try {
                // Each column index is looked up by name once. getColumnIndexOrThrow throws if the
                // result lacks that column, so renaming a RepairOrder column breaks this loader.
                int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexOfRepairOrderNumber = CursorUtil.getColumnIndexOrThrow(cursor, "repairOrderNumber");
                int indexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
                int indexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
                int indexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(cursor, "customerPhone");
                int indexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(cursor, "customerEmail");
                int indexOfDateOpened = CursorUtil.getColumnIndexOrThrow(cursor, "dateOpened");
                int indexOfFranchiseId = CursorUtil.getColumnIndexOrThrow(cursor, "franchiseId");
                int indexOfServiceAdvisorId = CursorUtil.getColumnIndexOrThrow(cursor, "serviceAdvisorId");
                int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int indexOfMpiState = CursorUtil.getColumnIndexOrThrow(cursor, "mpiState");
                int indexOfIntroVideoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "introVideoUrl");
                int indexOfOutroVideoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "outroVideoUrl");
                int indexOfIntroThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "introThumbUrl");
                int indexOfOutroThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "outroThumbUrl");
                LongSparseArray<ArrayList<MpiLineEntity>> longKeyMap = new LongSparseArray<>();
                // Register every repair order id so its MPI lines can be fetched in one batch.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(indexOfId);
                    // The containsKey check keeps one list per id: two rows with id 7 still give a
                    // single key 7 with one empty list.
                    if (!longKeyMap.containsKey(id)) {
                        longKeyMap.put(id, new ArrayList<>());
                    }
                }
                // The first pass left the cursor past the last row, and rewinding to -1 puts it
                // back before the first row for the second pass.
                cursor.moveToPosition(-1);
                // After this call the lists in longKeyMap hold whatever loadLines put there, and
                // the result below takes its lines from this map, not from the cursor.
                this.repairOrderDao.loadLines(longKeyMap);
                RepairOrderWithMpiLines repairOrderWithMpiLines = null;
                // Only the first row becomes the result. With no rows the method returns null, and
                // the transaction is still marked successful.
                if (cursor.moveToFirst()) {
                    // dateOpened is read as a long and turned back with
                    // Converters.toLocalDateTime, pairing with Converters.fromLocalDateTime, which
                    // RepairOrderInserter uses for the same column.
                    RepairOrderEntity repairOrderEntity = new RepairOrderEntity(cursor.getLong(indexOfId), cursor.getString(indexOfRepairOrderNumber), cursor.getLong(indexOfCustomerId), cursor.getString(indexOfCustomerName), cursor.getString(indexOfCustomerPhone), cursor.getString(indexOfCustomerEmail), Converters.toLocalDateTime(cursor.getLong(indexOfDateOpened)), cursor.getLong(indexOfFranchiseId), cursor.getLong(indexOfServiceAdvisorId), cursor.getString(indexOfStatus), cursor.getString(indexOfMpiState), cursor.getString(indexOfIntroVideoUrl), cursor.getString(indexOfOutroVideoUrl), cursor.getString(indexOfIntroThumbUrl), cursor.getString(indexOfOutroThumbUrl));
                    repairOrderWithMpiLines = new RepairOrderWithMpiLines(repairOrderEntity, longKeyMap.get(cursor.getLong(indexOfId)));
                }
                roomDatabase.setTransactionSuccessful();
                return repairOrderWithMpiLines;
            } finally {
                cursor.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
