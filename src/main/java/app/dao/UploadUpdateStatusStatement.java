/*
 * Supplies the SQL for a shared statement that writes the status bound at placeholder 1 into every
 * Upload row whose status matches the LIKE pattern at placeholder 2.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class UploadUpdateStatusStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE Upload SET status = ? WHERE status LIKE ?";
    }

    public UploadUpdateStatusStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
