/*
 * Holds a reusable Room delete statement that removes RepairOrder rows whose mpiState does not
 * match 'completed'.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class DeleteIncompleteTalneNoQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // In SQLite, LIKE without wildcards ignores ASCII case, so 'Completed' rows are kept, and
        // rows with a NULL mpiState are not deleted.
        return "DELETE FROM RepairOrder WHERE mpiState NOT LIKE 'completed'";
    }

    public DeleteIncompleteTalneNoQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
