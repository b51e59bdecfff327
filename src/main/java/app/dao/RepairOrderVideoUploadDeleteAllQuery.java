package app.dao;

import androidx.room.RoomDatabase;

public final class RepairOrderVideoUploadDeleteAllQuery extends N3.r_2 {
    @Override
    public final String c() {
        // There is no WHERE clause, so every RepairOrderVideoUpload row is removed whatever its
        // repairOrderId.
        return "DELETE FROM RepairOrderVideoUpload";
    }

    public RepairOrderVideoUploadDeleteAllQuery(RoomDatabase database) {
        super(database);
    }
}
