/*
 * Binds one CustomerVideoUploadEntity to Room's insert statement for the CustomerVideoUpload
 * table. Room's EntityInsertionAdapter compiles createQuery() and calls bind() once for each
 * entity before executing the statement. INSERT OR REPLACE means a row whose key collides with an
 * existing row replaces that row instead of failing.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;



import app.entity.CustomerVideoUploadEntity;

public final class CustomerVideoUploadInserter extends EntityInsertionAdapter {
    public CustomerVideoUploadInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CustomerVideoUpload` (`uploadId`,`name`,`franchiseId`,`category`,`messageType`,`language`,`customerId`,`customerName`,`customerEmail`,`customerPhoneNumber`,`serviceAdvisorId`,`repairOrderId`,`vehicleId`,`shared`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The cast throws ClassCastException if the adapter is handed any other entity type.
        CustomerVideoUploadEntity item = (CustomerVideoUploadEntity) o;
        // Positions 1 to 14 follow the column list in createQuery() one for one, so a column added or moved
        // must change in both places.
        statement.bindLong(1, item.uploadId);
        statement.bindString(2, item.name);
        statement.bindLong(3, item.franchiseId);
        statement.bindString(4, item.category);
        statement.bindString(5, item.messageType);
        statement.bindString(6, item.language);
        statement.bindLong(7, item.customerId);
        statement.bindString(8, item.customerName);
        statement.bindString(9, item.customerEmail);
        statement.bindString(10, item.customerPhoneNumber);
        statement.bindLong(11, item.serviceAdvisorId);
        statement.bindLong(12, item.repairOrderId);
        statement.bindLong(13, item.vehicleId);
        // SQLite has no boolean type, so shared is stored as 1 for true and 0 for false, and code
        // reading this column must treat nonzero as true.
        statement.bindLong(14, (long) (item.shared ? 1 : 0));
    }
}
