/*
 * Shared DELETE that empties the RepairOrderVideoUpload table, reused each time it is acquired.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class RepairOrderVideoUploadDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM RepairOrderVideoUpload";
    }

    public RepairOrderVideoUploadDeleteAllQuery(RoomDatabase database) {
        super(database);
    }
}
