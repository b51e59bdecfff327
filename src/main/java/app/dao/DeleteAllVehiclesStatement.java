/*
 * Supplies a parameterless statement that removes every Vehicle row, reused through Room's
 * SharedSQLiteStatement acquire and release.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllVehiclesStatement extends SharedSQLiteStatement {
    public DeleteAllVehiclesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Vehicle";
    }
}
