/*
 * Supplies a parameterless statement that removes every Customer row, reused through Room's
 * SharedSQLiteStatement acquire and release.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllCustomersStatement extends SharedSQLiteStatement {
    public DeleteAllCustomersStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Customer";
    }
}
