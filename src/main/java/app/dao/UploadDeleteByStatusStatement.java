/*
 * Supplies the SQL for a shared statement that deletes Upload rows whose status matches a bound
 * LIKE pattern, where % and _ act as wildcards.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class UploadDeleteByStatusStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Upload WHERE status LIKE ?";
    }

    public UploadDeleteByStatusStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
