package app.dao;

import androidx.room.RoomDatabase;

import N3.h_2;

import T3.f_2;

import app.entity.CustomerVideoUploadEntity;

/**
 * Writes one upload row. INSERT OR REPLACE means a row that clashes on a unique key is removed,
 * and this one takes its place.
 */
public final class CustomerVideoUploadInserter extends h_2 {
    public CustomerVideoUploadInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `CustomerVideoUpload` (`uploadId`,`name`,`franchiseId`,`category`,`messageType`,`language`,`customerId`,`customerName`,`customerEmail`,`customerPhoneNumber`,`serviceAdvisorId`,`repairOrderId`,`vehicleId`,`shared`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object o) {
        CustomerVideoUploadEntity item = (CustomerVideoUploadEntity) o;
        // Positions 1 to 14 follow the column list in c() one for one, so a column added or moved
        // must change in both places.
        statement.j0(1, item.uploadId);
        statement.B(2, item.name);
        statement.j0(3, item.franchiseId);
        statement.B(4, item.category);
        statement.B(5, item.messageType);
        statement.B(6, item.language);
        statement.j0(7, item.customerId);
        statement.B(8, item.customerName);
        statement.B(9, item.customerEmail);
        statement.B(10, item.customerPhoneNumber);
        statement.j0(11, item.serviceAdvisorId);
        statement.j0(12, item.repairOrderId);
        statement.j0(13, item.vehicleId);
        // The flag is stored as 1 or 0.
        statement.j0(14, (long) (item.shared ? 1 : 0));
    }
}
