/*
 * Supplies the SQL for a shared, reusable statement that removes every MpiLine row; callers
 * acquire it, execute it and release it.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class MpiLineDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM MpiLine";
    }

    public MpiLineDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
