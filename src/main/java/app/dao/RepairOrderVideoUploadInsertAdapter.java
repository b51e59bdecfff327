package app.dao;

import androidx.room.RoomDatabase;

import app.entity.RepairOrderVideoUploadEntity;

public final class RepairOrderVideoUploadInsertAdapter extends N3.h_2 {
    public RepairOrderVideoUploadInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // OR REPLACE means a row with a conflicting key is overwritten rather than failing the
        // insert.
        return "INSERT OR REPLACE INTO `RepairOrderVideoUpload` (`uploadId`,`type`,`repairOrderId`) VALUES (?,?,?)";
    }

    @Override
    public final void e(final T3.f_2 statement, final Object value) {
        RepairOrderVideoUploadEntity entity = (RepairOrderVideoUploadEntity) value;
        // Bind indexes follow the column list: uploadId is 1, type is 2 and repairOrderId is 3.
        statement.j0(1, entity.uploadId);
        statement.B(2, entity.type);
        statement.j0(3, entity.repairOrderId);
    }
}
