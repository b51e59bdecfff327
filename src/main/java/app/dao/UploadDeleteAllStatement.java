/*
 * Supplies the SQL for a shared statement that removes every Upload row; callers acquire, execute
 * and release it.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class UploadDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Upload";
    }

    public UploadDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
