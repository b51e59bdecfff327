package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.entity.CustomerVideoUploadEntity;
import app.entity.CustomerVideoWithUpload;
import app.entity.UploadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Pairs each upload row with the UploadEntity keyed by its uploadId.
 */
public final class GetUploadsWithMessages implements Callable<List<CustomerVideoWithUpload>> {
    public final N3.p_2 query;

    public final CustomerVideoUploadDaoImpl dao;

    public GetUploadsWithMessages(CustomerVideoUploadDaoImpl customerVideoUploadDaoImpl, N3.p_2 roomSQLiteQuery) {
        this.dao = customerVideoUploadDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<CustomerVideoWithUpload> call() throws Exception {
        CustomerVideoUploadDaoImpl customerVideoUploadDaoImpl = this.dao;
        RoomDatabase database = customerVideoUploadDaoImpl.database;
        // database.o() is reached only after every row is mapped, and database.j() runs on every
        // path, including exceptions.
        database.c();
        try {
            Cursor cursor = R3.b_2.b(database, this.query, true);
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
                // First pass collects the upload ids so the related uploads are loaded in one go.
                a0.r_2<UploadEntity> uploadsById = new a0.r_2<>();
                while (cursor.moveToNext()) {
                    // Values start as null and are keyed by uploadId, so repeated ids share one
                    // key.
                    uploadsById.j(cursor.getLong(uploadIdColumn), null);
                }
                // This rewinds to before the first row so the second pass rereads every row.
                // Without it, the second loop would see nothing.
                cursor.moveToPosition(-1);
                // This must sit between the two passes: after all ids are collected and before any
                // lookup.
                customerVideoUploadDaoImpl.fetchUploadRelationship(uploadsById);
                ArrayList<CustomerVideoWithUpload> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    CustomerVideoUploadEntity upload = new CustomerVideoUploadEntity(cursor.getLong(uploadIdColumn), cursor.getString(nameColumn), cursor.getLong(franchiseIdColumn), cursor.getString(categoryColumn), cursor.getString(messageTypeColumn), cursor.getString(languageColumn), cursor.getLong(customerIdColumn), cursor.getString(customerNameColumn), cursor.getString(customerEmailColumn), cursor.getString(customerPhoneNumberColumn), cursor.getLong(serviceAdvisorIdColumn), cursor.getLong(repairOrderIdColumn), cursor.getLong(vehicleIdColumn), cursor.getInt(sharedColumn) != 0);
                    // The lookup uses the same uploadId column that keyed the first pass.
                    UploadEntity uploadEntity = uploadsById.e(cursor.getLong(uploadIdColumn));
                    arrayList.add(new CustomerVideoWithUpload(upload, uploadEntity));
                }
                database.o();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            database.j();
        }
    }

    @Override
    public final void finalize() {
        this.query.m();
    }
}
