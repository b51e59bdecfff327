package app.dao;

import androidx.room.RoomDatabase;

/**
 * Statement text for clearing the User table.
 */
final public class DeleteUserStatement extends N3.r_2 {
    public DeleteUserStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String c() {
        // There is no WHERE clause, so every User row is removed.
        return "DELETE FROM USER";
    }
}
