/*
 * Supplies the SQL that marks one customer deleted by setting isDeleted to 1 while keeping the
 * row. The id is bound at position 1.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SoftDeleteCustomerStatement extends SharedSQLiteStatement {
    public SoftDeleteCustomerStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE customer SET isDeleted = 1 WHERE id = ?";
    }
}
