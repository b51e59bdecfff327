/*
 * Binds a RepairOrderVideoUploadEntity into an insert that replaces any existing row whose key
 * conflicts with the new one.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.entity.RepairOrderVideoUploadEntity;

public final class RepairOrderVideoUploadInsertAdapter extends EntityInsertionAdapter {
    public RepairOrderVideoUploadInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `RepairOrderVideoUpload` (`uploadId`,`type`,`repairOrderId`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object value) {
        RepairOrderVideoUploadEntity entity = (RepairOrderVideoUploadEntity) value;
        // Bind positions 1 to 3 follow the column list in createQuery: uploadId, type,
        // repairOrderId.
        statement.bindLong(1, entity.uploadId);
        statement.bindString(2, entity.type);
        statement.bindLong(3, entity.repairOrderId);
    }
}
