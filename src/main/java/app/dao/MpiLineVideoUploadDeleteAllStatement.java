/*
 * Supplies the SQL for a shared, reusable statement that removes every MpiLineVideoUpload row;
 * callers acquire, execute and release it.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class MpiLineVideoUploadDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM MpiLineVideoUpload";
    }

    public MpiLineVideoUploadDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
