package app.dao;

import android.database.Cursor;

import app.entity.CustomerVideoUploadEntity;
import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Loads at most one upload row and returns null when the query matches no row.
 */
public final class GetUpload implements Callable<CustomerVideoUploadEntity> {
    public final N3.p_2 query;

    public final CustomerVideoUploadDaoImpl dao;

    public GetUpload(CustomerVideoUploadDaoImpl customerVideoUploadDaoImpl, N3.p_2 roomSQLiteQuery) {
        this.dao = customerVideoUploadDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final CustomerVideoUploadEntity call() throws Exception {
        CustomerVideoUploadEntity customerVideoUploadEntity;
        AppDatabase_Impl database = this.dao.database;
        Cursor cursor = R3.b_2.b(database, this.query, false);
        try {
            int uploadIdColumn = R3.a_2.b(cursor, "uploadId");
            int nameColumn = R3.a_2.b(cursor, "name");
            int franchiseIdColumn = R3.a_2.b(cursor, "franchiseId");
            int categoryColumn = R3.a_2.b(cursor, "category");
            int messageTypeColumn = R3.a_2.b(cursor, "messageType");
            int languageColumn = R3.a_2.b(cursor, "language");
            int customerIdColumn = R3.a_2.b(cursor, "customerId");
            int customerNameColumn = R3.a_2.b(cursor, "customerName");
            int customerEmailColumn = R3.a_2.b(cursor, "customerEmail");
            int customerPhoneNumberColumn = R3.a_2.b(cursor, "customerPhoneNumber");
            int serviceAdvisorIdColumn = R3.a_2.b(cursor, "serviceAdvisorId");
            int repairOrderIdColumn = R3.a_2.b(cursor, "repairOrderId");
            int vehicleIdColumn = R3.a_2.b(cursor, "vehicleId");
            int sharedColumn = R3.a_2.b(cursor, "shared");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // shared is stored as an integer, and any non-zero value reads as true.
                customerVideoUploadEntity = new CustomerVideoUploadEntity(cursor.getLong(uploadIdColumn), cursor.getString(nameColumn), cursor.getLong(franchiseIdColumn), cursor.getString(categoryColumn), cursor.getString(messageTypeColumn), cursor.getString(languageColumn), cursor.getLong(customerIdColumn), cursor.getString(customerNameColumn), cursor.getString(customerEmailColumn), cursor.getString(customerPhoneNumberColumn), cursor.getLong(serviceAdvisorIdColumn), cursor.getLong(repairOrderIdColumn), cursor.getLong(vehicleIdColumn), cursor.getInt(sharedColumn) != 0);
            } else {
                customerVideoUploadEntity = null;
            }
            return customerVideoUploadEntity;
        } finally {
            cursor.close();
            this.query.m();
        }
    }
}
