/*
 * Runs a prepared Room query against the DAO's database and maps at most one result row into a
 * CustomerVideoUploadEntity, returning null when the query yields no rows. Because it is a
 * Callable, the lookup happens only when, and on whatever thread, call() is invoked. The query is
 * released at the end of call(), so each instance serves a single call.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.entity.CustomerVideoUploadEntity;
import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class GetUpload implements Callable<CustomerVideoUploadEntity> {
    /**
     * Released in call()'s finally block, so it must not be executed again after the first call.
     */
    public final RoomSQLiteQuery query;

    public final CustomerVideoUploadDaoImpl dao;

    public GetUpload(CustomerVideoUploadDaoImpl customerVideoUploadDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = customerVideoUploadDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final CustomerVideoUploadEntity call() throws Exception {
        CustomerVideoUploadEntity customerVideoUploadEntity;
        AppDatabase_Impl database = this.dao.database;
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        try {
            // Every index is resolved before any row is read, so a result set missing one of these
            // columns throws here rather than yielding a partly built entity.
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
            // Only the first row is mapped and any further rows are ignored; an empty result gives
            // null instead of an exception.
            if (cursor.moveToFirst()) {
                // shared is stored as an integer and any nonzero value becomes true, so 1 or 2
                // give true and 0 gives false.
                customerVideoUploadEntity = new CustomerVideoUploadEntity(cursor.getLong(uploadIdColumn), cursor.getString(nameColumn), cursor.getLong(franchiseIdColumn), cursor.getString(categoryColumn), cursor.getString(messageTypeColumn), cursor.getString(languageColumn), cursor.getLong(customerIdColumn), cursor.getString(customerNameColumn), cursor.getString(customerEmailColumn), cursor.getString(customerPhoneNumberColumn), cursor.getLong(serviceAdvisorIdColumn), cursor.getLong(repairOrderIdColumn), cursor.getLong(vehicleIdColumn), cursor.getInt(sharedColumn) != 0);
            } else {
                customerVideoUploadEntity = null;
            }
            return customerVideoUploadEntity;
        } finally {
            // Both cleanup steps run even when mapping throws. After release() the query object is
            // no longer usable by this instance.
            cursor.close();
            this.query.release();
        }
    }
}
