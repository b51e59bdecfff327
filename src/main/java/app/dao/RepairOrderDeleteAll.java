/*
 * Shared statement whose SQL deletes every RepairOrder row in one call; there are no parameters to
 * bind.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.room.support.SharedSqliteStatement;

public final class RepairOrderDeleteAll extends SharedSqliteStatement {
    public RepairOrderDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM RepairOrder";
    }
}
