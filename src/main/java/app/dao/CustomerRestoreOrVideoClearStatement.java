/*
 * Supplies the SQL for a shared Room statement, fixed per instance by the kind given at
 * construction. Only the restore form takes a parameter: the customer id at position 1.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomerRestoreOrVideoClearStatement extends SharedSQLiteStatement {
    // 0 restores a customer, any other value clears all videos
    public final int kind;

    public CustomerRestoreOrVideoClearStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (this.kind != 0) {
            return "DELETE FROM Video";
        }
        return "UPDATE customer SET isDeleted = 0 WHERE id = ?";
    }
}
