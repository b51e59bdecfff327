/*
 * Loads every row of a prepared customer-video-upload query and pairs each row with its related
 * UploadEntity inside one database transaction. The rows and their related uploads are therefore
 * read in a single consistent step. A first cursor pass collects the distinct upload ids into a
 * LongSparseArray and hands it to the DAO's fetchUploads. A second pass over the same cursor
 * builds the pairs, reading each related upload back from that map. The query is not released by
 * call() but only in finalize(), so one instance can run call() more than once.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.collection.LongSparseArray;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.entity.CustomerVideoUploadEntity;
import app.entity.CustomerVideoWithUpload;
import app.entity.UploadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GetUploadsWithMessages implements Callable<List<CustomerVideoWithUpload>> {
    /**
     * Kept alive across calls and released only when this object is finalized.
     */
    public final RoomSQLiteQuery query;

    public final CustomerVideoUploadDaoImpl dao;

    public GetUploadsWithMessages(CustomerVideoUploadDaoImpl customerVideoUploadDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = customerVideoUploadDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<CustomerVideoWithUpload> call() throws Exception {
        CustomerVideoUploadDaoImpl customerVideoUploadDaoImpl = this.dao;
        RoomDatabase database = customerVideoUploadDaoImpl.database;
        // database.setTransactionSuccessful() is reached only after every row is mapped, and database.endTransaction() runs on every
        // path, including exceptions.
        database.beginTransaction();
        try {
            // The cursor is opened after beginTransaction so both passes and fetchUploads see the
            // same data.
            Cursor cursor = DBUtil.query(database, this.query, true, null);
            try {
                int uploadIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uploadId");
                int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int franchiseIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "franchiseId");
                int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                int messageTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                int languageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                int customerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
                int customerNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
                int customerEmailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerEmail");
                int customerPhoneNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerPhoneNumber");
                int serviceAdvisorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serviceAdvisorId");
                int repairOrderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repairOrderId");
                int vehicleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleId");
                int sharedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shared");
                // First pass collects the upload ids so the related uploads are loaded in one go.
                LongSparseArray<UploadEntity> uploadsById = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    // A null value is only a placeholder key. Duplicate ids collapse, so rows with
                    // uploadIds 7, 7 and 9 leave two keys.
                    uploadsById.put(cursor.getLong(uploadIdColumn), null);
                }
                // Rewinds to before the first row so the second moveToNext loop starts again at
                // row 0.
                cursor.moveToPosition(-1);
                customerVideoUploadDaoImpl.fetchUploads(uploadsById);
                // Sized to the row count, since the loop below adds exactly one pair per row.
                ArrayList<CustomerVideoWithUpload> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    CustomerVideoUploadEntity upload = new CustomerVideoUploadEntity(cursor.getLong(uploadIdColumn), cursor.getString(nameColumn), cursor.getLong(franchiseIdColumn), cursor.getString(categoryColumn), cursor.getString(messageTypeColumn), cursor.getString(languageColumn), cursor.getLong(customerIdColumn), cursor.getString(customerNameColumn), cursor.getString(customerEmailColumn), cursor.getString(customerPhoneNumberColumn), cursor.getLong(serviceAdvisorIdColumn), cursor.getLong(repairOrderIdColumn), cursor.getLong(vehicleIdColumn), cursor.getInt(sharedColumn) != 0);
                    // LongSparseArray.get returns null for an absent key, so a row whose upload
                    // was not found is still added, paired with null.
                    UploadEntity uploadEntity = uploadsById.get(cursor.getLong(uploadIdColumn));
                    arrayList.add(new CustomerVideoWithUpload(upload, uploadEntity));
                }
                // If mapping throws, this is skipped, and endTransaction then closes the
                // transaction without marking it successful.
                database.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // The pooled query is returned here rather than in call(), which is what allows repeated
        // calls.
        this.query.release();
    }
}
