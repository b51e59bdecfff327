/*
 * Supplies the SQL for a shared statement that deletes the Upload row whose id the caller binds to
 * placeholder 1.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class UploadDeleteByIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Upload WHERE id = ?";
    }

    public UploadDeleteByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
